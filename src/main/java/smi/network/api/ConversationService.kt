package smi.network.api

import com.salesforce.android.smi.network.data.domain.conversation.ConversationsQuery
import com.salesforce.android.smi.network.data.domain.conversation.InternalCoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationsRequest
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.DeliveryAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntriesQueryResponse

import java.util.UUID

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface ConversationService {

    /**
     * queries conversation list
     *
     * @param queryConversationsRequest request required to fetch conversation list
     * @return ConversationsQuery
     */
    @POST("iamessage/v1/queries/conversation/list")
    suspend fun queryConversations(@Body queryConversationsRequest: QueryConversationsRequest):
            ConversationsQuery

    /**
     * query conversation entries
     *
     * @param conversationId conversationId to load conversation entries for
     * @return ConversationEntriesQueryResponse
     */
    @POST("iamessage/v1/queries/conversation/{conversationId}/entries")
    suspend fun queryConversationEntries(
        @Body queryConversationEntriesRequest: QueryConversationEntriesRequest,
        @Path("conversationId") conversationId: UUID
    ): ConversationEntriesQueryResponse

    /**
     * sends message to conversatoin
     *
     * @param conversationId conversationId message is being sent too
     * @param message of type Message
     * @return Response<ResponseBody>
     */
    @POST("iamessage/v1/conversation/{conversationId}/message")
    suspend fun sendMessage(
        @Body message: Message,
        @Path("conversationId") conversationId: UUID
    ): Response<ResponseBody>

    /**
     * sends file to conversation
     *
     * @param conversationId conversationId message is being sent too
     * @param message message entry part of the multipart request
     * @param file file part of the multipart request
     * @return Response<ResponseBody>
     */
    @Multipart
    @POST("iamessage/v1/conversation/{conversationId}/file")
    suspend fun uploadFile(
        @Part("messageEntry") message: RequestBody,
        @Part file: MultipartBody.Part,
        @Path("conversationId") conversationId: UUID
    ): Response<ResponseBody>

    /**
     * creates conversation
     *
     * @param createConversationRequest request required to create conversation
     * @return InternalCoreConversation
     */
    @POST("iamessage/v1/conversation")
    suspend fun createConversation(@Body createConversationRequest: CreateConversationRequest):
            InternalCoreConversation

    /**
     * streams transcript
     *
     * @param conversationId conversationId to load the transcript for
     * @return Response<ResponseBody>
     */
    @Streaming
    @GET("iamessage/v1/conversation/{conversationId}/transcript")
    suspend fun getTranscript(
        @Path("conversationId") conversationId: UUID
    ): Response<ResponseBody>

    /**
     * sends typing started indicator
     *
     * @param conversationId conversationId the indicator is sent to
     */
    @POST("iamessage/v1/conversation/{conversationId}/entry")
    suspend fun sendTypingStarted(
        @Body typingStartedIndicatorRequest: TypingStartedIndicatorRequest,
        @Path("conversationId") conversationId: UUID
    )

    /**
     * @param deliveryAcknowledgeEntriesRequest list of entry ids to ack
     * @param conversationId conversationId the entries belong to
     */
    @POST("iamessage/v1/conversation/{conversationId}/deliveryAcknowledgeEntries")
    suspend fun acknowledgeDeliveryEntries(
        @Body deliveryAcknowledgeEntriesRequest: DeliveryAcknowledgeEntriesRequest,
        @Path("conversationId") conversationId: UUID
    )

    /**
     * download streamed file given the content url
     */
    @Streaming
    @GET
    suspend fun getStreamedFile(
        @Url contentUrl: String
    ): Response<ResponseBody>

    /**
     * POSTs Registered Capabilities
     */
    @POST("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerCapabilities(@Body body: RegisterDeviceRequest.RegisterCapabilitiesRequest)

    /**
     * POST for registering Push Notification
     */
    @POST("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerPushNotifications(@Body body: RegisterDeviceRequest.RegisterPushNotificationsRequest)

    /**
     * POST for read acknowledgements
     */
    @POST("iamessage/v1/conversation/{conversationId}/readAcknowledgeEntry")
    suspend fun acknowledgeReadEntries(@Body body: ReadAcknowledgeEntriesRequest,
                                       @Path("conversationId") conversationId: UUID)
}
