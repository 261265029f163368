/*
 * Draws the pre-chat terms and conditions: their text, where tapping a link passes its URL to the
 * caller, and an accept checkbox shown only when the terms say they are required. The text and the
 * checkbox both come from the same TermsAndConditions object, which is also the form field that
 * FormCheckbox is given.
 */
package app.dorveno.fields

import android.text.SpannableString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import dorveno.ui.FormCheckbox
import extensions.toAnnotatedString
import ui.theme.Dimens
import ui.theme.getBranding

/**
 * openUrl receives the tapped link's URL; readOnlyState reaches only the checkbox, so the links in
 * the text stay tappable on a read-only form such as a receipt.
 */
@Composable
internal fun TermsAndConditionsField(modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    readOnlyState: Boolean = false,
    marketingChecked: Boolean = false,
    openUrl: (String) -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The spannable text is turned into an AnnotatedString so that ClickableText can draw it
        // and the tap handler can look up URL annotations by character offset.
        val spannableString: SpannableString? = termsAndConditions.spannableString
        // With no spannable text, no terms text is drawn, but the checkbox can still appear.
        val annotatedString: AnnotatedString? = spannableString?.toAnnotatedString()
        if (annotatedString != null) {
            // Only taps on a URL-annotated span call openUrl; if several overlap the tap, only the
            // first is used.
            ClickableText(text = annotatedString, modifier = Modifier.padding(top = Dimens.Padding.verticalSpacing), style = TextStyle(color = MaterialTheme.getBranding().colors.textColor)) { offset: Int ->
                annotatedString.getUrlAnnotations(offset, offset).firstOrNull()?.let { urlAnnotation ->
                    openUrl(urlAnnotation.item.url)
                }
            }
        }
        val isTermsAndConditionsRequired: Boolean? = termsAndConditions.isTermsAndConditionsRequired
        // A null flag counts as not required, so the checkbox is left out.
        if (isTermsAndConditionsRequired == true) {
            // The checked state comes from the caller and is not held here.
            FormCheckbox(formField = termsAndConditions, disabled = readOnlyState)
        }
    }
}
