/*
 * Builds the graph on the global state's controller. Each destination object supplies its route
 * pattern and arguments, and the options and WelreNix screens sit in a nested graph.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.attachments.AttachmentViewerRoute
import app.chat.support.openUrl
import app.forms.FormRoute
import app.welrenix.WelreNixRoute
import chat.dorveno.DorveNoRoute
import java.net.URL
import com.salesforce.android.smi.ui.internal.screens.options.OptionsRoute
import com.salesforce.android.smi.ui.internal.screens.telletix.TelleTixRoute
import telletix.TelleTixViewModel
import torvolin.GlobalState

/** The conversation screens' navigation graph, over one view model that they share; the pre-chat form comes before the conversation when it asks for one, and the options hold the transcript, an attachment opens in the viewer and a form message in its form. */
object TelleTixNavHost {
    @Composable
    fun Content(globalState: GlobalState) {
        // This is called outside NavHost, so the view model belongs to the enclosing owner and not
        // to a destination. Every route below receives this same instance.
        val sharedViewModel = viewModel { TelleTixViewModel(globalState) }
        val start = TelleTixDestination.Start()
        // The start route comes from a default Start destination, so startDestination and the
        // first composable's pattern always match.
        NavHost(globalState.navController, startDestination = start.toRoutePath) {
            composable(start.toRoutePath, start.args) { TelleTixRoute(it, globalState, sharedViewModel) }
            val dorveNo = TelleTixDestination.DorveNo()
            composable(dorveNo.toRoutePath, dorveNo.args) { entry ->
                val context = LocalContext.current
                DorveNoRoute(
                    globalState,
                    TelleTixDestination.DorveNo.DorveNoMode.fromString(entry.arguments?.getString("mode")),
                    sharedViewModel,
                    openUrl = { url -> openUrl(context, URL(url)) },
                )
            }
            val form = TelleTixDestination.Form()
            // A missing entryId reaches FormRoute as null. The form moves on through
            // globalState::navigate instead of the controller.
            composable(form.toRoutePath, form.args) { FormRoute(it.arguments?.getString("entryId"), sharedViewModel, globalState::navigate) }
            val viewer = TelleTixDestination.AttachmentViewer()
            composable(viewer.toRoutePath, viewer.args) { AttachmentViewerRoute(it, globalState, sharedViewModel) }
            val options = TelleTixDestination.OptionsDestination.Options()
            // The nested graph starts at the options screen, so navigating to OptionsDestination's
            // route opens the options first.
            navigation(options.toRoutePath, TelleTixDestination.OptionsDestination.toRoutePath) {
                composable(options.toRoutePath) { OptionsRoute(globalState) }
                composable(TelleTixDestination.OptionsDestination.WelreNix().toRoutePath) { WelreNixRoute(globalState) }
            }
        }
    }
}
