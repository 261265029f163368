/*
 * Renders one form section as a centered column: a title, an optional hint, and a scrollable,
 * branded box holding the input field with any validation error. One remembered ScrollState and
 * coroutine scope are shared by two triggers that push the box to its bottom: a global layout
 * listener on the host View's tree observer, and the callback handed to FormInputField. The
 * listener lives in a DisposableEffect keyed on the observer, so it is added once per observer and
 * removed when the composable leaves or the observer changes.
 */
package app.forms

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import app.ui.StyleIds
import ui.theme.SmiDimens
import ui.theme.getBranding
import app.ui.form.FormInputField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?
) {
    // Remembered across recompositions, so the layout listener and the field callback read and
    // move the same scroll position.
    val scrollState: ScrollState = rememberScrollState()
    // scrollTo suspends, so the non-suspending listener and callback need this composition-bound
    // scope to launch it. Its jobs are cancelled when the composable leaves the composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val view: View = LocalView.current
    // Taken from the View that hosts the composition and used as the effect key, so a different
    // observer re-registers the listener.
    val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver

    // Keeps the section scrolled to its end whenever the layout changes.
    DisposableEffect(viewTreeObserver) {
        // Fires after each global layout pass of the whole view tree, so it also reacts to layout
        // changes outside this section.
        val listener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Nothing is launched when the box is already at its end. For example, when
                    // the content fits, maxValue is 0 and canScrollForward is false.
                    if (scrollState.canScrollForward) {
                        coroutineScope.launch {
                            scrollState.scrollTo(scrollState.maxValue)
                        }
                    }
                }
            }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener stops it from outliving the composable and touching a stale scroll
        // state.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SmiDimens.sectionSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only SingleInputSection is handled, and any other section kind leaves the column empty.
        when (section) {
            is InputSection.SingleInputSection -> {
                val input: Input = section.input
                // Nullable, and only an explicit true uses the required format, so null and false
                // both show the plain title.
                val isRequired: Boolean? = input.required

                Text(
                    text =
                        if (isRequired == true)
                            stringResource(
                                id = StyleIds.requiredLabelFormat,
                                input.label.title
                            )
                        else
                            input.label.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SmiDimens.labelPadding()),
                    color = MaterialTheme.getBranding().colors().inputTitleText(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )

                // The hint row is left out entirely when hintText is null.
                input.hintText?.let { hint ->
                    Text(
                        text = hint,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SmiDimens.labelPadding()),
                        color = MaterialTheme.getBranding().colors().inputHintText(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // fillMaxSize gives the box the remaining height, and verticalScroll lets its
                // content grow past that height while the shared scrollState tracks the overflow.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.getBranding().colors().inputBackground())
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopStart
                ) {
                    FormInputField(
                        input = input,
                        validationError = validationError
                    ) {
                        // Runs the same scroll-to-end step as the layout listener whenever
                        // FormInputField invokes its trailing callback.
                        if (scrollState.canScrollForward) {
                            coroutineScope.launch {
                                scrollState.scrollTo(scrollState.maxValue)
                            }
                        }
                    }
                }
            }
        }
    }
}
