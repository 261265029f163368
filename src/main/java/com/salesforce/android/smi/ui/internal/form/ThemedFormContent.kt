/*
 * Collects the selected form message as lifecycle-aware state and renders the form content inside
 * the SMI theme.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun ThemedFormContent(fragment: FormMessageFragment) {
    // Collection pauses while the lifecycle is below STARTED.
    val selectedFormMessage = fragment.conversationViewModel.selectedFormMessage.collectAsStateWithLifecycle()
    SMITheme {
        FormScreenContent(fragment, selectedFormMessage).content()
    }
}
