package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.welrenix.WelreNixRoute
import com.salesforce.android.smi.ui.internal.screens.options.OptionsRoute
import com.salesforce.android.smi.ui.internal.screens.telletix.TelleTixRoute
import telletix.TelleTixViewModel
import torvolin.GlobalState

/** The conversation screens' navigation graph, over one view model that they share; the options hold the transcript. */
object e_2 {
    @Composable
    fun b(globalState: GlobalState) {
        val sharedViewModel = viewModel { TelleTixViewModel(globalState) }
        val start = TelleTixDestination.Start()
        NavHost(globalState.navController, startDestination = start.toRoutePath) {
            composable(start.toRoutePath, start.args) { TelleTixRoute(it, globalState, sharedViewModel) }
            val options = TelleTixDestination.OptionsDestination.Options()
            navigation(options.toRoutePath, TelleTixDestination.OptionsDestination.toRoutePath) {
                composable(options.toRoutePath) { OptionsRoute(globalState) }
                composable(TelleTixDestination.OptionsDestination.WelreNix().toRoutePath) { WelreNixRoute(globalState) }
            }
        }
    }
}
