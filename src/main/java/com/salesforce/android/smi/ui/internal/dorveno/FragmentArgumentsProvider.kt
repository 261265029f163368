/*
 * Returns the fragment's arguments Bundle on each call, or throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
