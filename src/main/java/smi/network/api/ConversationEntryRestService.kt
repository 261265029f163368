/*
 * Builds one OkHttp client and one Retrofit service for the deployment's API URL, and wraps every
 * endpoint in call so that any thrown exception comes back as Result.Error. Some interceptors are
 * given this service so they can call back into it. Device registration is remembered in an
 * AtomicBoolean, so repeat calls skip the network. Query methods map wire types to domain objects
 * and turn missing or empty results into Result.Empty.
 */
package smi.network.api

import app.interceptors.ConversationAutoCreateInterceptor
import app.interceptors.DeviceRegistrationInterceptor
import app.interceptors.HttpRetryConfig
import app.network.BaseApiClient
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.DeliveryAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.response.NetworkMessage
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationsRequest
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The messaging service's REST calls for one deployment and device, each answering a [Result].
 * The device is registered before the first call, and a message sent to a conversation the
 * service does not hold creates it first.
 *
 * @param preChatValues the routing attributes a new conversation is created with
 */
class ConversationEntryRestService(
    private val configuration: CoreConfiguration,
    private val deviceId: String,
    private val pushToken: String? = null,
    private val preChatValues: suspend () -> Map<String, String> = { emptyMap() },
) : BaseApiClient() {

    // Set only after both capability and push registration succeed, so a failed attempt is tried
    // again on the next call.
    private val registered = AtomicBoolean(false)

    // Property initializers run in declaration order, so registered already exists when the
    // interceptors that receive this service are created. The interceptors run in the order they
    // are added.
    private val httpClient: OkHttpClient = clientBuilder()
        .addInterceptor(interceptor())
        .addInterceptor(DeviceRegistrationInterceptor.create(this))
        .addInterceptor(ConversationAutoCreateInterceptor.create(this))
        .addInterceptor(HttpRetryConfig.create())
        .build()

    // Responses are parsed with Moshi, with NetworkMessage.Adapter added for message payloads.
    private val service: ConversationService = retrofitBuilder
        .baseUrl(configuration.serviceAPI)
        .addConverterFactory(MoshiConverterFactory.create(moshi(NetworkMessage.Adapter)))
        .client(httpClient)
        .build()
        .create(ConversationService::class.java)

    /** Registers this device's capabilities once, with the push token received before; later calls answer at once. */
    suspend fun registerDevice(): Result<Unit> =
        if (registered.get()) Result.Success(Unit)
        else call {
            // Capabilities are registered first. A throw here skips the push step and leaves
            // registered false.
            service.registerCapabilities(RegisterDeviceRequest.RegisterCapabilitiesRequest(deviceId, CAPABILITIES_VERSION))
            // The push step runs only when a token was given at construction. Without one,
            // registration completes with capabilities alone.
            pushToken?.let { service.registerPushNotifications(RegisterDeviceRequest.RegisterPushNotificationsRequest(deviceId, it)) }
            registered.set(true)
        }

    // Sends the token directly and leaves registered untouched, so this call never counts as
    // device registration.
    suspend fun registerPushToken(token: String): Result<Unit> =
        call { service.registerPushNotifications(RegisterDeviceRequest.RegisterPushNotificationsRequest(deviceId, token)) }

    /** Creates the conversation with the hidden pre-chat values and the [fields] the user entered. */
    suspend fun createConversation(conversationId: UUID, fields: Map<String, String> = emptyMap(), withHiddenValues: Boolean = true): Result<Conversation> = call {
        // Hidden values come first, so a user field with the same key overrides them: hidden {a=1}
        // plus fields {a=2} sends a=2. The language tag is read from the default locale at call
        // time.
        service.createConversation(
            CreateConversationRequest(
                conversationId.toString(), configuration.developerName, (if (withHiddenValues) preChatValues() else emptyMap()) + fields, Locale.getDefault().toLanguageTag()
            )
        ).toConversation()
    }

    /** The conversations the service holds for this device. */
    suspend fun getConversations(): Result<List<Conversation>> =
        call { service.queryConversations(QueryConversationsRequest(CONVERSATIONS_LIMIT)).conversations.map { it.toConversation() } }

    /** The conversation if the service holds it for this device, else Empty. */
    suspend fun getConversation(conversationId: UUID): Result<Conversation> = when (val list = getConversations()) {
        is Result.Success -> list.data.firstOrNull { it.identifier == conversationId }?.let { Result.Success(it) } ?: Result.Empty
        is Result.Error -> list
        else -> Result.Empty
    }

    /** A page of entries, newest first: the newest, or those older than [timestamp]; none is Empty. */
    suspend fun getEntries(conversationId: UUID, limit: Int, timestamp: Long? = null): Result<List<ConversationEntry>> =
        when (val page = call { service.queryConversationEntries(QueryConversationEntriesRequest(limit, timestamp), conversationId) }) {
            is Result.Success -> page.data.conversationEntries.map { it.toConversationEntry() }
                .let { if (it.isEmpty()) Result.Empty else Result.Success(it) }
            is Result.Error -> page
            else -> Result.Empty
        }

    // A 2xx body is closed at once, since only success matters. A non-2xx response becomes an
    // HttpException and then Result.Error.
    suspend fun sendMessage(conversationId: UUID, message: Message): Result<Unit> =
        call { service.sendMessage(message, conversationId).orThrow()?.close() ?: Unit }

    /** Sends a file in a message with the given id (multipart: the message entry and the file). */
    suspend fun uploadFile(conversationId: UUID, messageId: String, file: File, mimeType: String): Result<Unit> = call {
        // The JSON part carries the message id and file name, tying the file part to its message
        // entry.
        val entry = """{"id":"$messageId","fileName":"${file.name}"}""".toRequestBody("application/json".toMediaType())
        // The form field named file streams its bytes from disk, labelled with the given MIME
        // type.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
        // Uses the same 2xx handling as sendMessage: the body is closed, and a failure becomes
        // Result.Error.
        service.uploadFile(entry, part, conversationId).orThrow()?.close() ?: Unit
    }

    // The caller's timestamp is sent as given; none is taken here.
    suspend fun sendTypingStarted(conversationId: UUID, timestamp: Long): Result<Unit> =
        call { service.sendTypingStarted(TypingStartedIndicatorRequest(timestamp), conversationId) }

    // All the given ids are acknowledged together in one request.
    suspend fun acknowledgeDelivery(conversationId: UUID, entryIds: List<String>): Result<Unit> =
        call { service.acknowledgeDeliveryEntries(DeliveryAcknowledgeEntriesRequest(entryIds), conversationId) }

    // Like acknowledgeDelivery, all the given ids are marked read together in one request.
    suspend fun acknowledgeRead(conversationId: UUID, entryIds: List<String>): Result<Unit> =
        call { service.acknowledgeReadEntries(ReadAcknowledgeEntriesRequest(entryIds), conversationId) }

    /** The conversation's transcript document. */
    suspend fun getTranscript(conversationId: UUID): Result<ByteArray> =
        call { service.getTranscript(conversationId).orThrow()?.bytes() ?: ByteArray(0) }

    /** An attachment's content, from its URL. */
    suspend fun getFile(contentUrl: String): Result<ByteArray> =
        call { service.getStreamedFile(contentUrl).orThrow()?.bytes() ?: ByteArray(0) }

    /** The body of a 2xx response (none for 204), else the HTTP failure. */
    private fun <T> Response<T>.orThrow(): T? = if (isSuccessful) body() else throw HttpException(this)

    // Catches every Exception, so HTTP, parsing and IO failures all come back as Result.Error
    // instead of propagating. Callers must inspect the result.
    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        /**
         * Sent with each capability registration request.
         */
        const val CAPABILITIES_VERSION = "1"
        /**
         * Caps how many conversations getConversations returns. getConversation searches only that
         * list, so a conversation beyond the first 100 answers Empty.
         */
        const val CONVERSATIONS_LIMIT = 100
    }
}
