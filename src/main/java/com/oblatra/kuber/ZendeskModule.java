/*
 * Bridges React Native calls to a chat messaging host and its identity manager. initialize sets a
 * token, initializes the host with a channel key and, on success, shows the chat screen. logout
 * clears the token and logs the user out. Each JavaScript promise is carried into the asynchronous
 * callbacks so it settles with the real outcome. showChat fetches the host's singleton and is
 * reached only from the initialize success callback, after setup has finished.
 */
package com.oblatra.kuber;

import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import kotlin.Unit;

import messaging.ChatSessionInfo;
import messaging.ConversationFlowHost;
import messaging.FailureCallback;
import messaging.SuccessCallback;

import messagingconfig.ChatConfigBuilder;

import identity.IdentityManager;

public class ZendeskModule extends ReactContextBaseJavaModule {
    /**
     * Used as the Android context both for host initialization and for opening the messaging
     * screen.
     */
    private final ReactApplicationContext reactContext;

    public ZendeskModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void initialize(String channelKey, String jwt, final String conversationId, final Promise promise) {
        try {
            // A null jwt leaves any earlier token in place, but setup still goes ahead.
            if (jwt != null) {
                IdentityManager.setToken(jwt);
            }

            // The promise is rejected on a null channel key, an initialization failure or a thrown
            // exception. On success it passes to showChat, which resolves it once the screen is shown,
            // or rejects it if opening the screen throws.
            if (channelKey != null) {
                // Returns at once; the promise waits on whichever callback fires, and the config
                // builder is passed without further settings.
                ConversationFlowHost.initialize(reactContext, channelKey, new SuccessCallback<ConversationFlowHost>() {
                    @Override
                    public void onSuccess(ConversationFlowHost host) {
                        showChat(conversationId, promise);
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        promise.reject(throwable);
                    }
                }, new ChatConfigBuilder());
            } else {
                // Rejects with a plain message rather than an exception.
                promise.reject("Channel key is null");
            }
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void logout(Promise promise) {
        try {
            // The promise settles with the outcome of the logout, or is rejected if a call here throws.
            IdentityManager.setToken("");
            // The token is cleared before logging out, so it stays empty even if the logout then
            // fails.
            ConversationFlowHost.getInstance().logoutUser(new SuccessCallback<Unit>() {
                @Override
                public void onSuccess(Unit unit) {
                    promise.resolve(null);
                }
            }, new FailureCallback() {
                @Override
                public void onFailure(Throwable throwable) {
                    promise.reject(throwable);
                }
            });
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    /**
     * Not a ReactMethod, so JavaScript reaches it only through initialize.
     */
    public void showChat(String conversationId, Promise promise) {
        try {
            // NEW_TASK is required because the screen is started from an application context
            // rather than from an activity.
            ConversationFlowHost.getInstance().getMessaging().showMessaging(reactContext, Intent.FLAG_ACTIVITY_NEW_TASK);
            if (conversationId != null) { // launch particular conversation if value is found
                // Both callbacks are empty, so whether the conversation opened is never reported
                // to JavaScript.
                ConversationFlowHost.getInstance().openConversation(conversationId, new SuccessCallback<ChatSessionInfo>() {
                    @Override
                    public void onSuccess(ChatSessionInfo chatSessionInfo) {

                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
            // Resolves right after the screen is requested, without waiting for openConversation
            // to finish.
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @Override
    public String getName() {
        // Name JavaScript uses to find this module.
        return "ZendeskModule";
    }
}
