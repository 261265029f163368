/*
 * Exposes the attachment stream as a property on the viewer's view model alias.
 */
package app.attachments

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** The viewer's name for the view model that streams the conversation's attachments. */
typealias AttachmentSharedViewModel = AttachmentsAware

/**
 * A getter, not a stored value: every read calls getEntryStream anew.
 */
val AttachmentSharedViewModel.attachments: Flow<List<FileAsset>> get() = getEntryStream()
