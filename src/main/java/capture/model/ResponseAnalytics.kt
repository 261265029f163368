/*
 * Serializable analytics record holding an event name and an event type as required strings, under
 * a fixed serial name.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.ixsafen.hosted.web.module.model.HostedWebModuleResponseAnalytics")
data class ResponseAnalytics(
    val eventName: String,
    val eventType: String,
) {
    /**
     * The label is the serial name's last segment, not ResponseAnalytics.
     */
    override fun toString(): String =
        "HostedWebModuleResponseAnalytics(eventName=$eventName, eventType=$eventType)"
}
