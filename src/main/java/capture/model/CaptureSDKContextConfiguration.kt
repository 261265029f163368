/*
 * Capability flags that the host reports inside the SDK context.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is supportsExternalLink, not the Kotlin property name isSupportsExternalLink.
 */
@Serializable
@SerialName("com.ixsafen.hosted.web.module.model.CaptureSDKContextConfiguration")
internal data class CaptureSDKContextConfiguration(
    @SerialName("supportsExternalLink") val isSupportsExternalLink: Boolean,
)
