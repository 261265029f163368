/*
 * Exercises the app's React Native packages under Robolectric. Each test builds a package's native
 * modules against a shared React context and picks one module by type. It then calls a bridged
 * method and checks two things: the answer recorded by a RecordingPromise or callback, and the
 * Android side effect seen through Robolectric shadows, such as the clipboard, started activities
 * or the package manager. The messaging tests also read and reset the shared IdentityManager
 * token.
 */
package com.oblatra.kuber

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReadableMap
import com.oblatra.RecordingPromise
import com.oblatra.reactContext
import com.oblatra.withJavaOnlyMaps
import identity.IdentityManager
import messaging.MessagingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KuberModulesTest {
    private val context = reactContext()

    /**
     * Picks the one module of type T from a package's list. single() throws if the package returns
     * none or more than one, so a duplicated registration fails here.
     */
    private inline fun <reified T : NativeModule> List<NativeModule>.module(): T = filterIsInstance<T>().single()

    @Test
    fun packagesRegisterTheirModulesUnderTheNamesJavaScriptUses() {
        // Packages are flattened in list order, and SendIntentPackage contributes two modules, its
        // intent module and then the UPI module. That is why four packages yield five names in
        // this order.
        val names = listOf(SendIntentPackage(), TextCopyPackage(), PhoneHintPackage(), ZendeskPackage())
            .flatMap { it.createNativeModules(context) }.map { it.name }
        assertEquals(listOf("SendIntentModule", "UpiActionModule", "TextCopyModule", "PhoneHintModule", "ZendeskModule"), names)
    }

    @Test
    fun checkInstalledAppsMapsEachListedPackageToWhetherItCanBeLaunched() {
        // Only the application's package manager shadow is changed, so every other package the
        // module asks about stays uninstalled.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val launcher = ComponentName("com.whatsapp", "com.whatsapp.Main")
        // The component alone does not make an app launchable. It must answer ACTION_MAIN with
        // CATEGORY_LAUNCHER, which the filter added next supplies.
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val promise = RecordingPromise()

        withJavaOnlyMaps { SendIntentPackage().createNativeModules(context).module<SendIntentModule>().checkInstalledApps(promise) }

        val apps = promise.value as ReadableMap
        assertTrue(apps.getBoolean("com.whatsapp"))
        assertFalse(apps.getBoolean("com.phonepe.app"))
        // The answer has one entry for every package in the module's list, 51 in all. Packages
        // that are not installed map to false rather than being left out.
        assertEquals(51, apps.toHashMap().size)
    }

    @Test
    fun copyToClipboardPutsTheTextOnTheClipboard() {
        TextCopyPackage().createNativeModules(context).module<TextCopyModule>().copyToClipboard("0x51ab")

        // The module was given this same context, so the clipboard read here is the service it
        // wrote to.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0x51ab", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun upiInitOpensAChooserForTheUrlAndAnswersWithTheResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resuming the host makes this activity the current one. The module needs it to call
        // startActivityForResult; without it no chooser would be recorded.
        context.onHostResume(activity)
        val upi = SendIntentPackage().createNativeModules(context).module<UpiActionModule>()
        val answers = mutableListOf<ReadableMap>()

        upi.init("upi://pay?pa=shop@bank&am=10", Callback { args -> answers += args[0] as ReadableMap })
        val started = shadowOf(activity).nextStartedActivityForResult
        // The chooser wraps the real VIEW intent as its EXTRA_INTENT, so the URL is checked on the
        // inner intent.
        val target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        withJavaOnlyMaps {
            // A result for an unrelated request code, 7, produces no answer. Only two answers
            // arrive, both for the chooser's own code.
            context.onActivityResult(activity, 7, Activity.RESULT_OK, Intent())
            context.onActivityResult(activity, started.requestCode, Activity.RESULT_OK,
                Intent().putExtra("txnId", "T1").putExtra("Status", "SUCCESS").putExtra("responseCode", "00"))
            // A cancel with no data still answers the callback, giving only resultCode and status
            // FAILURE.
            context.onActivityResult(activity, started.requestCode, Activity.RESULT_CANCELED, null)
        }

        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertEquals(Intent.ACTION_VIEW, target.action)
        assertEquals("upi://pay?pa=shop@bank&am=10", target.dataString)
        assertEquals(2, answers.size)
        // Extras absent from the result intent, response and txnRef, still appear as null keys.
        // The "Status" extra is reported under the lowercase key status.
        assertEquals(JavaOnlyMap.of("resultCode", Activity.RESULT_OK, "response", null, "txnId", "T1",
            "txnRef", null, "responseCode", "00", "status", "SUCCESS"), answers[0])
        assertEquals(JavaOnlyMap.of("resultCode", Activity.RESULT_CANCELED, "status", "FAILURE"), answers[1])
    }

    @Test
    fun zendeskInitializeShowsMessagingAndResolves() {
        val zendesk = ZendeskPackage().createNativeModules(context).module<ZendeskModule>()
        val promise = RecordingPromise()

        // initialize stores the JWT as the identity token, resolves, and starts the messaging
        // screen from the application. Android requires FLAG_ACTIVITY_NEW_TASK for a start from a
        // non-activity context.
        zendesk.initialize("channel-key", "jwt-1", "conv-9", promise)

        assertTrue(promise.resolved)
        assertEquals("jwt-1", IdentityManager.token)
        val shown = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, shown.component!!.className)
        assertTrue(shown.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val logout = RecordingPromise()
        zendesk.logout(logout)
        assertTrue(logout.resolved)
        // logout resolves and clears the shared token, so the token set above does not reach later
        // reads.
        assertEquals("", IdentityManager.token)
    }

    @Test
    fun zendeskInitializeRejectsAMissingOrInvalidChannelKey() {
        val zendesk = ZendeskPackage().createNativeModules(context).module<ZendeskModule>()
        val missing = RecordingPromise()
        val invalid = RecordingPromise()

        // A null key is rejected with a fixed message, and a blank one is rejected too. In both
        // cases no screen is started, as the null nextStartedActivity shows.
        zendesk.initialize(null, null, null, missing)
        zendesk.initialize(" ", null, null, invalid)

        assertEquals("Channel key is null", missing.message)
        assertTrue(invalid.settled && !invalid.resolved)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
