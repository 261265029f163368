/*
 * Resolves CreationExtras in order. If a function was given, its result is used. Otherwise the
 * extras come from the lazily resolved owner when it has a default factory. Failing both,
 * CreationExtras.Empty is returned. The owner is only resolved when no function was given.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
