/*
 * Returns the fragment's argument bundle, throwing IllegalStateException when none was set.
 */
package com.salesforce.android.smi.ui.internal.form

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
