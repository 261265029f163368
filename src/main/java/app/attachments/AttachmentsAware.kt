/*
 * Defines the one stream the attachment viewer reads: lists of file assets from the conversation.
 */
package app.attachments

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** The attachments of the conversation's messages, newest first. */
interface AttachmentsAware {
    fun getEntryStream(): Flow<List<FileAsset>>
}
