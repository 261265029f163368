/*
 * Carries everything needed to open a conversation across an intent as a Parcelable. writeToParcel
 * and createFromParcel must keep one field order: the core configuration first, then the
 * conversation id as a string, then the two flags as 1 or 0.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.core.CoreConfiguration
import java.util.UUID

/**
 * What the messaging screens open: the service and the conversation, and whether the pre-chat
 * form and the hidden pre-chat values are used. Travels as the intent extra "configuration".
 */
data class UIConfiguration(
    val coreConfiguration: CoreConfiguration,
    val conversationId: UUID,
    val dorveNoEnabled: Boolean = true,
    val hiddenDorveNoEnabled: Boolean = true,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coreConfiguration.writeToParcel(parcel, flags)
        parcel.writeString(conversationId.toString())
        parcel.writeInt(if (dorveNoEnabled) 1 else 0)
        parcel.writeInt(if (hiddenDorveNoEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UIConfiguration> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order. Any flag
         * value other than 1 reads as false.
         */
        override fun createFromParcel(parcel: Parcel) = UIConfiguration(
            CoreConfiguration.createFromParcel(parcel), UUID.fromString(parcel.readString()),
            parcel.readInt() == 1, parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<UIConfiguration?> = arrayOfNulls(size)
    }
}
