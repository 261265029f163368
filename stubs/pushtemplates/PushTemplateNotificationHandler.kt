// Stand-in for CleverTap's push-templates library (not served): a template push is shown as CleverTap's
// basic notification, rendered by the core SDK on the calling thread.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.interfaces.NotificationHandler
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil

/**
 * Returns false when no CleverTap instance matches the bundle's account id, and reports every new
 * token as handled.
 */
class PushTemplateNotificationHandler : NotificationHandler {
    override fun onMessageReceived(context: Context, message: Bundle, pushType: String): Boolean {
        val cleverTap = CleverTapAPI.getGlobalInstance(context, PushNotificationUtil.getAccountIdFromNotificationBundle(message))
            ?: return false
        cleverTap.renderPushNotificationOnCallerThread(CoreNotificationRenderer(), context, message)
        return true
    }

    override fun onNewToken(context: Context, token: String, pushType: String): Boolean = true
}
