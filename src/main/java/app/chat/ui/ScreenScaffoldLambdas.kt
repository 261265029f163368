/*
 * Holds composable lambdas: four emit no UI, and lambda5 builds a ScreenScaffold from two of them
 * plus a back action that does nothing.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import m1.h0_2
import m1.p0_2

object ScreenScaffoldLambdas {
    val lambda1: @Composable p0_2.(it: (Any?) -> Unit) -> Unit =
        { }

    val lambda2: @Composable p0_2.(it: (Any?) -> Unit) -> Unit =
        { }

    val lambda3: @Composable p0_2.(it: (Any?) -> Unit) -> Unit =
        { }

    val lambda4: @Composable (h0_2, (Any?) -> Unit) -> Unit =
        { _, _ -> }

    val lambda5: @Composable () -> Unit =
        {
            ScreenScaffold(
                title = "Title Text",
                onBackClick = EmptyActionLambda,
                floatingActionButton = lambda3,
                content = lambda4
            )
        }
}

// No-op back action used by the sample scaffold
private object EmptyActionLambda : Function0<Unit> {
    /**
     * Returns at once, so the one shared instance can be passed wherever a no-argument Unit
     * callback is needed.
     */
    override fun invoke() {
    }
}
