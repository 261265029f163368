/*
 * Turns a shared attachment flow into screen state: the list as a StateFlow, plus the position of
 * the requested attachmentId within it.
 */
package app.attachments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AttachmentViewerViewModel(
    private val attachmentId: String?,
    attachments: Flow<List<FileAsset>>,
) : ViewModel() {

    companion object

    val attachments: StateFlow<List<FileAsset>> =
        attachments.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds 0 until first collected; indexOfFirst yields -1 when no item's id equals attachmentId.
     */
    val currentIndex: StateFlow<Int> =
        this.attachments
            .map { it.indexOfFirst { it.id == attachmentId } }
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
}
