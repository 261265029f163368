/*
 * Invokes the given function and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is not one.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val owner: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke() as ViewModelStoreOwner
    }
}
