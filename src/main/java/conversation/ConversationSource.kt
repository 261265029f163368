/*
 * Holds one deployment's shared state for the messaging screens: the remote configuration as a
 * state flow, the REST service, the files directory and one ConversationContext per conversation
 * id. start launches a loop that fetches the configuration until it succeeds, polls every context
 * and publishes Connected or Disconnected; stop cancels it and resets the status to None. The
 * factory reuses the last source while the configuration is equal. The companion keeps the device
 * id and push token in private preferences.
 */
package conversation

import android.content.Context
import app.config.ConfigApiClient
import app.chat.support.getOrCreateDir
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.businessHours.BusinessHoursInfo
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import app.feed.ChatStatusState.ChatStatus
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import smi.network.api.ConversationEntryRestService

/**
 * The messaging core client of one deployment: its remote configuration, business hours and
 * hidden pre-chat values, the device's registration, and a [ConversationContext] per
 * conversation. It keeps its state in memory; the service holds the conversations.
 */
class ConversationSource private constructor(context: Context, val configuration: UIConfiguration) {

    private val core = configuration.coreConfiguration
    private var preChatValuesProvider: PreChatValuesProvider? = null
    private val contexts = ConcurrentHashMap<UUID, ConversationContext>()
    private val status = MutableStateFlow(ChatStatus.None)
    private var stream: Job? = null
    private val remoteConfiguration = MutableStateFlow<Result<RemoteConfiguration>>(Result.Loading)
    /**
     * Built on first use from the core configuration's service API.
     */
    private val configApi by lazy { ConfigApiClient.create(core.serviceAPI).getConfigApi() }

    /**
     * Built once, with the device id and any push token stored earlier. The lambda hands the
     * service this source's hidden pre-chat values.
     */
    internal val restService = ConversationEntryRestService(
        core, deviceId(context), context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("pushToken", null),
    ) { hiddenPreChatValues() }

    /** Where the attachments' content is kept (shared through the FileProvider). */
    internal val filesDir: File = context.getOrCreateDir()

    /** The provider that fills the hidden pre-chat fields of each new conversation. */
    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider): ConversationSource = apply {
        preChatValuesProvider = provider
    }

    /** Fetches the deployment's remote configuration; [remoteConfigurationFlow] gives the latest. */
    suspend fun fetchRemoteConfig(): Result<RemoteConfiguration> = try {
        // Any exception from the call or the mapping becomes an Error, and either result replaces
        // the flow's value.
        Result.Success(configApi.getRemoteConfiguration(core.developerName, core.organizationId).toRemoteConfiguration())
    } catch (e: Exception) {
        Result.Error(e)
    }.also { remoteConfiguration.value = it }

    fun remoteConfigurationFlow(): StateFlow<Result<RemoteConfiguration>> = remoteConfiguration.asStateFlow()

    /** The deployment's business hours; Empty when it has none, which means open. */
    suspend fun fetchBusinessHours(): Result<BusinessHoursInfo> = try {
        // A reply without business hours answers Empty, not an error.
        configApi.getBusinessHours(core.organizationId, core.developerName).businessHoursInfo
            ?.let { Result.Success(it) } ?: Result.Empty
    } catch (e: Exception) {
        Result.Error(e)
    }

    /** The conversation client of [conversationId], one per conversation. */
    fun createContext(conversationId: UUID): ConversationContext =
        contexts.getOrPut(conversationId) { ConversationContext(this, conversationId) }

    /** The conversations the service holds for this device. */
    suspend fun fetchConversation(): Result<List<Conversation>> = restService.getConversations()

    /** The state of the event stream that [start] runs. */
    fun conversationFlow(): StateFlow<ChatStatus> = status.asStateFlow()

    /**
     * Starts the event stream in [scope]: each conversation client looks for new entries every
     * [POLL_INTERVAL_MS]; the stream is Disconnected while the service cannot be reached.
     */
    @Synchronized
    fun start(scope: CoroutineScope) {
        // A second start while the loop runs does nothing. After stop, or after the scope is
        // cancelled, it launches anew.
        if (stream?.isActive == true) return
        stream = scope.launch {
            while (isActive) {
                // Retries the configuration on every round until it succeeds; after that, this
                // loop does not fetch it again.
                if (remoteConfiguration.value !is Result.Success) fetchRemoteConfig()
                // map is eager, so every context is polled before the check and one failure does
                // not skip the rest. With no contexts, the status becomes Connected.
                val failed = contexts.values.map { it.poll() }.any { it is Result.Error }
                status.value = if (failed) ChatStatus.Disconnected else ChatStatus.Connected
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    @Synchronized
    fun stop() {
        stream?.cancel()
        stream = null
        status.value = ChatStatus.None
    }

    /** The hidden fields of the remote configuration's form, filled by the provider, by name. */
    private suspend fun hiddenPreChatValues(): Map<String, String> {
        // Without a provider, or with hiddenDorveNoEnabled false, there are no hidden values.
        val provider = preChatValuesProvider ?: return emptyMap()
        if (!configuration.hiddenDorveNoEnabled) return emptyMap()
        // Uses the held configuration, fetching it once if it has not succeeded yet. With none,
        // there are no values.
        val config = (remoteConfiguration.value as? Result.Success) ?: (fetchRemoteConfig() as? Result.Success) ?: return emptyMap()
        // The provider fills copies, so the held configuration's field objects keep their own
        // values.
        val hidden = config.data.forms.firstOrNull()?.hiddenFormFields.orEmpty().map { it.copy() }
        // Empty inputs are dropped; for example, userId set to u1 and region left empty give
        // {userId=u1}.
        return provider.setValues(hidden).filter { it.userInput.isNotEmpty() }.associate { it.name to it.userInput }
    }

    /** Creates core clients, one per configuration. */
    object Factory {
        private var last: ConversationSource? = null

        @Synchronized
        fun create(context: Context, configuration: UIConfiguration): ConversationSource =
            last?.takeIf { it.configuration == configuration }
                ?: ConversationSource(context.applicationContext, configuration).also { last = it }

        internal fun current(): ConversationSource? = last
    }

    companion object {
        private const val PREFERENCES = "smi_core"
        /**
         * The wait comes after each round of polls, so rounds start one second after the previous
         * one ends.
         */
        private const val POLL_INTERVAL_MS = 1000L

        fun getInstance(): Factory = Factory

        /**
         * Registers the device's push token with the service of the latest core client; answers
         * Empty when no core client has been created yet, and the next one made sends it with its device.
         */
        suspend fun registerDeviceToken(context: Context, token: String): Result<Unit> {
            // The token is stored before it is sent, so it is kept even when the send fails or no
            // source exists.
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("pushToken", token).apply()
            return Factory.current()?.restService?.registerPushToken(token) ?: Result.Empty
        }

        /** This installation's id, made once. */
        private fun deviceId(context: Context): String {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            // The first call stores a random UUID, and later calls read it back, so the id lasts
            // until the app's data is cleared.
            return preferences.getString("deviceId", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("deviceId", it).apply() }
        }
    }
}
