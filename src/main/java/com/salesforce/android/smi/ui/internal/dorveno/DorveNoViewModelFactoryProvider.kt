/*
 * Supplies a view model factory by asking DorveNoViewModelFactory for one on each invocation,
 * using the state captured at construction.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.lifecycle.ViewModelProvider

internal class DorveNoViewModelFactoryProvider(
    private val state: DorveNoState
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return DorveNoViewModelFactory.getViewModelFactory(state)
    }
}
