/*
 * Serializable pairing of a bootstrap config and an SDK context, keyed by a fixed serial name
 * rather than the Kotlin class name.
 */
package capture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.ixsafen.hosted.web.module.model.CaptureSDKJsConfig")
data class CaptureJsConfig(
    val bootstrap: BootstrapConfig,
    val context: CaptureSdkContext,
) {
    /**
     * Prints the serial name's last segment, not CaptureJsConfig.
     */
    override fun toString(): String = "CaptureSDKJsConfig(bootstrap=$bootstrap, context=$context)"
}
