/*
 * Serializes a list of entries under "data", each writing its uploadId under the JSON key "id".
 */
package app.workflow.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CompleteTaskRequest(private val data: List<CompletionMetaData>) {
    @Serializable
    class CompletionMetaData(@SerialName("id") private val uploadId: String)
}
