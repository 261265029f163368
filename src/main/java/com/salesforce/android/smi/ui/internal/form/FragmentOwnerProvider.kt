/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so view models are scoped to it.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentOwnerProvider (private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
