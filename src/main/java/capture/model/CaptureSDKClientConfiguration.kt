/*
 * Client settings inside the bootstrap payload: a token string and boolean feature flags keyed by
 * name.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.hosted.web.module.model.CaptureSDKClientConfiguration")
internal data class CaptureSDKClientConfiguration(
    val token: String,
    val featureFlags: Map<String, Boolean>,
)
