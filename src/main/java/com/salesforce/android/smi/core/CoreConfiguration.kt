/*
 * Bundles the service URL and deployment ids and makes them Parcelable by hand, so the
 * configuration can travel in Intents and Bundles.
 */
package com.salesforce.android.smi.core

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

/**
 * Where the messaging service is and which deployment of it the app uses.
 *
 * @param serviceAPI the messaging service's base URL
 * @param organizationId the organisation the deployment belongs to
 * @param developerName the deployment's developer name
 * @param userVerificationRequired whether users must be verified before they can message
 */
data class CoreConfiguration(
    val serviceAPI: URL,
    val organizationId: String,
    val developerName: String,
    val userVerificationRequired: Boolean = false,
) : Parcelable {

    /**
     * The order of these writes is the layout createFromParcel reads back; the flag goes as an
     * int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceAPI.toString())
        parcel.writeString(organizationId)
        parcel.writeString(developerName)
        parcel.writeInt(if (userVerificationRequired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoreConfiguration> {
        /**
         * Reads in write order, so the two methods must change together; the !! throw if a string
         * is null, and URL parses the first string again.
         */
        override fun createFromParcel(parcel: Parcel) = CoreConfiguration(
            URL(parcel.readString()), parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<CoreConfiguration?> = arrayOfNulls(size)
    }
}
