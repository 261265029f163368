/*
 * React Native host activity for the CSIndiaReactMobile component. It holds the splash screen
 * until a flag is set from a delayed main-thread callback. It passes launch deep links and push
 * clicks to CleverTap. When the intent carries a conversation_id extra, it opens a Salesforce
 * messaging conversation. Both onCreate and onNewIntent run the same conversation handler against
 * the activity's current intent.
 */
package com.oblatra.kuber

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.react.CleverTapModule
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.UIClient

import java.net.URL
import java.util.UUID

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  /**
   * Stays false until one of the 2000 ms main-looper callbacks runs, and the splash is kept on
   * screen while it is false.
   */
  private var isReactReady = false

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateWrapper(
          this, false, ReactActivityDelegate(
          this,
          mainComponentName
      )
      )

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    reactInstanceManager.onConfigurationChanged(this, newConfig)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val splashScreen = installSplashScreen()
    // The condition is polled while the splash is shown, so the splash stays visible until
    // isReactReady becomes true.
    splashScreen.setKeepOnScreenCondition { !isReactReady }
    // Passing null instead of savedInstanceState means no saved state is restored when the
    // activity is recreated.
    super.onCreate(null)
    
    // Delay for 2 seconds before hiding the splash screen
    Handler(Looper.getMainLooper()).postDelayed({
      isReactReady = true
    }, 2000)
    
    // Gives CleverTap's React module the launching intent's data URI, which is null for a plain
    // launch.
    CleverTapModule.setInitialUri(intent.data)
    handleSalesforceNotification()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // This must run before handleSalesforceNotification, which reads the activity's intent and not
    // the parameter.
    setIntent(intent)
    val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
    // From API 31 (S) on, the click opens the activity directly. Older versions, or a missing
    // default instance, skip the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && cleverTapDefaultInstance != null) {
      cleverTapDefaultInstance.pushNotificationClickedEvent(intent.extras)
    }
    handleSalesforceNotification()
  }

  /**
   * Sets the same flag 2000 ms after this call, so whichever timer fires first ends the splash.
   */
  fun onReactNativeReady() {
    // React Native app is now ready, hide the splash screen
    Handler(Looper.getMainLooper()).postDelayed({
      isReactReady = true
    }, 2000)
  }

  override fun getMainComponentName(): String = "CSIndiaReactMobile"

  private fun handleSalesforceNotification() {
    try {
        // Handle conversation ID directly from intent extras
        val conversationId = intent?.getStringExtra("conversation_id")
        
        // Without a conversation_id extra this is a normal launch and nothing is opened.
        if (conversationId != null) {
            // A malformed conversation_id makes UUID.fromString throw, and a bad messaging.url
            // makes URL throw; both are caught below.
            val conversationUiConfig = UIConfiguration(
                CoreConfiguration(
                    URL(System.getProperty("messaging.url", "https://messaging.example")),
                    "YOUR_ORG_ID",
                    "App",
                    false
                ),
                UUID.fromString(conversationId),
                false
            )

            val conversationUi = UIClient.Factory.instance()
                .create(conversationUiConfig)

            conversationUi.openConversation(this)
        }
    } catch (e: Exception) {
        // Errors are only logged, so a bad payload does not abort onCreate or onNewIntent.
        e.printStackTrace()
    }
  }

}
