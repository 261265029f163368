/*
 * Returns the hosting activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity, not the fragment.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
