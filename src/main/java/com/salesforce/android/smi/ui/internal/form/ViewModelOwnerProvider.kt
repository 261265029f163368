/*
 * Casts whatever the function returns to a ViewModelStoreOwner; a null or other type throws.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val function: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return function.invoke() as ViewModelStoreOwner
    }
}
