/*
 * Decodes a selfie task's configuration, holding one required flag read from show_intro.
 */
package app.workflow.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.workflow.internal.network.SelfieTaskConfig")
data class SelfieTaskConfig(
    @SerialName("show_intro")
    val showIntro: Boolean
)
