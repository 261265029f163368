/*
 * Checks three parts of the messaging transport. A UIConfiguration must survive an Intent parcel
 * round trip unchanged. A failed device registration must not block entry fetches. The retry
 * interceptor must give a server error two more tries before returning it.
 */
package app.config

import android.content.Intent
import android.os.Parcel
import app.interceptors.HttpRetryConfig
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smi.network.api.ConversationEntryRestService
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MessagingTransportTest {
    @Test
    fun theUiConfigurationTravelsAsTheConfigurationExtra() {
        val id = UUID.randomUUID()
        val sent = UIConfiguration(CoreConfiguration(URL("http://127.0.0.1/"), "ORG-1", "App", false), id, false)
        val parcel = Parcel.obtain()
        Intent().putExtra("configuration", sent).writeToParcel(parcel, 0)
        // Rewinding to 0 makes createFromParcel start reading at the Intent's first byte instead
        // of at the end of what was written.
        parcel.setDataPosition(0)

        // The extras class loader lets the Bundle unparcel UIConfiguration, which the platform's
        // loader does not know.
        val received = Intent.CREATOR.createFromParcel(parcel)
            .apply { setExtrasClassLoader(UIConfiguration::class.java.classLoader) }
            .getParcelableExtra("configuration", UIConfiguration::class.java)!!

        assertEquals(sent, received)
        assertEquals(id, received.conversationId)
    }

    @Test
    fun aFailedDeviceRegistrationLetsTheRequestThroughAndIsTriedAgain() = runBlocking {
        MockWebServer().use { service ->
            service.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path!!.endsWith("registerDeviceCapabilities")) MockResponse().setResponseCode(400)
                    else MockResponse().setBody("""{"conversationEntries":[]}""")
            }
            val rest = ConversationEntryRestService(CoreConfiguration(service.url("/").toUrl(), "ORG-1", "App"), "device-1")
            val id = UUID.randomUUID()

            // Each getEntries tries registration, gets 400, and still fetches the entries; the
            // empty list comes back as Result.Empty. The second call tries registration again, so
            // 2 + 2 = 4 requests.
            assertEquals(Result.Empty, rest.getEntries(id, 10))
            assertEquals(Result.Empty, rest.getEntries(id, 10))
            assertEquals(4, service.requestCount)
        }
    }

    @Test
    fun aServerErrorIsRetriedTwiceThenReturned() {
        MockWebServer().use { flaky ->
            listOf(503, 502, 200, 500, 500, 500).forEach { flaky.enqueue(MockResponse().setResponseCode(it)) }
            val client = OkHttpClient.Builder().addInterceptor(HttpRetryConfig.create()).build()
            fun get() = client.newCall(Request.Builder().url(flaky.url("/")).build()).execute().use { it.code }

            // In the first call, 503 and 502 are retried and 200 comes back after 3 requests. In
            // the second, 500 arrives three times and is returned after the second retry, which
            // makes 6 requests in all.
            assertEquals(200, get())
            assertEquals(500, get())
            assertEquals(6, flaky.requestCount)
        }
    }
}
