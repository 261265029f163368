/*
 * Decodes a retry task's configuration: a required nested text object whose headline, description
 * and button_title keys fill the inner TextConfig strings.
 */
package app.workflow.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.workflow.internal.network.RetryTaskConfig")
class RetryTaskConfig(
    @SerialName("text")
    val textConfig: TextConfig
) {
    /**
     * Description has no SerialName, so its JSON key is its property name.
     */
    @Serializable
    @SerialName("com.ixsafen.workflow.internal.network.RetryTaskConfig.TextConfig")
    class TextConfig(
        @SerialName("headline")
        val heading: String,
        val description: String,
        @SerialName("button_title")
        val buttonTitle: String
    )
}
