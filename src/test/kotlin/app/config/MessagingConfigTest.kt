package app.config

import android.content.Intent
import android.os.Parcel
import app.interceptors.HttpRetryConfig
import com.google.gson.JsonParser
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import kotlinx.coroutines.runBlocking
import messagingserver.MessagingServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MessagingConfigTest {
    private val server = MessagingServer(JsonParser.parseString(File("stubs/messagingserver/seed.json").readText()).asJsonObject).start()

    @After
    fun stop() = server.close()

    @Test
    fun theUiConfigurationTravelsAsTheConfigurationExtra() {
        val id = UUID.randomUUID()
        val sent = UIConfiguration(CoreConfiguration(URL(server.url), "ORG-1", "App", false), id, false)
        val parcel = Parcel.obtain()
        Intent().putExtra("configuration", sent).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val received = Intent.CREATOR.createFromParcel(parcel)
            .apply { setExtrasClassLoader(UIConfiguration::class.java.classLoader) }
            .getParcelableExtra("configuration", UIConfiguration::class.java)!!

        assertEquals(sent, received)
        assertEquals(id, received.a())
        assertEquals(id, received.conversationId)
    }

    @Test
    fun remoteConfigurationAndBusinessHoursComeFromTheService() = runBlocking {
        val api = ConfigApiClient.create(URL(server.url)).getConfigApi()

        val config = api.getRemoteConfiguration("App", "ORG-1", "en-IN").toRemoteConfiguration()
        val hours = api.getBusinessHours("ORG-1", "App").businessHoursInfo!!

        assertEquals(listOf("Topic"), config.forms.single().formFields!!.map { it.name })
        assertEquals(listOf("Emai_cus", "Name", "UUID", "Mobile"), config.forms.single().hiddenFormFields!!.map { it.name })
        assertTrue(config.forms.single().hiddenFormFields!!.all { it.isHidden })
        assertFalse(config.termsAndConditions!!.isTermsAndConditionsEnabled)
        assertTrue(hours.isWithinBusinessHours(System.currentTimeMillis()))
        assertFalse(hours.isWithinBusinessHours(4102444800000))
        assertEquals("GET /embeddedservice/v1/embedded-service-config?esConfigName=App&orgId=ORG-1&language=en-IN", server.requests.first())
        // A deployment without hours is open.
        assertEquals(null, api.getBusinessHours("ORG-1", "Other").businessHoursInfo)
    }

    @Test
    fun aServerErrorIsRetriedTwiceThenReturned() {
        MockWebServer().use { flaky ->
            listOf(503, 502, 200, 500, 500, 500).forEach { flaky.enqueue(MockResponse().setResponseCode(it)) }
            val client = OkHttpClient.Builder().addInterceptor(HttpRetryConfig.create()).build()
            fun get() = client.newCall(Request.Builder().url(flaky.url("/")).build()).execute().use { it.code }

            assertEquals(200, get())
            assertEquals(500, get())
            assertEquals(6, flaky.requestCount)
        }
    }
}
