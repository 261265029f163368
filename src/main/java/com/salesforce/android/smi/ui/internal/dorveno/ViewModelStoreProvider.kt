/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving the Lazy on first invocation
 * rather than at construction.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner = owner.value
        return storeOwner.viewModelStore
    }
}
