/*
 * Response holding one URL string, serialized as a JSON object with a single url field.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.hosted.web.module.model.CaptureSDKExternalLinkResponse")
internal data class CaptureSDKExternalLinkResponse(val url: String)
