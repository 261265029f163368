/*
 * Opens a URL in a Custom Tab and falls back to a plain view intent. openUrl logs the URL, looks
 * up a Custom Tabs package, builds an intent that shows the page title and keeps the URL bar
 * visible, then launches it in that package. If no package is found or any step throws, the URI
 * goes to openWithDefaultApp, which starts an activity only from an Activity context.
 */
package app.chat.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import app.ui.AttrIds
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

private val logger: Logger = Logger.getLogger("CustomTab")

private fun URL.toUri(): Uri = Uri.parse(toString())

fun openUrl(context: Context, url: URL): Unit? {
    return try {
        logger.log(Level.INFO, "Launching url in custom tab: $url")
        // With an empty list of preferred packages, the lookup gives null when no installed
        // package qualifies, which sends the launch to the default app.
        val customTabsPackages =
            CustomTabsClient.getPackageName(
                context,
                Collections.emptyList(),
            )
        val builder =
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setUrlBarHidingEnabled(false)
                .setInstantAppsEnabled(true)

                .setStartAnimations(context, AttrIds.attrFirst, 0)
                .setExitAnimations(context, 0, AttrIds.attrSecond)

        val customTabs: CustomTabsIntent = builder.build()
        if (customTabsPackages != null) {
            customTabs.intent.setPackage(customTabsPackages)
            customTabs.launchUrl(context, url.toUri())
        } else {
            openWithDefaultApp(context, url.toUri())
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
        openWithDefaultApp(context, url.toUri())
    }
}

/**
 * Gives Unit after starting the activity or after logging a launch failure, and null only when
 * context is not an Activity.
 */
private fun openWithDefaultApp(
    context: Context,
    uri: Uri,
): Unit? {
    return try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        if (context is Activity) {
            val intent =
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                }
            context.startActivity(intent)
        } else {
            null
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
        Unit
    }
}
