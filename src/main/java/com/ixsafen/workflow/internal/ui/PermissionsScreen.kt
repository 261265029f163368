/*
 * Describes a navigation screen that shows a permissions fragment under a fixed title, built from
 * a capture step bundle and a workflow flag, and writes both fields to a Parcel so the screen can
 * be rebuilt from it.
 */
package com.ixsafen.workflow.internal.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.permissions.PermissionsManagementFragment
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.navigation.ScreenWithResIdTitle

internal data class PermissionsScreen(
    private val captureStepDataBundle: CaptureStepDataBundle,
    private val isInWorkflow: Boolean = true
) : ScreenWithResIdTitle, Parcelable {
    override val titleResId: Int
        get() = R.string.ixsafen_app_title_permission

    override fun createFragment(): Fragment {
        // Each call builds a new fragment that carries the fixed request key declared below.
        return PermissionsManagementFragment.createInstance(
            REQUEST_KEY_PERMISSIONS_SCREEN,
            captureStepDataBundle,
            isInWorkflow
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the bundle, then the flag as an int, so createFromParcel must read them back in this
     * same order and type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(captureStepDataBundle)
        parcel.writeInt(if (isInWorkflow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PermissionsScreen> {
        private const val REQUEST_KEY_PERMISSIONS_SCREEN = "request_key_permissions_screen"

        /**
         * Any nonzero int reads back as true, which matches the 1 written for true.
         */
        override fun createFromParcel(parcel: Parcel) = PermissionsScreen(
            parcel.readSerializable() as CaptureStepDataBundle,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PermissionsScreen?> = arrayOfNulls(size)
    }
}
