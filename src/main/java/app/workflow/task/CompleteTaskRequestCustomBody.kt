/*
 * Wraps any JSON object, serialized unchanged under the "data" key.
 */
package app.workflow.task

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class CompleteTaskRequestCustomBody(private val data: JsonObject)
