/*
 * Turns incoming Firebase pushes into notifications and keeps the messaging push token registered.
 * A message whose data carries conversation_id gets its own notification that opens that
 * Salesforce in-app messaging conversation. Other messages with data are copied into a Bundle and
 * passed to CleverTap's handler only when CleverTap marks them as its own. Each new token is
 * registered through ConversationSource on a main-thread coroutine scope, and onDestroy cancels
 * that scope's job.
 */
package com.oblatra.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.getOrCreateChannel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.UIClient
import conversation.ConversationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.net.URL
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.Dispatchers

class FCMTokenService : FirebaseMessagingService() {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the others; cancelling it in
     * onDestroy stops registrations still pending.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onDestroy() {
        super.onDestroy()
        job.cancel("Service destroyed")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This random value serves as both the notification id and the PendingIntent request code,
        // so each notification gets its own PendingIntent. Without that, FLAG_UPDATE_CURRENT would
        // rewrite an earlier notification's intent.
        val notificationId = Random().nextInt()
        val conversationIdText = remoteMessage.data["conversation_id"]
        if (conversationIdText != null) {
            val conversationId = UUID.fromString(conversationIdText)
            // This is null for data-only messages, and the title, body and channel then fall back
            // through the safe calls below.
            val notification = remoteMessage.notification
            val coreConfiguration = CoreConfiguration(
                URL(System.getProperty("messaging.url", "https://messaging.example")),
                "YOUR_ORGANIZATION_ID",
                "App",
                false
            )

            val configuration = UIConfiguration(
                coreConfiguration,
                conversationId
            )
            val intent = UIClient.Factory.instance().create(configuration).conversationIntent(this)
            // The intent is added with its parent stack, so Back from the conversation goes
            // through the parent activities declared in the manifest.
            val pendingIntent = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(notificationId, NotificationCompat.Builder(this, manager.getOrCreateChannel(notification?.channelId, this).orEmpty())
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(notification?.title)
                .setContentText(notification?.body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build())
        } else {
            // Any failure while CleverTap parses or builds the notification is caught, so it
            // cannot escape onMessageReceived.
            try {
                if (!remoteMessage.data.isEmpty()) {
                    // CleverTap reads the push as a Bundle, so each data entry is copied in as a
                    // string.
                    val extras = Bundle()
                    for ((key, value) in remoteMessage.data) {
                        extras.putString(key, value)
                    }
                    val isCleverTapNotification =
                        CleverTapAPI.getNotificationInfo(extras).fromCleverTap
                    if (isCleverTapNotification) {
                        com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler()
                            .createNotification(applicationContext, remoteMessage)
                    }
                }
            } catch (e: Throwable) {
                // Suppress the exception
            }
        }
    }

    override fun onNewToken(token: String) {
        // Registration runs as a coroutine on the main dispatcher. If the service is destroyed
        // first, the cancelled job stops it.
        scope.launch {
            ConversationSource.registerDeviceToken(applicationContext, token)
        }
    }
}
