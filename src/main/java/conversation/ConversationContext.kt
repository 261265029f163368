/*
 * Keeps one conversation in step with the REST service through three outputs: a state flow of the
 * conversation, a pager of its entries newest first, and a shared flow of events for entries that
 * poll sees for the first time. ConversationSource's loop calls poll again and again. The first
 * successful poll only records what is already there; later ones emit the new entries, acknowledge
 * others' messages and reload the pages. Sends and uploads build a local entry, mark its id as
 * seen so poll skips it, and reload. Failed sends are held and shown above the newest page.
 */
package conversation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.chat.event.ChatEvent
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The conversation client: one conversation of a [ConversationSource]'s deployment, created on the
 * service when it is first needed. While its source's stream runs, [poll] reports the entries that
 * others add as [messages] and refreshes the paged entries.
 */
class ConversationContext internal constructor(
    private val source: ConversationSource,
    val conversationId: UUID,
) {
    private val restService get() = source.restService
    /**
     * Starts as Loading and changes only in poll and after a successful createConversation.
     */
    private val conversation = MutableStateFlow<Result<Conversation>>(Result.Loading)
    /**
     * Without replay, events emitted while no one collects are dropped. With collectors, up to 64
     * events can wait before emit in poll suspends.
     */
    private val events = MutableSharedFlow<ChatEvent>(extraBufferCapacity = 64)
    /**
     * Holds the identifiers already reported or sent from here. add returns false for a known one,
     * which is how poll picks out new entries.
     */
    private val seen: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The messages that could not be sent, shown as the newest entries until they are sent again. */
    private val failed = ConcurrentHashMap<String, ConversationEntry>()
    /**
     * Becomes true on the first poll that finds the conversation. Until then, entries found are
     * only recorded in seen and not emitted.
     */
    private var seeded = false
    /**
     * The latest source the pager made. It is null until the pages are first collected.
     * Invalidating it makes the pager build a new one and reload from the newest page.
     */
    @Volatile private var pagingSource: PagingSource<Long, ConversationEntry>? = null

    /** The conversation on the service: Loading until first looked up, Empty while it does not exist. */
    val entries: StateFlow<Result<Conversation>> = conversation.asStateFlow()

    /** The pages, kept for as long as the client lives so that each screen can map them again. */
    private val pages by lazy {
        // The cache runs in its own SupervisorJob scope, so loaded pages outlive any one screen's
        // collection.
        Pager(PagingConfig(PAGE_SIZE, enablePlaceholders = false)) { EntryPagingSource().also { pagingSource = it } }
            .flow.cachedIn(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }

    /** The conversation's entries, newest first, paged from the service. */
    fun conversationResults(): Flow<Result<PagingData<ConversationEntry>>> = pages.map { Result.Success(it) }

    /** The entries others add, and their typing, as they arrive. */
    fun messages(): Flow<ChatEvent> = events.asSharedFlow().filter { it !is ChatEvent.EntryEvent || it.conversationId == conversationId }

    /** Creates the conversation on the service, with the hidden pre-chat values. */
    suspend fun createConversation(fields: Map<String, String> = emptyMap(), withHiddenValues: Boolean = true): Result<Conversation> =
        restService.createConversation(conversationId, fields, withHiddenValues).also {
            // Only a success replaces the state, and an error leaves the previous value. The pages
            // reload either way.
            if (it is Result.Success) conversation.value = it.withFormLabels()
            loadHistory()
        }

    /** Creates the conversation with the remote configuration's pre-chat form, as the user filled it in. */
    suspend fun submitDorveNo(configuration: RemoteConfiguration, withHiddenValues: Boolean): Result<Conversation> =
        createConversation(configuration.forms.firstOrNull()?.formFields.orEmpty().filter { it.userInput.isNotEmpty() }
            .associate { it.name to it.userInput }, withHiddenValues)

    /** Sends the pre-chat form filled in during the conversation, in reply to [entry]. */
    suspend fun submitMidSessionDorveNo(entry: ConversationEntry, configuration: RemoteConfiguration): Result<ConversationEntry> {
        // Only the fields the user filled in are used. With no form, or none filled, the text is
        // empty.
        val fields = configuration.forms.firstOrNull()?.formFields.orEmpty().filter { it.userInput.isNotEmpty() }
        // The reply points at the entry's message id; an entry that is not a message sends without
        // one.
        val replyTo = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage?.id
        // For example, Name "Ana" and Topic "Billing" give "Name: Ana\nTopic: Billing".
        val text = fields.joinToString("\n") { "${it.label}: ${it.userInput}" }
        return send(Message.StaticContentMessage(UUID.randomUUID().toString(), StaticContentFormat.TextFormat(text), replyTo))
    }

    /** The conversation's pre-chat values named as the remote configuration's form names them, the hidden ones marked. */
    private fun Result<Conversation>.withFormLabels(): Result<Conversation> {
        // Reads the latest configuration the source holds. Before it has loaded, the result is
        // returned unchanged.
        val form = source.remoteConfigurationFlow().value.data?.forms?.firstOrNull()
        if (this !is Result.Success || form == null) return this
        // Pairs each form field with whether it is hidden. Visible fields come first, so a name
        // found in both lists matches as visible.
        val known = form.formFields.orEmpty().map { it to false } + form.hiddenFormFields.orEmpty().map { it to true }
        // Each conversation field takes the form field of the same name, keeping its own
        // userInput, while unmatched fields stay as they were. For example, "Email" matching a
        // hidden form field becomes that field with isHidden true and the conversation's input.
        return Result.Success(data.copy(dorveNoFields = data.dorveNoFields?.map { field ->
            known.firstOrNull { it.first.name == field.name }
                ?.let { (formField, hidden) -> formField.copy(userInput = field.userInput, isHidden = hidden) } ?: field
        }))
    }

    /** A page of entries, newest first: the newest, or those older than [before]; Empty at the end. */
    suspend fun fetchEntries(limit: Int = PAGE_SIZE, before: Long? = null): Result<List<ConversationEntry>> =
        restService.getEntries(conversationId, limit, before)

    /** Keeps the content of the entry's attachments in the app's files (once each), for the feed and the viewer. */
    private suspend fun keepAttachments(entry: ConversationEntry) {
        // Only messages in an attachments format have anything to keep. Any other entry gives an
        // empty list and nothing is done.
        val format = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content as? StaticContentFormat.AttachmentsFormat
        format?.attachments.orEmpty().forEach { asset ->
            val file = File(source.filesDir, "${asset.id}-${asset.name}")
            // Downloads only when no copy exists and the asset has a url. A failed download writes
            // nothing and is tried again on the next page load.
            if (!file.exists()) (asset.url?.let { attachmentContent(it) } as? Result.Success)?.let { file.writeBytes(it.data) }
            if (file.exists()) asset.file = file
        }
    }

    /**
     * Looks the conversation up and reports the entries that others added since the last look
     * (their delivery is acknowledged); answers the failure if the service cannot be reached.
     */
    suspend fun poll(): Result<*> {
        // An unreachable service is answered as the Error itself, which the source's loop counts
        // as disconnected; the state flow keeps its last value.
        val current = restService.getConversation(conversationId)
        if (current is Result.Error) return current
        conversation.value = current.withFormLabels()
        // Loading or Empty (no conversation yet) stops here, before seeded is set, so nothing is
        // fetched or emitted.
        if (current !is Result.Success) return current
        // Only the newest page (PAGE_SIZE, 25) is checked, so at most 25 new entries are reported
        // per poll.
        val newest = fetchEntries()
        // Each identifier passes this filter only once. A failed fetch gives an empty list.
        val received = newest.let { it as? Result.Success }?.data.orEmpty().filter { seen.add(it.identifier) }
        if (seeded && received.isNotEmpty()) {
            // The page comes newest first, so sorting by timestamp emits the events oldest first.
            received.sortedBy { it.timestamp }.forEach { entry ->
                events.emit(
                    when (entry.payload) {
                        EntryPayload.TypingStartedIndicatorPayload -> ChatEvent.EntryEvent.TypingIndicator(entry, TypingIndicatorStatus.Started)
                        EntryPayload.TypingStoppedIndicatorPayload -> ChatEvent.EntryEvent.TypingIndicator(entry, TypingIndicatorStatus.Stopped)
                        else -> ChatEvent.EntryEvent.Entry(entry)
                    }
                )
            }
            // Only others' messages are acknowledged; typing indicators and the user's own entries
            // are not.
            received.filter { !it.sender.isLocal && it.payload is EntryPayload.MessagePayload }
                .takeIf { it.isNotEmpty() }?.let { acknowledgeDelivery(it) }
            pagingSource?.invalidate()
        }
        // Set once the conversation exists, whatever the entry fetch returned.
        seeded = true
        // Answers the entry fetch's result, so an error there also counts as disconnected in the
        // loop.
        return newest
    }

    /** Loads the entries again from the newest. */
    fun loadHistory() {
        // Does nothing until the pages have been collected once.
        pagingSource?.invalidate()
    }

    /** Sends what is waiting: the entries are loaded again. */
    fun flush(): Result<Unit> = Result.Success(Unit).also { loadHistory() }

    /** Sends a text message; answers the sent entry, or the failure. */
    suspend fun sendText(text: String): Result<ConversationEntry> =
        send(Message.StaticContentMessage(UUID.randomUUID().toString(), StaticContentFormat.TextFormat(text)))

    /** Answers a message's options with the chosen one. */
    suspend fun sendOption(optionItem: OptionItem): Result<ConversationEntry> {
        // A title item gives its title item's text and a selection its own title. Other kinds of
        // option send a null title.
        val title = (optionItem as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
            ?: (optionItem as? OptionItem.SelectionsOptionItem)?.title
        val selection = OptionItem.SelectionsOptionItem(optionItem.optionId, optionItem.parentEntryId, title)
        val response = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(listOf(selection))
        return send(Message.ChoicesResponseMessage(UUID.randomUUID().toString(), response, optionItem.parentEntryId))
    }

    suspend fun sendForm(message: Message.FormMessage): Result<ConversationEntry> = send(message)

    /** Sends the message of an entry again, e.g. one that failed. */
    suspend fun sendEntryFallback(entry: ConversationEntry): Result<ConversationEntry> =
        (entry.payload as? EntryPayload.MessagePayload)?.let { send(it.abstractMessage) } ?: Result.Empty

    /** Sends an entry again during the conversation: its message, with the remote configuration's form as it stands. */
    suspend fun sendEntry(entry: ConversationEntry, configuration: RemoteConfiguration): Result<ConversationEntry> =
        sendEntryFallback(entry)

    /**
     * A file without an extension is sent as image/jpeg, and otherwise its extension is used as
     * given; for example, photo.png gives image/png.
     */
    suspend fun uploadImage(file: File): Result<ConversationEntry> = upload(file, "image/${file.extension.ifEmpty { "jpeg" }}")

    suspend fun uploadPdf(file: File): Result<ConversationEntry> = upload(file, "application/pdf")

    suspend fun sendTypingStarted(): Result<Unit> = restService.sendTypingStarted(conversationId, System.currentTimeMillis())

    suspend fun acknowledgeDelivery(entries: List<ConversationEntry>): Result<Unit> =
        restService.acknowledgeDelivery(conversationId, entries.map { it.identifier })

    suspend fun markRead(entry: ConversationEntry): Result<Unit> =
        restService.acknowledgeRead(conversationId, listOf(entry.identifier))

    /** The conversation's transcript, a PDF. */
    suspend fun transcript(): Result<ByteArray> = restService.getTranscript(conversationId)

    /** An attachment's content. */
    suspend fun attachmentContent(url: String): Result<ByteArray> = restService.getFile(url)

    /**
     * A success answers a local entry built from the message, not anything the service returned.
     */
    private suspend fun send(message: Message): Result<ConversationEntry> =
        when (val sent = restService.sendMessage(conversationId, message)) {
            is Result.Error -> Result.Error(sent.exception).also {
                // Held under the message id with Error status. The reload shows it at the top of
                // the newest page until a send with the same id succeeds.
                failed[message.id] = localEntry(message.id, EntryPayload.MessagePayload(message), ConversationEntryStatus.Error)
                loadHistory()
            }
            else -> Result.Success(localEntry(message.id, EntryPayload.MessagePayload(message))).also { afterSend(message.id) }
        }

    private suspend fun upload(file: File, mimeType: String): Result<ConversationEntry> {
        val id = UUID.randomUUID().toString()
        // Unlike send, a failed upload is not held among the failed entries.
        return when (val sent = restService.uploadFile(conversationId, id, file, mimeType)) {
            is Result.Error -> Result.Error(sent.exception)
            else -> {
                // The local asset has no url and points at the file that was sent.
                val asset = FileAsset.of(id, mimeType, file.name, null, file)
                val message = Message.StaticContentMessage(id, StaticContentFormat.AttachmentsFormat(null, listOf(asset)))
                Result.Success(localEntry(id, EntryPayload.MessagePayload(message))).also { afterSend(id) }
            }
        }
    }

    /**
     * Marking the id as seen stops the next poll from reporting the user's own entry as new.
     * Removing it from failed ends its display as unsent.
     */
    private fun afterSend(id: String) {
        seen += id
        failed.remove(id)
        loadHistory()
    }

    /**
     * The sender is a local end user, and the timestamp is the device clock at the time of the
     * call.
     */
    private fun localEntry(id: String, payload: EntryPayload, status: ConversationEntryStatus = ConversationEntryStatus.Sent) =
        CoreConversationEntry(
            conversationId, id, ConversationEntryType.Message, System.currentTimeMillis(),
            CoreParticipant(subject = "local", isLocal = true, role = "EndUser"), "", status, payload,
        )

    /**
     * Pages of entries keyed by the timestamp that the next, older page comes before; the newest
     * page starts with the messages that could not be sent.
     */
    private inner class EntryPagingSource : PagingSource<Long, ConversationEntry>() {
        // params.key is null only for the first, newest page, which is the only page that carries
        // the failed entries.
        override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ConversationEntry> {
            val unsent = if (params.key == null) failed.values.sortedByDescending { it.timestamp } else emptyList()
            return when (val page = fetchEntries(params.loadSize, params.key)) {
                is Result.Success -> LoadResult.Page(
                    unsent + page.data.onEach { keepAttachments(it) }, null, page.data.last().timestamp.takeIf { page.data.size >= params.loadSize },
                )
                is Result.Error -> if (unsent.isEmpty()) LoadResult.Error(page.exception) else LoadResult.Page(unsent, null, null)
                else -> LoadResult.Page(unsent, null, null)
            }
        }

        // With no refresh key, every invalidation loads from the newest page again.
        override fun getRefreshKey(state: PagingState<Long, ConversationEntry>): Long? = null
    }

    private companion object {
        /**
         * Serves both as the pager's page size and as the default fetch, so poll checks one page
         * of this size.
         */
        const val PAGE_SIZE = 25
    }
}
