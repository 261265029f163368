/*
 * Starts the real MainApplication and MainActivity under Robolectric against local price-feed and
 * messaging servers, then checks the start-up wiring. It covers the registered React packages, the
 * price stream into SessionDataStore, and the splash screen's hold and release. It also covers
 * launch-link and notification-click reporting, push notifications, and opening conversations from
 * intents. The servers run once for the class, and their addresses reach the app through system
 * properties set before any test creates the application. Several tests advance the main looper by
 * hand, because Robolectric runs posted work only when a test lets that looper advance.
 */
package com.oblatra.kuber

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.net.NetworkInfo
import androidx.core.content.IntentCompat
import androidx.startup.InitializationProvider
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.react.CleverTapModule
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.oblatra.RecordingPromise
import com.oblatra.awaitMain
import com.oblatra.kuber.store.SessionDataStore
import com.oblatra.service.FCMTokenService
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import conversation.ConversationSource
import kotlinx.coroutines.runBlocking
import messagingserver.MessagingServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import pricefeed.PriceFeedServer
import java.io.File
import java.net.URL
import java.util.UUID

/**
 * The app as it starts: MainApplication and MainActivity, with the stand-in servers started and the
 * settings pointing at them. `mvn -B -ntp test -Dtest=AppStartTest` prints what came up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AppStartTest {
    companion object {
        private lateinit var feed: PriceFeedServer
        private lateinit var messaging: MessagingServer

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            feed = PriceFeedServer().start()
            // The messaging server is seeded from a JSON file read relative to the working
            // directory.
            messaging = MessagingServer(JsonParser.parseString(File("stubs/messagingserver/seed.json").readText()).asJsonObject).start()
            System.setProperty("graphql.url", feed.httpUrl)
            System.setProperty("graphql.ws.url", feed.webSocketUrl)
            System.setProperty("messaging.url", messaging.url)
            // React Native's native libraries cannot load on a JVM: SoLoader is told to load none.
            SoLoader.setInTestMode()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            feed.close()
            messaging.close()
            // Clearing the properties keeps them from leaking into other test classes that run in
            // the same JVM.
            listOf("graphql.url", "graphql.ws.url", "messaging.url").forEach(System::clearProperty)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * dispatchOnPreDraw returns true when a pre-draw listener cancels drawing, which is how a held
     * splash screen holds back the first frame. False means the splash no longer holds it.
     */
    private fun splashKept(activity: MainActivity) =
        activity.findViewById<View>(android.R.id.content)!!.viewTreeObserver.dispatchOnPreDraw()

    @Test
    fun theApplicationRegistersEveryPackageAndStreamsPrices() {
        // The system starts the manifest's providers with the app; androidx.startup's starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = app.reactNativeHost
        val packages = host.reactInstanceManager.packages
        val context = com.oblatra.reactContext()
        // A BaseReactPackage lists its modules by their info without creating them. Other packages
        // must create their native modules with the test context before they can be named.
        val names = packages.flatMap { reactPackage ->
            if (reactPackage is BaseReactPackage) reactPackage.reactModuleInfoProvider.reactModuleInfos.values.map { it.name() }
            else reactPackage.createNativeModules(context).map { it.name }
        }
        // getJSBundleFile is protected, so it is reached by reflection.
        val bundle = ReactNativeHost::class.java.getDeclaredMethod("getJSBundleFile").apply { isAccessible = true }.invoke(host)
        // Waits until the app's feed client has subscribed to at least three fields, so the price
        // is sent to a live subscription.
        awaitMain { feed.subscribedFields().size >= 3 }
        feed.send("fetchAllCoinPrices", mapOf("ETH" to mapOf("sell_rate" to 250000.5)))
        // The pushed ETH rate is expected under the lower-case key eth inside the store's
        // AllCoinObj.
        awaitMain { SessionDataStore.getNestedByPath("AllCoinObj.eth.sell_rate") == 250000.5 }

        println("MainApplication: ${packages.size} packages, modules ${names.sorted()}, bundle $bundle")
        println("CleverTap instances: ${CleverTapAPI.getInstances().keys.sorted()}")
        println("${activity.javaClass.simpleName}: resumed; price feed ${feed.httpUrl} serves ${feed.subscribedFields()}")
        // The two lists are equal only when no module name is registered twice.
        assertEquals(names.distinct(), names)
        assertTrue(names.containsAll(listOf("SplashScreenModule", "RestartModule", "BuildNumber", "NativeApiCall", "SessionDataBridge", "RealTimeText", "SalesforceMessagingModule")))
        assertEquals("assets://index.android.bundle", bundle)
        // Three CleverTap instances are expected, one for each account id name numbered 1 to 3.
        assertTrue(CleverTapAPI.getInstances().keys.containsAll((1..3).map { "CLEVERTAP_ACCOUNT_ID_$it" }))
        assertTrue(CleverTapAPI.getNotificationHandler() is PushTemplateNotificationHandler)
    }

    @Test
    fun theSplashStaysTwoSecondsAndTheLaunchLinkAndNotificationClicksAreReported() {
        val link = Uri.parse("kuber://markets/btc")
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val activity = controller.get()
        // The launch intent's data is what CleverTapModule keeps as its initial URI.
        assertEquals(link, CleverTapModule.initialUri)
        assertTrue(splashKept(activity))
        // Advancing the main looper's clock by 2000 ms runs the splash's delayed release, after
        // which drawing is no longer held.
        shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofMillis(2000))
        assertFalse(splashKept(activity))

        val cleverTap = Mockito.mock(CleverTapAPI::class.java)
        // Within this block, getDefaultInstance returns the Mockito mock, so click reports can be
        // verified.
        Mockito.mockStatic(CleverTapAPI::class.java).use { static ->
            static.`when`<CleverTapAPI> { CleverTapAPI.getDefaultInstance(Mockito.any()) }.thenReturn(cleverTap)
            val click = Intent().putExtra("wzrk_pn", "true")
            // newIntent replaces the activity's intent and reports the click once.
            controller.newIntent(click)
            assertEquals("true", activity.intent.getStringExtra("wzrk_pn"))
            Mockito.verify(cleverTap).pushNotificationClickedEvent(Mockito.any(Bundle::class.java))
            // From API 31 (S) on the click is reported here; before it, not.
            try {
                // SDK_INT is overwritten by reflection so that one activity can be driven at two
                // API levels. The finally block restores 35 even if a call throws.
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S)
                controller.newIntent(click)
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
                controller.newIntent(click)
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
            // The count is two in all: the first click and the one at S. The click at R adds none.
            Mockito.verify(cleverTap, Mockito.times(2)).pushNotificationClickedEvent(Mockito.any(Bundle::class.java))
        }
    }

    @Test
    fun theSplashModuleReportsTheNetworkEndsTheSplashAndAsksForNotifications() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // onHostResume gives the context a current activity, so the module can reach it through
        // the context.
        val context = com.oblatra.reactContext().apply { onHostResume(activity) }
        // single fails unless the package creates exactly one module.
        val module = CustomReactPackage().createNativeModules(context).single() as SplashScreenModule

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Builds a connected mobile network whose subtype name is set by reflection to LTE, the
        // text the module is expected to report.
        val lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED)
            .also { ReflectionHelpers.setField(it, "mSubtypeName", "LTE") }
        shadowOf(connectivity).setActiveNetworkInfo(lte)
        val type = RecordingPromise().also { module.getNetworkConnectionType(it) }
        // With no active network, the promise is expected to be rejected with NETWORK_ERROR.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val none = RecordingPromise().also { module.getNetworkConnectionType(it) }
        module.hideSplashScreen()
        // Lets 2000 ms of main-looper time pass before checking that drawing is no longer held.
        shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofMillis(2000))
        module.checkAndAskNotificationPermission()
        val asked = shadowOf(activity).lastRequestedPermission
        // Once the permission is granted, the second check requests nothing, so the last request
        // stays the same object.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        module.checkAndAskNotificationPermission()

        assertEquals("LTE", type.value)
        assertEquals("NETWORK_ERROR", none.code)
        assertFalse(splashKept(activity))
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertEquals(101, asked.requestCode)
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun pushMessagesShowCleverTapAndConversationNotifications() {
        val service = Robolectric.buildService(FCMTokenService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Builds a RemoteMessage directly from a Bundle of string data entries.
        fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

        service.onMessageReceived(message("price" to "up"))
        // A data message without conversation or CleverTap keys shows no notification.
        assertTrue(notifications.allNotifications.isEmpty())
        val conversation = UUID.randomUUID()
        // The gcm.n keys carry a notification title and body inside the data bundle, alongside the
        // conversation id.
        service.onMessageReceived(message("conversation_id" to conversation.toString(),
            "gcm.n.e" to "1", "gcm.n.title" to "Asha", "gcm.n.body" to "Your deposit is confirmed"))
        val shown = notifications.allNotifications.single()
        assertEquals("Asha" to "Your deposit is confirmed", shadowOf(shown).contentTitle to shadowOf(shown).contentText)
        // Tapping it opens that conversation, at the messaging service of the setting.
        val opens = IntentCompat.getParcelableExtra(shadowOf(shown.contentIntent).savedIntents.last(), "configuration", UIConfiguration::class.java)!!
        // The service URL comes from the messaging.url property set before the class ran.
        assertEquals(conversation to messaging.url, opens.conversationId to opens.coreConfiguration.serviceAPI.toString())

        service.onMessageReceived(message("wzrk_pn" to "true", "wzrk_acct_id" to "CLEVERTAP_ACCOUNT_ID_1", "nt" to "Kuber", "nm" to "BTC crossed 50L", "wzrk_id" to "c-1"))
        // The CleverTap notification is not asserted at once. awaitMain keeps running the main
        // looper until a second notification exists, for up to 10 s.
        awaitMain { notifications.allNotifications.size == 2 }
    }

    @Test
    fun aPushTokenFromBeforeTheFirstChatReachesTheMessagingServiceWithTheDevice() {
        Robolectric.buildService(FCMTokenService::class.java).create().get().onNewToken("push-token-2")
        // Idling the main looper runs whatever work onNewToken posted there.
        shadowOf(app.mainLooper).idle()

        // The first chat: the core client that the messaging module makes, and its first call.
        val core = ConversationSource.getInstance().create(
            app, UIConfiguration(CoreConfiguration(URL(messaging.url), "ORG-1", "App", false), UUID.randomUUID(), false),
        )
        // The first fetch is expected to register the device with the server and send the stored
        // token along with it.
        runBlocking { core.fetchConversation() }
        // The device id is read from the core SDK's smi_core preferences and used to look up what
        // the server recorded.
        val deviceId = app.getSharedPreferences("smi_core", 0).getString("deviceId", null)!!
        assertEquals("push-token-2", messaging.device(deviceId)?.get("deviceToken")?.asString)
    }

    @Test
    fun aLaunchOrANewIntentWithAConversationOpensIt() {
        val (first, second) = UUID.randomUUID() to UUID.randomUUID()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("conversation_id", first.toString())).setup()
        // nextStartedActivity removes the intent it returns, so each call yields the next activity
        // started.
        fun opened() = IntentCompat.getParcelableExtra(shadowOf(controller.get()).nextStartedActivity, "configuration", UIConfiguration::class.java)!!

        val launched = opened()
        // A new intent carrying another conversation id must open a second conversation screen.
        controller.newIntent(Intent().putExtra("conversation_id", second.toString()))

        assertEquals(listOf(first, second), listOf(launched.conversationId, opened().conversationId))
        assertEquals(messaging.url, launched.coreConfiguration.serviceAPI.toString())
    }
}
