/*
 * Returns the view model store of the lazily resolved owner, resolving it on the first call.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
