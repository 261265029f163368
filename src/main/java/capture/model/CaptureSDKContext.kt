/*
 * Describes the host to the capture SDK by platform, version and capability configuration,
 * serialized with kotlinx.serialization.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.hosted.web.module.model.CaptureSDKContext")
internal data class CaptureSDKContext(
    val platform: String,
    val version: String,
    val configuration: CaptureSDKContextConfiguration,
)
