/*
 * Reports to JavaScript which apps from a fixed list of package names are installed.
 * checkInstalledApps walks packageNames and asks the PackageManager for each one's launch intent.
 * It then resolves the promise with a map from package name to whether that intent exists. The
 * promise is resolved on every call and never rejected. The map holds one boolean key per distinct
 * package name.
 */
package com.oblatra.kuber

import android.content.Intent
import android.content.pm.PackageManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class SendIntentModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "SendIntentModule"
    }

    // List of package names to check
    private val packageNames = arrayOf(
        "com.wrx.wazirx",
        "com.coindcx.btc",
        "com.mudrexmobile",
        "com.lemonn.app",
        "com.zerodha.coin",
        "com.nextbillion.groww",
        "com.binance.dev",
        "in.upstox.app",
        "in.indwealth",
        "com.paytmmoney",
        "com.bybit.app",
        "com.kubi.kucoin",
        "zebpay.Application",
        "com.deltaexchangeindia",
        "com.google.android.apps.nbu.paisa.user",
        "com.phonepe.app",
        "net.one97.paytm",
        "in.org.npci.upiapp",
        "in.amazon.mShop.android.shopping",
        "com.dreamplug.androidapp",
        "com.hdfcbank.payzapp",
        "com.csam.icici.bank.imobile",
        "com.mobikwik_new",
        "com.freecharge.android",
        "com.sbi.lotusintouch",
        "com.axis.mobile",
        "com.Version1",
        "com.idfcfirstbank.optimus",
        "com.indusind.indie",
        "com.fss.indus",
        "com.kotak811mobilebankingapp.instantsavingsupiscanandpayrecharge",
        "com.infrasoft.uboi",
        "org.altruist.BajajExperia",
        "com.myairtelapp",
        "com.jio.myjio",
        "com.whatsapp",
        "com.naviapp",
        "money.super.payments",
        "money.jupiter",
        "com.postpe.app",
        "com.epifi.paisa",
        "com.fampay.in",
        "com.bankofbaroda.upi",
        "com.bankofbaroda.mconnect",
        "com.mgs.hsbcupi",
        "in.irisbyyes.app",
        "com.canarabank.mobility",
        "com.fedmobile",
        "com.rblbank.mobank",
        "com.SIBMobile",
        "com.dbs.in.digitalbank"
    )

    /**
     * getLaunchIntentForPackage returns null both when a package is absent and when it has no
     * launcher Activity, so an installed app without one reports false. On Android 11 and later,
     * package visibility rules also make packages not declared in the manifest's queries look
     * absent.
     */
    @ReactMethod
    fun checkInstalledApps(promise: Promise) {
        val pm: PackageManager? = reactApplicationContext.packageManager
        val installedApps: WritableMap = Arguments.createMap()

        for (packageName in packageNames) {
            val intent: Intent? = pm!!.getLaunchIntentForPackage(packageName)
            // For example, a device with only com.whatsapp installed yields com.whatsapp true and
            // every other key false.
            installedApps.putBoolean(packageName, intent != null)
        }

        promise.resolve(installedApps)
    }
}
