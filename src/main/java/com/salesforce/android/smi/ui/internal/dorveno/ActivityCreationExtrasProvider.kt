/*
 * Supplies CreationExtras for a view model request, using the given function when one was passed
 * and otherwise the hosting activity's default extras.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
