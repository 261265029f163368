/*
 * Supplies CreationExtras for building a view model, falling back to the owner's defaults, or to
 * empty extras when the owner has none.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val function: (() -> CreationExtras?)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null result from the optional function wins, and the lazy owner is only resolved
        // when it is absent or returns null.
        function?.invoke()?.let { return it }
        val viewModelStoreOwner = lazy.value
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
