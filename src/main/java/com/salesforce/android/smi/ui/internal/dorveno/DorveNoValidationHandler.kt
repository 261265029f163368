/*
 * Handles a form validation result. A null result is ignored. True retries with the state's
 * visible and hidden fields as routing attributes, then dismisses the fragment. False is only
 * logged.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import java.util.logging.Level

internal class DorveNoValidationHandler(private val fragment: DorveNoViewerFragment) {

    suspend fun onValidationResult(isValid: Boolean?) {
        if (isValid == null) {
            return
        }

        if (isValid) {
            fragment.commonViewModel.retryWithRoutingAttributes(
                fragment.dorveNoViewModel.dorveNoState.dorveNoFields,
                fragment.dorveNoViewModel.dorveNoState.hiddenDorveNoFields
            )
            fragment.dismiss()
        } else {
            fragment.logger.log(Level.INFO, "Pre-Chat form failed validation.")
        }
    }
}
