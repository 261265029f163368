package app.interceptors

import app.network.BaseInterceptor
import smi.network.api.ConversationEntryRestService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttpInterceptor that will try to register the device before any requests
 * outside of the /device, /revokeToken and /registerDeviceCapabilities endpoints.
 *
 * @param restService A REST service that can perform the device registration
 */
public class DeviceRegistrationInterceptor private constructor(
    private val restService: ConversationEntryRestService
) : BaseInterceptor() {

    override fun handleRequest(chain: Interceptor.Chain): Response {
        // Registration runs before every intercepted request. The lock makes concurrent requests
        // register one at a time, holding the lock while blocked.
        synchronized(this) {
            // The registration result is ignored, so the request proceeds even if registration
            // fails.
            runBlocking { restService.registerDevice() }
        }
        return chain.proceed(chain.request())
    }

    /**
     * Only register for certain endpoints
     */
    override fun shouldIntercept(request: Request): Boolean {
        // These endpoints proceed without registering first.
        return when (request.url.pathSegments.last()) {
            "device", "revokeToken" -> false
            "registerDeviceCapabilities" -> false
            else -> true
        }
    }

    /**
     * Factory for making a [DeviceRegistrationInterceptor]
     */
    public companion object Factory {
        /**
         * The constructor is private, so this is the only way to build one.
         */
        public fun create(restService: ConversationEntryRestService): DeviceRegistrationInterceptor {
            return DeviceRegistrationInterceptor(restService)
        }
    }
}
