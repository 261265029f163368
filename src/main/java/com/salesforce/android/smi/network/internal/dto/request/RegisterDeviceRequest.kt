/*
 * Both bodies carry the same deviceId: one reports capabilitiesVersion with an optional
 * appVersion, the other the push token.
 */
package com.salesforce.android.smi.network.internal.dto.request

/** The two bodies of the device registration path: what the app supports, and its push token. */
sealed class RegisterDeviceRequest {
    data class RegisterCapabilitiesRequest(
        val deviceId: String,
        val capabilitiesVersion: String,
        val appVersion: String? = null,
    ) : RegisterDeviceRequest()

    data class RegisterPushNotificationsRequest(
        val deviceId: String,
        val deviceToken: String,
    ) : RegisterDeviceRequest()
}
