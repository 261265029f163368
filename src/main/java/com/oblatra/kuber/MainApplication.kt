/*
 * Application entry point that configures React Native, GraphQL and CleverTap. The React Native
 * host combines the autolinked packages with the app's own, loads its script through CodePush, and
 * runs with Hermes and without the new architecture. The Apollo client is built lazily, with HTTP
 * for queries and a WebSocket transport for subscriptions. onCreate first builds the client when
 * it creates RealTimeDataStoreTicker, then creates the extra CleverTap instances and installs the
 * push template handler.
 */
package com.oblatra.kuber

import android.content.Context
import android.content.res.Configuration

import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.oblatra.kuber.realTimeTextComponent.RealTimeTextPackage
import com.oblatra.kuber.store.RealTimeDataStoreTicker
import com.oblatra.kuber.store.SessionDataBridgePackage
import com.oblatra.module.ChangeIconPackage
import com.oblatra.module.CollapsibleTabPackage
import com.oblatra.module.CoreNativePackage
import com.oblatra.module.CSRestartPackage
import com.oblatra.module.ClevertapMultiInstanceModule
import com.oblatra.module.NativeModulesPackage
import com.oblatra.module.PlayServicesPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush

import java.util.ArrayList

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper

import we.BaseApplication

class MainApplication : BaseApplication(), ReactApplication {

    /**
     * The Expo wrapper surrounds the default host, and reactHost below builds on this wrapped
     * host.
     */
    override val reactNativeHost: ReactNativeHost = ReactNativeHostWrapper(
        this, object : DefaultReactNativeHost(this) {
            override fun getPackages(): ArrayList<ReactPackage> =
                PackageList(this).packages.apply {
                    add(SslPinningPackage())
                    add(CustomReactPackage())
                    add(NativeModulesPackage())
                    add(CSRestartPackage())
                    add(PlayServicesPackage())
                    add(CoreNativePackage())
                    add(ZendeskPackage())
                    add(SalesforceMessagingPackage())
                    add(TextCopyPackage())
                    add(ChangeIconPackage())
                    add(PhoneHintPackage())
                    add(SendIntentPackage())
                    add(SessionDataBridgePackage())
                    add(RealTimeTextPackage())
                    add(CollapsibleTabPackage())
                }

            override fun getJSMainModuleName(): String = "index"
            // With developer support off, the app does not load its script from a dev server.
            override fun getUseDeveloperSupport(): Boolean = false
            override fun getJSBundleFile(): String {
                // CodePush returns the path of a downloaded update bundle, or the bundled asset
                // when no update is installed.
                return CodePush.getJSBundleFile()
            }
            override val isNewArchEnabled: Boolean = false
            override val isHermesEnabled: Boolean = true
        }
    )

    /**
     * Computed on every read rather than stored in a field.
     */
    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    /**
     * Null until onCreate; this field keeps the ticker referenced for the lifetime of the
     * application.
     */
    private var realTimeDataUpdater: RealTimeDataStoreTicker? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
    }

    /**
     * Built on first access, which is the RealTimeDataStoreTicker construction in onCreate. Both
     * URLs come from system properties, with example hosts as the defaults. Subscriptions use a
     * WebSocket with the graphql-ws protocol to the second URL.
     */
    private val apolloClient: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(System.getProperty("graphql.url", "https://graphql-api.example/graphql"))
            .subscriptionNetworkTransport(
                WebSocketNetworkTransport.Builder()
                    .serverUrl(System.getProperty("graphql.ws.url", "wss://graphql-api.example/wsgraphql"))
                    .protocol(GraphQLWsProtocol.Factory())
                    .build()
            )
            .build()
    }

    /**
     * Constructed during field initialization, before onCreate, but its instances are created only
     * later in onCreate.
     */
    private val clevertapMultiInstance = ClevertapMultiInstanceModule(this)

    override fun onCreate() {
        
        // Registered before super.onCreate, so the CleverTap lifecycle callbacks are in place
        // before BaseApplication's startup runs.
        ActivityLifecycleCallback.register(this)

        super.onCreate()
        // Native libraries must be loadable before the Expo dispatcher and any React code run.
        SoLoader.init(this, true)
        realTimeDataUpdater = RealTimeDataStoreTicker(apolloClient)

        ApplicationLifecycleDispatcher.onApplicationCreate(this)

        // Sets up the extra CleverTap instances; the notification handler below is then set
        // globally on CleverTapAPI.
        clevertapMultiInstance.createCTInstances()
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
    }

    private fun initializeFlipper(context: Context, reactInstanceManager: ReactInstanceManager) {}
}
