/*
 * Turns a pre-chat validation result into localized text that can be shown under the field.
 */
package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import ui.R

/** The message that tells the user why a pre-chat field is refused; null when it is not. */
@Composable
fun errorMessage(errorType: PreChatErrorType): String? = when (errorType) {
    // The when is an expression over every error type, so adding a type will not compile until it
    // gets a message here.
    PreChatErrorType.None -> null
    PreChatErrorType.Required -> stringResource(R.string.pre_chat_required)
    PreChatErrorType.MaxLength -> stringResource(R.string.pre_chat_too_long)
}
