package app.interceptors

import app.network.BaseInterceptor
import smi.network.api.ConversationEntryRestService
import com.salesforce.android.smi.common.api.Result
import debounce.DatabaseBase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.logging.Level
import java.util.logging.Logger

/**
 * OkHttpInterceptor that will try to automatically create a conversation
 * if sending a message (POST /message or /file) fails with a HTTP 403 status code.
 * We'll build up enough state from the URL of the failed request in order to be able to make
 * a conversation creation call if needed.
 *
 * @param restService A converation entry rest service
 */
public class ConversationAutoCreateInterceptor(
    private val restService: ConversationEntryRestService
) : BaseInterceptor() {

    private val logger: Logger = Logger.getLogger(loggerName)

    override fun handleRequest(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)

        // Only a 403 triggers conversation creation and a retry. Any other status is returned
        // unchanged.
        if (response.code == 403) {
            // OkHttp refuses to proceed again while the previous response is still open, so it
            // must be closed before the retry.
            response.close()
            logger.log(
                Level.INFO,
                "Auto-creating conversation due to send message statusCode: " + response.code
            )
            // The conversation id is read from the fourth path segment. If it is absent or yields
            // null, creation is skipped but the request is still retried.
            DatabaseBase.uuidFromString(response.request.url.pathSegments.getOrNull(3))?.let { identifier ->
                val createConversationResult = runBlocking { restService.createConversation(identifier) }
                if (createConversationResult !is Result.Success) {
                    // A failed creation is reported in place of the original 403, and no retry is
                    // made.
                    return createConversationResult.toErrorResponse(originalRequest)
                }
            }
            // The request is retried exactly once. A second 403 is returned as is.
            response = chain.proceed(originalRequest)
        }
        return response
    }

    /**
     * Intercept message and file sending requests
     */
    override fun shouldIntercept(request: Request): Boolean {
        val lastPathSegment = request.url.pathSegments.last()
        // A trailing slash makes the last segment empty, so such URLs are not intercepted.
        return (lastPathSegment == "message" || lastPathSegment == "file") && request.method == "POST"
    }

    /**
     * Factory for making a [ConversationAutoCreateInterceptor]
     */
    public companion object Factory {

        private val loggerName: String
            get() {
                return ConversationAutoCreateInterceptor::class.java.name
            }

        public fun create(restService: ConversationEntryRestService): ConversationAutoCreateInterceptor {
            return ConversationAutoCreateInterceptor(restService)
        }
    }
}
