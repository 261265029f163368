/*
 * Turns navigation requests into NavHostController calls. Going back with nothing beneath, a pop
 * that fails, or Close finishes the hosting activity, which exit finds by unwrapping the
 * controller's context.
 */
package com.salesforce.android.smi.ui.internal.navigation

import android.app.Activity
import android.content.ContextWrapper
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/** Moves between the conversation's destinations on [navController]; leaving the first one, or Close, ends the activity. */
internal class NavHostTelleTixNavigator(
    private val navController: NavHostController,
    coroutineScope: CoroutineScope,
    leadingDelay: Int,
) : TelleTixNavigator(navController, coroutineScope, leadingDelay) {

    override fun performNavigation(destination: TelleTixDestination) {
        when (destination) {
            // With no previous entry, the current screen is the first one, so going back leaves
            // the conversation instead of emptying the stack.
            TelleTixDestination.PopBackStack ->
                if (navController.previousBackStackEntry == null || !navController.popBackStack()) exit()
            is TelleTixDestination.Close -> exit()
            is TelleTixDestination.Start -> navController.navigate(destination.toDestinationPath) {
                // Clears the whole graph, so after Start the back stack holds only the new start
                // screen.
                popUpTo(navController.graph.id) { inclusive = true }
            }
            // Back to the conversation that the stack holds, not a second one on top.
            is TelleTixDestination.TelleTix -> navController.navigate(destination.toDestinationPath) {
                popUpTo(destination.toRoutePath)
                launchSingleTop = true
            }
            else -> navController.navigate(destination.toDestinationPath) { launchSingleTop = true }
        }
    }

    private fun exit() {
        var context = navController.context
        // Unwrapping stops at the first Activity. If the chain holds none, nothing is finished.
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        (context as? Activity)?.finish()
    }
}
