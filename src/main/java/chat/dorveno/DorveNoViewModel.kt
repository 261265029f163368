package chat.dorveno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.ui.ExistenceMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.logging.Level
import java.util.logging.Logger

internal class DorveNoViewModel(
    remoteConfiguration: Flow<Result<RemoteConfiguration>>,
    conversation: Flow<Result<Conversation>>,
    dorveNoViewMode: ViewMode,
    fieldsTransform: ((List<PreChatField>) -> List<PreChatField>)?,
    submitForm: () -> Unit
): ViewModel() {
    /** As the route builds it: the form's fields and terms as they stand, nothing to transform; a receipt lists [conversation]'s. */
    constructor(
        allDorveNoFields: List<PreChatField>,
        termsAndConditions: TermsAndConditions?,
        initialViewMode: ViewMode,
        @Suppress("UNUSED_PARAMETER") chatActivityRenderMode: ((ConversationEntry) -> ExistenceMode)?,
        onFormSubmitResultListener: () -> Unit,
        conversation: Flow<Result<Conversation>> = flowOf(Result.Empty),
    ) : this(
        flowOf(Result.Success(RemoteConfiguration(listOf(RemoteConfiguration.Form(allDorveNoFields)), termsAndConditions))),
        conversation,
        initialViewMode,
        null,
        onFormSubmitResultListener,
    )

    private val onSubmit = submitForm

    /**
     * Only the first form is used. A failed result or a missing form yields an empty list.
     */
    private val formFields = remoteConfiguration
        .map { value -> value.data?.forms?.firstOrNull()?.formFields.orEmpty() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    private val termsAndConditions = remoteConfiguration
        .map { value -> value.data?.termsAndConditions }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    // Visible submitted fields of the conversation followed by its terms and conditions, if they exist.
    private val conversationFields = conversation
        .map { value ->
            value.data?.dorveNoFields
                ?.filter { field -> !field.isHidden }
                ?.plus(value.data?.termsAndConditions)
                ?.filterNotNull()
        }
        .filterNotNull()

    private val logger = Logger.getLogger(TAG)

    private val submitAttempted = MutableStateFlow(false)
    val submitted = submitAttempted.asStateFlow()

    private val dorveNoViewModeState = MutableStateFlow(dorveNoViewMode)
    val dorveNoViewMode = dorveNoViewModeState.asStateFlow()

    /**
     * The source is picked once from the constructor argument, so later changes to
     * dorveNoViewModeState never switch between form fields and submitted fields.
     */
    val visibleFields = when (dorveNoViewMode) {
        // If viewing a newly started conversation or created session, combine form fields in response with terms and conditions, if they exist.
        ViewMode.ConversationStart, ViewMode.SessionStart -> formFields.combine(termsAndConditions) { fields, terms ->
            val visibleFields = fields.filter { field -> !field.isHidden }
            // The transform sees only non-hidden fields. Terms are appended afterwards, so the
            // transform can neither drop nor reorder them.
            val transformedFields = fieldsTransform?.invoke(visibleFields) ?: visibleFields

            (transformedFields + terms).filterNotNull()
        }
        // If viewing the receipt of submitted DorveNo fields, display the fields and terms in response.
        ViewMode.SubmissionReceipt -> conversationFields
    }. stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns whether all visible form fields are valid.
     */
    private fun allFieldsValid(): Boolean {
        // An empty field list counts as valid, so a form with no fields submits.
        return visibleFields.value.all { it.isValid }
    }

    /**
     * Invalid fields only get logged here. Their error messages appear only after
     * showValidationErrors runs.
     */
    fun submitForm() {
        if (allFieldsValid()) {
            this.onSubmit()
        } else {
            logger.log(
                Level.INFO,
                "Form has not been submitted because one or more of its fields are invalid."
            )
        }
    }

    fun showValidationErrors() {
        submitAttempted.value = true

        // Each field's errorType is overwritten in place, which clears errors on fields that have
        // become valid.
        visibleFields.value.forEach { field ->
            field.errorType = field.validate()
        }
    }

    companion object {
        private val TAG = DorveNoViewModel::class.java.name
    }
}
