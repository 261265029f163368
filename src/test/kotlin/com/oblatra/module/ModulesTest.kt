/*
 * Covers the smaller native modules: app icon switching, build constants, the Play services
 * version, process restart, and the warning headless service. Each test takes its module by type
 * from the package. It checks the result through a RecordingPromise, through Robolectric shadows
 * of the application, or by reflection on the service's task config.
 */
package com.oblatra.module

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.jakewharton.processphoenix.ProcessPhoenix
import com.oblatra.RecordingPromise
import com.oblatra.reactContext
import com.oblatra.service.GetAllWarningEvents
import com.oblatra.withJavaOnlyMaps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = reactContext()

    /**
     * The module list is cast unchecked and then filtered by T; single() fails when the package
     * holds none or several.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : NativeModule> com.facebook.react.ReactPackage.module(): T =
        (createNativeModules(context) as List<NativeModule>).filterIsInstance<T>().single()

    @Test
    fun setAppIconSwitchesTheEnabledLauncherAliasThatGetAppIconReads() {
        val icons = ChangeIconPackage().module<ChangeIconModule>()
        val answers = mutableListOf<Any?>()
        // Each read records what getAppIcon resolved with, so answers becomes the history of
        // enabled icon names.
        fun read() = RecordingPromise().also { icons.getAppIcon(it) }.value.also { answers += it }

        // Before any switch, the enabled alias is the default one.
        read()
        icons.setAppIcon("cricket", RecordingPromise())
        read()
        icons.setAppIcon("euro", RecordingPromise())
        read()
        val unknown = RecordingPromise()
        // An unknown name still resolves true, yet the next read reports the default icon as
        // enabled.
        icons.setAppIcon("festival", unknown)
        read()

        assertEquals(listOf("default", "cricket", "euro", "default"), answers)
        assertEquals(true, unknown.value)
    }

    @Test
    fun buildNumberAndPlayServicesVersion() {
        val build = CoreNativePackage().module<BuildNumberModule>()
        // The constants map pins both the version code and the branch name.
        assertEquals(mapOf("appVersion" to 1, "branchName" to "release-7.3.0-patch"), build.constants)

        val playServices = PlayServicesPackage().module<PlayServicesModule>()
        val absent = RecordingPromise()
        // Without the Play services package installed, the call is rejected with this fixed code.
        playServices.getPlayServicesVersion(absent)
        assertEquals("Create Event Error", absent.code)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            // The version is taken from longVersionCode and resolved as its decimal text.
            longVersionCode = 243_731_037_000L
        })
        val present = RecordingPromise()
        playServices.getPlayServicesVersion(present)
        assertEquals("243731037000", present.value)
    }

    @Test
    fun restartTriggersTheRebirthOfTheLaunchActivity() {
        // With checkActivities on, Robolectric refuses to start activities the manifest does not
        // declare, so the restart must name real components.
        shadowOf(app).checkActivities(true)
        CSRestartPackage().module<CSRestartModule>().restart()

        // restart launches ProcessPhoenix's activity, which carries the intent to relaunch in its
        // phoenix_restart_intents extra.
        val phoenix = shadowOf(app).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, phoenix.component!!.className)
        val restart = phoenix.getParcelableArrayListExtra("phoenix_restart_intents", Intent::class.java)!!.single()
        // The relaunched activity is the splash activity.
        assertEquals("com.oblatra.kuber.SplashActivity", restart.component!!.className)
    }

    @Test
    fun warningServiceStartsAndStopsTheHeadlessTask() {
        val warnings = NativeModulesPackage().module<GetAllWarningModule>()

        // Both calls target the same service class, so the started and stopped components must
        // match.
        warnings.startService()
        val started = shadowOf(app).nextStartedService
        warnings.stopService()

        assertEquals(GetAllWarningEvents::class.java.name, started.component!!.className)
        assertEquals(GetAllWarningEvents::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val config = withJavaOnlyMaps {
            // The task config is built from the intent's extras; the since string passes through
            // unchanged as the task data.
            GetAllWarningEvents().taskConfig(Intent().putExtras(Bundle().apply { putString("since", "1700000000") }))
        }
        // The task key names the module, the data mirrors the extras, the timeout is 200 and the
        // task may run while the app is in the foreground.
        assertEquals(listOf("GetAllWarningModule", JavaOnlyMap.of("since", "1700000000"), 200L, true),
            listOf("mTaskKey", "mData", "mTimeout", "mAllowedInForeground").map { config.read(it) })
    }

    // The service's task config and its getters are not public: read them as the host's runtime does.
    private fun GetAllWarningEvents.taskConfig(intent: Intent): Any =
        javaClass.getDeclaredMethod("getTaskConfig", Intent::class.java).apply { isAccessible = true }.invoke(this, intent)

    /**
     * Reads a declared field by name, private or not. getDeclaredField looks only at the object's
     * own class, not its superclasses.
     */
    private fun Any.read(field: String): Any? =
        javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)
}
