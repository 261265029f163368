/*
 * Passes navigation requests through a Debouncer before handing them to the subclass's
 * performNavigation, and logs each move. navigate only emits into the Debouncer on the given
 * scope. navigateTo runs when the Debouncer calls flowDispatcher. It skips a destination whose
 * filled path equals the current route, records the route being left, then delegates. A
 * destination-changed listener on the NavController logs the outcome using that recorded route.
 */
package com.salesforce.android.smi.ui.internal.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.salesforce.android.smi.common.api.Result
import debounce.Debouncer
import kotlinx.coroutines.CoroutineScope
import java.util.logging.Level
import java.util.logging.Logger

internal abstract class TelleTixNavigator(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    leadingDelay: Long
) {

    constructor(navController: NavController, coroutineScope: CoroutineScope, leadingDelay: Int) : this(
        navController = navController,
        coroutineScope = coroutineScope,
        leadingDelay = leadingDelay.toLong()
    )

    /**
     * Tag for logging
     */
    private val logTag = javaClass.name

    protected val logger: Logger = Logger.getLogger(logTag)

    private var previousPath: String? = null

    private fun logNavigated(
        controller: NavController,
        entry: NavDestination,
        args: Bundle?
    ) {
        logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousPath")
    }

    /**
     * Runs after logger and previousPath are set, since a NavController listener may be called at
     * once when a destination already exists.
     */
    init {
        navController.addOnDestinationChangedListener(::logNavigated)
    }

    private val destinationQueue =
        Debouncer<TelleTixDestination>(
            ms = leadingDelay,
            flowDispatcher = { destination ->
                navigateTo(destination)
                Result.Success(Unit)
            }
        )

    private fun navigateTo(destination: TelleTixDestination) {
        if (destination.toDestinationPath == currentRoute) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }
        logger.log(Level.INFO, "Navigating to: ${destination.toDestinationPath} from: $currentRoute")
        // Saved before performNavigation so the listener's log reports the route just left.
        previousPath = currentRoute
        performNavigation(destination)
    }

    protected abstract fun performNavigation(destination: TelleTixDestination)

    open fun navigate(destination: TelleTixDestination) {
        destinationQueue.emit(coroutineScope, destination)
    }

    val currentRoute: String?
        get() = navController.currentDestination?.route
}
