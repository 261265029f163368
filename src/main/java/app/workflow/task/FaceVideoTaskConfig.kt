/*
 * Decodes a face video task's configuration from JSON, mapping the snake_case keys show_intro and
 * show_video_confirmation onto two required Boolean properties.
 */
package app.workflow.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.workflow.internal.network.FaceVideoTaskConfig")
data class FaceVideoTaskConfig(
    @SerialName("show_intro")
    val showIntro: Boolean,
    @SerialName("show_video_confirmation")
    val showVideoConfirmation: Boolean
)
