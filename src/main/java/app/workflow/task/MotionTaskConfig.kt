/*
 * Decodes a motion task's configuration, where the JSON key record_audio maps onto audioEnabled.
 */
package app.workflow.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.workflow.internal.network.MotionTaskConfig")
data class MotionTaskConfig(
    @SerialName("record_audio")
    val audioEnabled: Boolean
)
