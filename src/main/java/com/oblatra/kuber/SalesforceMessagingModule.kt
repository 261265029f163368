/*
 * Exposes two React Native methods that open the messaging SDK's conversation screen on the
 * current Activity. Each method builds a CoreConfiguration from a service URL, org ID and app
 * name. It pairs that with a conversation UUID in a UIConfiguration and hands the result to
 * UIClient.Factory to launch the screen. openConversationActivity first registers a hidden
 * pre-chat values provider on a ConversationSource client built from the same UIConfiguration, so
 * the user's details fill the pre-chat fields. Any exception, such as a null current Activity or a
 * malformed URL or UUID, is caught and only printed.
 */
package com.oblatra.kuber

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.UIClient
import conversation.ConversationSource
import conversation.PreChatValuesProvider
import java.net.URL
import java.util.UUID

class SalesforceMessagingModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript reaches this module under this exact name through NativeModules.
     */
    override fun getName(): String = "SalesforceMessagingModule"

    /**
     * Every argument arrives nullable from JavaScript. apiUrl must parse as a URL, and orgId and
     * name must be non-null. If uid is given, it must be a valid UUID string. Otherwise the catch
     * block swallows the failure and no screen opens.
     */
    @ReactMethod
    fun openConversationActivity(
        apiUrl: String?,
        orgId: String?,
        name: String?,
        uid: String?,
        email: String? ,
        fullName: String?,
        user_uuid: String?,
        mobile_no: String?
    ) {
        try {
            val coreConfig = CoreConfiguration(
                URL(apiUrl), orgId!!, name!!,
                false
            )

            // The same uid gives the same conversation ID on every call, while a null uid gives a
            // fresh random ID each time.
            val conversationId = if (uid != null) {
                UUID.fromString(uid)
            } else {
                UUID.randomUUID()
            }
            val uiConfig = UIConfiguration(
                coreConfig,
                conversationId,
                false
            )

            val coreClient = ConversationSource.getInstance()

            // Fills the pre-chat fields with the user's details before the conversation starts
            coreClient.create(reactContext.currentActivity!!,uiConfig).registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
                // Edits the given fields in place and returns the same list. Fields whose names
                // match none of the four cases pass through untouched.
                override suspend fun setValues(input: List<PreChatField>): List<PreChatField> {
                    for (field in input){
                        // A null email or fullName falls back to a fixed placeholder. UUID and
                        // Mobile are left as they were when their arguments are null.
                        if (field.name == "Emai_cus"){
                                field.userInput = email ?: "nonregistereduser@users.example"

                        } else if (field.name == "Name"){
                            field.userInput = fullName ?: "Non Registered User"
                        } else if(field.name == "UUID" ){
                                if (user_uuid != null){
                                    field.userInput = user_uuid
                                }
                        } else if (field.name == "Mobile"){
                            if (mobile_no != null){
                                field.userInput = mobile_no
                            }
                        }
                    }
                    return input

                }
            })

            // Built from the same uiConfig as the pre-chat client, so both use one conversation
            // ID.
            val activityLauncher = UIClient.Factory.instance()
                .create(uiConfig)

            activityLauncher.openConversation(reactContext.currentActivity!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the conversation whose ID comes from a notification. The URL is read from the
     * messaging.url system property with a fixed fallback, and the org ID and app name are fixed
     * strings. UUID.fromString throws IllegalArgumentException on a malformed ID, which is caught
     * and printed. No pre-chat provider is registered here, and UIConfiguration's default is used
     * for its third argument.
     */
    @ReactMethod
    fun openChatFromNotification(conversationID: String) {
        try {
            // --- Core configuration
            val coreConfig = CoreConfiguration(
                URL(System.getProperty("messaging.url", "https://chat.example")),
                "YOUR_ORG_ID",                                                      // Org ID
                "App",                                 // App name
                false
            )

            // --- Conversation ID taken from the notification
            val conversationId = UUID.fromString(conversationID)

            // --- UI configuration ---
            val uiConfig = UIConfiguration(
                coreConfig,
                conversationId,
            )

            // --- Launch conversation activity ---
            val activityLauncher = UIClient.Factory.instance().create(uiConfig)
            activityLauncher.openConversation(reactContext.currentActivity!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
