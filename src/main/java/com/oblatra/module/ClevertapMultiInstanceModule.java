/*
 * Registers three CleverTap accounts with the SDK. createCTInstances builds the account id and
 * token pairs into a list and hands it to initialiseCleverTapInstance, which turns each pair into
 * an instance config tied to the application and asks the SDK for an instance.
 */
package com.oblatra.module;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.oblatra.kuber.MainApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.ArrayList;

public class ClevertapMultiInstanceModule extends ReactContextBaseJavaModule {
    private final MainApplication context;
    private ResponseData responseData;

    public ClevertapMultiInstanceModule(MainApplication context) {
        this.context = context;

    }

    /**
     * Accounts are registered in list order, first to third; nothing is returned, and the
     * instances live in the SDK.
     */
    public void createCTInstances() {
        ArrayList<CleverTapAccount> cleverTapAccounts = new ArrayList<>();
        CleverTapAccount ctAccount1 = new CleverTapAccount("CLEVERTAP_ACCOUNT_ID_1", "CLEVERTAP_TOKEN_1");
        cleverTapAccounts.add(ctAccount1);
        CleverTapAccount ctAccount2 = new CleverTapAccount("CLEVERTAP_ACCOUNT_ID_2", "CLEVERTAP_TOKEN_2");
        cleverTapAccounts.add(ctAccount2);
        CleverTapAccount ctAccount3 = new CleverTapAccount("CLEVERTAP_ACCOUNT_ID_3", "CLEVERTAP_TOKEN_3");
        cleverTapAccounts.add(ctAccount3);
        initialiseCleverTapInstance(cleverTapAccounts);

    }

    public void initialiseCleverTapInstance(ArrayList<CleverTapAccount> accountList) {
        for (CleverTapAccount account : accountList) {
            CleverTapInstanceConfig config = CleverTapInstanceConfig.createInstance(context, account.accountId, account.token);
            // The returned instance is not kept here; an empty list registers nothing.
            CleverTapAPI.instanceWithConfig(this.context, config);
        }
    }


    @Override
    public String getName() {
        return "ClevertapMultiInstanceModule";
    }
}
