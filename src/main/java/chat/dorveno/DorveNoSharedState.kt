/*
 * Shares the conversation screen's remote configuration, form submission status and paged feed
 * with the pre-chat form.
 */
package chat.dorveno

import app.feed.TelleTixItem
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import kotlinx.coroutines.flow.StateFlow

/** What the conversation screen shares with the pre-chat form. */
interface DorveNoSharedState {
    enum class SubmissionStatus { Unsubmitted, Submitted }

    fun getRemoteConfig(): StateFlow<Result<RemoteConfiguration>>

    fun getSubmissionStatus(): StateFlow<SubmissionStatus>

    fun setSubmissionStatus(status: SubmissionStatus)

    fun getPagingItems(): StateFlow<TelleTixItem>

    /**
     * Reads the flow's current value once, not collecting it, and keeps only the first form's
     * fields, empty when there is no data or no form.
     */
    fun formFields() = getRemoteConfig().value.data?.forms?.firstOrNull()?.formFields.orEmpty()

    fun termsAndConditions() = getRemoteConfig().value.data?.termsAndConditions
}
