/*
 * Builds the form screen from the current conversation entry. It creates a view model factory that
 * sends forms through the conversation view model, obtains the form view model with it, stores
 * that view model on the fragment and renders the screen with a dismiss callback.
 */
package com.salesforce.android.smi.ui.internal.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

internal class FormScreenContent(private val fragment: FormMessageFragment, private val entryState: State<UIConversationEntry>) {

    @Composable
    fun content() {
        val factory = FormMessageViewModel.Factory
        val entry = entryState.value
        val reference = SendFormReference(fragment.conversationViewModel)
        val formFactory = factory.provideFactory(entry, reference)

        val viewModel: FormMessageViewModel = viewModel(factory = formFactory)
        fragment.formViewModel = viewModel
        FormMessageScreen(viewModel, DismissFormReference(fragment))
    }

}
