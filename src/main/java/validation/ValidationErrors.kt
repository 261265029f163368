/*
 * Maps a form input's validation error to the text shown to the user, read from the SDK's string
 * resources in the given context's locale.
 */
package validation

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

/** The text that tells the user why the value was refused. */
fun Input.ValidationError.getErrorMessage(context: Context): String = when (this) {
    Input.ValidationError.Required -> context.getString(R.string.form_required_error)
}
