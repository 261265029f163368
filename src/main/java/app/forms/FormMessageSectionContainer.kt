/*
 * Hosts one single-input form section above a navigation row holding a Back button, a progress bar
 * and a Next or Submit button. The validation error is local state keyed on the section, so
 * switching to a different section resets it to null. It is set only when the forward button is
 * pressed, and it is passed down to FormMessageSection for display. Back calls moveSection without
 * validating, while the forward button calls it only after section.validate() returns null,
 * choosing Submit or Next by the section's submitForm flag.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import app.chat.ui.FormNavigationButton
import app.ui.StyleIds
import ui.theme.SmiDimens
import ui.theme.getBranding

@Composable
fun FormMessageSectionContainer (
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (FormNavigation) -> Unit,
    section: InputSection.SingleInputSection
) {
    // remember(section) discards the old error when a new section object arrives, and null means
    // there is no error to show.
    var validationError: Input.ValidationError? by remember(section) { mutableStateOf<Input.ValidationError?>(null) }

    // A missing flag counts as false, so such a section shows Next rather than Submit.
    val submitForm: Boolean = section.submitForm ?: false

    // Padding comes before background, so the form background covers only the area inside the
    // padding.
    Column (
        modifier = modifier
            .fillMaxSize()
            .padding(SmiDimens.formSpacing())
            .background(MaterialTheme.getBranding().colors().formBackground()),
        verticalArrangement = Arrangement.spacedBy(SmiDimens.formSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // weight(1f) gives the section all the height left after the navigation row, which keeps
        // that row at the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            FormMessageSection(
                section = section,
                validationError = validationError
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SmiDimens.formSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Back never validates, so the user can leave a section that still holds invalid
            // input.
            FormNavigationButton(
                text = stringResource(id = StyleIds.backButtonLabel),
                onClick = { moveSection(FormNavigation.Back) },
                containerColor = MaterialTheme.getBranding().colors().backButtonBackground(),
                contentColor = MaterialTheme.getBranding().colors().backButtonContent()
            )

            // progress is passed as a lambda, so the indicator reads the current value itself, and
            // weight(1f) lets the bar fill the space between the two buttons.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.getBranding().colors().progressIndicator(),
                trackColor = MaterialTheme.getBranding().colors().progressTrack(),
            )

            FormNavigationButton(
                text = stringResource(
                    id = if (submitForm) StyleIds.submitButtonLabel else StyleIds.nextButtonLabel
                ),
                onClick = {
                    validationError = section.validate()

                    if (validationError == null) {
                        // Reached only after validation passed. For example, with submitForm true
                        // it sends Submit, otherwise Next, matching the label and colors chosen
                        // for this button.
                        if (submitForm) {
                            moveSection(FormNavigation.Submit)
                        } else {
                            moveSection(FormNavigation.Next)
                        }
                    }
                },
                enabled = true,
                containerColor =
                if (submitForm)
                    MaterialTheme.getBranding().colors().submitButtonBackground()
                else
                    MaterialTheme.getBranding().colors().nextButtonBackground(),
                contentColor =
                if (submitForm)
                    MaterialTheme.getBranding().colors().submitButtonContent()
                else
                    MaterialTheme.getBranding().colors().nextButtonContent()
            )
        }
    }
}
