/*
 * Serializable theme made of a name and a string-to-string config map, under a fixed serial name.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.ixsafen.hosted.web.module.model.CaptureSDKTheme")
data class CaptureTheme(
    val config: Map<String, String>,
    val name: String,
) {
    /**
     * Every map entry appears in the output.
     */
    override fun toString(): String = "CaptureSDKTheme(config=$config, name=$name)"
}
