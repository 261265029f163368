/*
 * Holds a composable that draws the outlined back-arrow icon, shared through one lazily created
 * instance.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class FormMessageScreenLambdaHolder private constructor() {

    @Composable
    fun drawBackIcon() {
        // The icon's own name doubles as its accessibility content description.
        Icon(imageVector = Icons.Outlined.ArrowBack, contentDescription = Icons.Outlined.ArrowBack.name)
    }

    companion object {
        val instance by lazy { FormMessageScreenLambdaHolder() }
    }
}
