/*
 * Sends conversation traffic (entries, text, options, forms, file uploads and flushes) to a
 * ConversationContext, passing each kind through its own Debouncer.trailing with a 100 ms wait.
 * Each public suspend function packs its arguments into one value, a Pair where there are two,
 * then invokes the matching debouncer and casts the untyped outcome to the Result type that the
 * repository call produces. File uploads fan out per Uri, and each one copies its content to the
 * cache before choosing a PDF or an image upload.
 */
package app.chat.support

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import conversation.ConversationContext
import debounce.Debouncer
import debounce.SingletonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * The unchecked casts in the public send functions rely on each debouncer's action returning the
 * Result type named in that function's cast.
 */
@Suppress("UNCHECKED_CAST")
class ConversationSender private constructor(private val repository: ConversationContext) {

    private val optionItemActor = Debouncer.trailing<OptionItem>(
        waitMs = 100,
        action = {
            repository.sendOption(it)
        }
    )

    private val stringActor = Debouncer.trailing<String>(
        waitMs = 100,
        action = {
            repository.sendText(it)
        }
    )

    private val formMessageActor = Debouncer.trailing<Message.FormMessage>(
        waitMs = 100,
        action = {
            repository.sendForm(it)
        }
    )

    private val unitActor = Debouncer.trailing<Unit>(
        waitMs = 100,
        action = {
            repository.flush()
        }
    )

    /**
     * The whole batch is wrapped in Result.Success even when some uploads fail, since each file's
     * own Result sits in the list; an empty Uri list yields Success of an empty list.
     */
    private val uriListActor = Debouncer.trailing<Pair<Context, List<Uri>>>(
        waitMs = 100,
        action = {
            Result.Success(
                withContext(Dispatchers.Main) {
                    // Uploads all files concurrently and collects their results
                    it.second.map { uri ->
                        async {
                            uploadFile(
                                context = it.first,
                                uri = uri,
                            )
                        }
                    }.awaitAll()
                }
            )
        }
    )

    private val entryActor = Debouncer.trailing<Pair<ConversationEntry, RemoteConfiguration?>>(
        waitMs = 100,
        action = { entryAndConfig ->
            val entry = entryAndConfig.first
            val config = entryAndConfig.second

            // Falls back when there is no configuration or the configured send yields no result
            config?.let {
                repository.sendEntry(entry, it)
            } ?: run {
                repository.sendEntryFallback(entry)
            }
        }
    )

    /**
     * Without remoteConfig the entry always goes through sendEntryFallback.
     */
    suspend fun sendEntry(
        entry: ConversationEntry,
        remoteConfig: RemoteConfiguration? = null,
    ) =
        entryActor(entry to remoteConfig) as Result<ConversationEntry>

    suspend fun sendUris(
        context: Context,
        uris: List<Uri>,
    ) = uriListActor(context to uris) as Result<List<Result<ConversationEntry>>>

    suspend fun sendForm(
        message: Message.FormMessage,
    ) = formMessageActor(message) as Result<ConversationEntry>

    suspend fun sendText(
        text: String,
    ) = stringActor(text) as Result<ConversationEntry>

    suspend fun sendOption(
        item: OptionItem,
    ) = optionItemActor(item) as Result<ConversationEntry>

    /**
     * The debouncer's flush result is dropped, so callers get no Result.
     */
    suspend fun flush() {
        unitActor(Unit)
    }

    // Copies the content to a local file and uploads it as PDF or image depending on its extension
    private suspend fun uploadFile(
        context: Context,
        uri: Uri,
    ) = withContext(Dispatchers.IO) {
        copyUriToCache(context, uri).let {
            // The test ignores case and matches anywhere in the extension, so report.pdf and
            // scan.PDF upload as PDF, while photo.jpg or a name with no extension goes to
            // uploadImage.
            if (it.extension.uppercase().contains("PDF")) {
                repository.uploadPdf(it)
            } else {
                repository.uploadImage(it)
            }
        }
    }

    /**
     * The private constructor leaves this creator as the only way to build a sender from a
     * ConversationContext.
     */
    companion object : SingletonHolder<ConversationSender, ConversationContext>(
        creator = {
            ConversationSender(it)
        }
    )
}

/** The send queue of a conversation, as the screens call it. */
typealias ConversationSession = ConversationSender
