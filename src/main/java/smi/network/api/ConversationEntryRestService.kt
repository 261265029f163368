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
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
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
    private val preChatValues: suspend () -> Map<String, String> = { emptyMap() },
) : BaseApiClient() {

    private val registered = AtomicBoolean(false)

    private val httpClient: OkHttpClient = clientBuilder()
        .addInterceptor(interceptor())
        .addInterceptor(DeviceRegistrationInterceptor.create(this))
        .addInterceptor(ConversationAutoCreateInterceptor.create(this))
        .addInterceptor(HttpRetryConfig.create())
        .build()

    private val service: ConversationService = retrofitBuilder
        .baseUrl(configuration.serviceAPI)
        .addConverterFactory(MoshiConverterFactory.create(moshi(NetworkMessage.Adapter)))
        .client(httpClient)
        .build()
        .create(ConversationService::class.java)

    /** Registers this device's capabilities once; later calls answer at once. */
    suspend fun registerDevice(): Result<Unit> =
        if (registered.get()) Result.Success(Unit)
        else call {
            service.registerCapabilities(RegisterDeviceRequest.RegisterCapabilitiesRequest(deviceId, CAPABILITIES_VERSION))
            registered.set(true)
        }

    suspend fun registerPushToken(token: String): Result<Unit> =
        call { service.registerPushNotifications(RegisterDeviceRequest.RegisterPushNotificationsRequest(deviceId, token)) }

    suspend fun createConversation(conversationId: UUID): Result<Conversation> = call {
        service.createConversation(
            CreateConversationRequest(
                conversationId.toString(), configuration.developerName, preChatValues(), Locale.getDefault().toLanguageTag()
            )
        ).toConversation()
    }

    /** A page of entries, newest first: the newest, or those older than [timestamp]; none is Empty. */
    suspend fun getEntries(conversationId: UUID, limit: Int, timestamp: Long? = null): Result<List<ConversationEntry>> =
        when (val page = call { service.queryConversationEntries(QueryConversationEntriesRequest(limit, timestamp), conversationId) }) {
            is Result.Success -> page.data.conversationEntries.map { it.toConversationEntry() }
                .let { if (it.isEmpty()) Result.Empty else Result.Success(it) }
            is Result.Error -> page
            else -> Result.Empty
        }

    suspend fun sendMessage(conversationId: UUID, message: Message): Result<Unit> =
        call { service.sendMessage(message, conversationId).orThrow()?.close() ?: Unit }

    suspend fun sendTypingStarted(conversationId: UUID, timestamp: Long): Result<Unit> =
        call { service.sendTypingStarted(TypingStartedIndicatorRequest(timestamp), conversationId) }

    suspend fun acknowledgeDelivery(conversationId: UUID, entryIds: List<String>): Result<Unit> =
        call { service.acknowledgeDeliveryEntries(DeliveryAcknowledgeEntriesRequest(entryIds), conversationId) }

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

    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        const val CAPABILITIES_VERSION = "1"
    }
}
