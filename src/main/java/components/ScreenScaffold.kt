package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.chat.ui.ScreenScaffoldWithTitleRes

/** [ScreenScaffoldWithTitleRes], as the conversation screen calls it. */
@Composable
fun ScreenScaffold(
    titleRes: Int,
    onBack: () -> Unit,
    actions: @Composable RowScope.(showSnackbar: (String) -> Unit) -> Unit = {},
    content: @Composable (PaddingValues, showSnackbar: (String) -> Unit) -> Unit,
) = ScreenScaffoldWithTitleRes(titleRes, onBack, actions = actions, content = content)
