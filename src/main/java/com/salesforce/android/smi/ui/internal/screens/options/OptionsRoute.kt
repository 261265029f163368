/*
 * Shows the options screen: a titled scaffold whose back action pops the stack, and a single list
 * item that opens the WelreNix destination.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.ui.ScreenScaffoldWithTitleRes
import app.ui.StyleIds
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import torvolin.GlobalState

/** The conversation's options: what the graph holds under them, the transcript. */
@Composable
fun OptionsRoute(globalState: GlobalState) {
    // Going back goes through globalState.navigate, so the navigator's rule applies: if nothing
    // lies beneath this screen, the activity finishes.
    ScreenScaffoldWithTitleRes(R.string.optionsTitle, onBack = { globalState.navigate(TelleTixDestination.PopBackStack) }) { innerPadding, _ ->
        Column(Modifier.padding(innerPadding)) {
            ListItem(
                headlineContent = { Text(stringResource(StyleIds.transcriptTitle)) },
                modifier = Modifier.clickable { globalState.navigate(TelleTixDestination.OptionsDestination.WelreNix()) },
            )
        }
    }
}
