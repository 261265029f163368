/*
 * Bootstrap payload for the capture SDK, pairing a typed client configuration with an untyped JSON
 * configuration object.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("com.ixsafen.hosted.web.module.model.CaptureSDKBootstrapConfig")
internal data class CaptureSDKBootstrapConfig(
    val clientConfiguration: CaptureSDKClientConfiguration,
    val configuration: JsonObject,
)
