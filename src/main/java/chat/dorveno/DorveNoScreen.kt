/*
 * Shows a form screen in Compose and wires it to a view model. DorveNoRoute builds a
 * DorveNoViewModel once per owner from the shared state's form fields and terms. It collects the
 * view model's view mode, visible fields and submitted flags and passes them to the stateless
 * DorveNoScreen. A submit shows validation errors before submitting. When the view model reports a
 * result, its listener records a status on the shared state, then calls onSubmitted. DorveNoScreen
 * picks the back action and icon from the view mode and hides the submit button on the receipt
 * view.
 */
package chat.dorveno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ui.ScreenScaffoldWithTitleRes
import app.ui.StyleIds
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import torvolin.GlobalState
import dorveno.ui.SubmitButton
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import ui.theme.branding
import ui.theme.icons

/**
 * The default callbacks read globalState each time they run: a submit goes to Start, a close pops
 * the back stack and an exit uses the global exit handler.
 */
@Composable
public fun DorveNoRoute(
    globalState: GlobalState,
    dorveNoMode: TelleTixDestination.DorveNo.DorveNoMode,
    sharedViewModel: DorveNoSharedState,
    onSubmitted: () -> Unit = {
        globalState.navigate(TelleTixDestination.Start())
    },
    onClose: () -> Unit = {
        globalState.navigate(TelleTixDestination.PopBackStack)
    },
    onExit: () -> Unit = globalState.onExit,
    openUrl: (String) -> Unit
) {
    // The factory runs only when no DorveNoViewModel exists yet for this owner, so later changes
    // to dorveNoMode or sharedViewModel do not reach an existing instance.
    val dorveNoViewModel: DorveNoViewModel = viewModel<DorveNoViewModel>(
        factory = object : ViewModelProvider.Factory {
            // ViewMode.valueOf throws IllegalArgumentException if dorveNoMode's name matches no
            // ViewMode constant.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because this factory returns a DorveNoViewModel whatever
                // modelClass is requested.
                @Suppress("UNCHECKED_CAST")
                return DorveNoViewModel(
                    allDorveNoFields = sharedViewModel.formFields(),
                    termsAndConditions = sharedViewModel.termsAndConditions(),
                    initialViewMode = ViewMode.valueOf(dorveNoMode.name),
                    chatActivityRenderMode = globalState.renderMode,
                    onFormSubmitResultListener = {
                        if (dorveNoMode == TelleTixDestination.DorveNo.DorveNoMode.SubmissionReceipt) {
                            // Whichever branch runs, onSubmitted is called after the shared status
                            // is set, so navigation happens with the status already recorded.
                            sharedViewModel.setSubmissionStatus(DorveNoSharedState.SubmissionStatus.Unsubmitted)
                        } else {
                            sharedViewModel.setSubmissionStatus(DorveNoSharedState.SubmissionStatus.Submitted)
                        }
                        onSubmitted()
                    },
                    conversation = globalState.conversationClient.entries,
                ) as T
            }
        }
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // submit handler runs showValidationErrors before submitForm.
    DorveNoScreen(
        viewMode = dorveNoViewModel.dorveNoViewMode.collectAsStateWithLifecycle().value,
        visibleFields = dorveNoViewModel.visibleFields.collectAsStateWithLifecycle().value,
        isSubmitEnabled = dorveNoViewModel.submitted.collectAsStateWithLifecycle().value,
        onSubmitForm = {
            dorveNoViewModel.showValidationErrors()
            dorveNoViewModel.submitForm()
        },
        onClose = onClose,
        onExit = onExit,
        openUrl = openUrl
    )
}

/**
 * Holds no state of its own; every value and action comes from the caller, such as DorveNoRoute.
 */
@Composable
public fun DorveNoScreen(
    viewMode: ViewMode,
    visibleFields: List<FormField>,
    isSubmitEnabled: Boolean,
    onSubmitForm: () -> Unit,
    onClose: () -> Unit,
    onExit: () -> Unit,
    openUrl: (String) -> Unit
) {
    // Both the back action and the icon depend on whether the mode is ConversationStart. In that
    // mode, back calls onExit and shows the back icon; in every other mode, back calls onClose and
    // shows the close icon.
    ScreenScaffoldWithTitleRes(
        titleRes = StyleIds.dorveNoTitle,
        onBack = {
            if (viewMode != ViewMode.ConversationStart) {
                onClose()
            } else {
                onExit()
            }
        },
        navigationIcon = if (viewMode != ViewMode.ConversationStart) {
            MaterialTheme.icons.closeIcon()
        } else {
            MaterialTheme.icons.backIcon()
        },
        containerColor = MaterialTheme.branding.colors.background
    ) { innerPadding, _ ->
        val keyboardController = LocalSoftwareKeyboardController.current
        // Hides the soft keyboard before submitting. If no keyboard controller is available, the
        // submit still runs.
        fun onSubmitClick() {
            keyboardController?.hide()
            onSubmitForm.invoke()
        }

        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the field list all the height left over, which pushes the submit
            // button to the bottom of the outer column.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DorveNoFieldList(
                    formFields = visibleFields,
                    isSubmitEnabled = isSubmitEnabled,
                    viewMode = viewMode,
                    openUrl = openUrl
                )
            }
            // Only the SubmissionReceipt mode hides the button; every other mode shows it.
            SubmitButton(
                visible = viewMode != ViewMode.SubmissionReceipt,
                onSubmitClick = {
                    onSubmitClick()
                }
            )
        }
    }
}
