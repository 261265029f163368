/*
 * Renders a list-picker conversation entry: a titled, non-clickable container holding a column of
 * tappable option rows, one per title option. The entry point narrows the raw option list and
 * message to the types the column can use, and the column reads the recorded answer from the
 * message. While no answer exists every row is an enabled button that reports its option through
 * onSelection. Once an answer exists every row is disabled and the disabled colors show which
 * option was chosen.
 */
package telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.Dimens
import ui.theme.branding
import attachments.ListPickerContainer
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat

/**
 * Any option item that is not a TitleOptionItem is dropped before display, and a message of any
 * other type is passed on as null, which the column treats as not yet answered.
 */
@Composable
fun ListPickerEntry(
    isExpanded: Boolean,
    title: String,
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (optionItem: OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // The container is made non-clickable, so taps reach only the option buttons inside it.
    ListPickerContainer(
        isClickable = false,
        contentPadding = PaddingValues(Dimens.baseSpacing),
        title = title,
        isExpanded = isExpanded,
        content = {
            val list = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>()
            ListPickerColumn(title, list, message as? Message.ChoicesResponseMessage, onSelection)
        }
    )
}

/**
 * The opt-in is for minimumInteractiveComponentSize and
 * LocalMinimumInteractiveComponentEnforcement, which Material3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListPickerColumn(
    title: String,
    list: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    choicesResponse: Message.ChoicesResponseMessage?,
    onSelection: (optionItem: OptionItem.TypedOptionItem.TitleOptionItem) -> Unit
) {
    // Only the first selected option counts. The id is null when there is no response or when its
    // content is not a selections format, so then no row is highlighted.
    val optionId = (choicesResponse?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    // Zero spacing keeps the dividers flush against the rows on both sides.
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header takes the full width and is at least the minimum touch-target height, so it
        // lines up with the option rows below it.
        Box(
            Modifier.fillMaxWidth().background(MaterialTheme.branding.colors.background).minimumInteractiveComponentSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                title,
                modifier = Modifier.padding(Dimens.Padding.medium),
                color = MaterialTheme.branding.colors.text,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Example: options A, B and C with a response selecting B. All three rows are disabled, B
        // uses selectedBackground and selectedContent, and A and C use background and
        // unselectedContent.
        list.forEach { item ->
            val selected = optionId == item.optionId
            val itemBackground = when (selected) {
                true -> MaterialTheme.branding.listPicker.selectedBackground
                false -> MaterialTheme.branding.listPicker.background
            }
            val itemContent = when (selected) {
                true -> MaterialTheme.branding.listPicker.selectedContent
                false -> MaterialTheme.branding.listPicker.unselectedContent
            }
            // Once a response exists the buttons are disabled, so the disabled colors mark the chosen option.
            val colors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.branding.listPicker.background,
                contentColor = MaterialTheme.branding.listPicker.content,
                disabledContainerColor = itemBackground,
                disabledContentColor = itemContent
            )
            // A divider is drawn above each row, so one separates the header from the first option
            // and none follows the last option.
            Divider(thickness = Dimens.Divider.thickness, color = MaterialTheme.branding.colors.divider)
            // The modifier background paints the selection color behind the whole row, in addition
            // to the button's own container color.
            TextButton(
                onClick = { onSelection(item) },
                modifier = Modifier.background(itemBackground).fillMaxWidth(),
                enabled = choicesResponse == null,
                shape = RoundedCornerShape(Dimens.baseSpacing),
                colors = colors,
                contentPadding = PaddingValues(Dimens.baseSpacing)
            ) {
                // Forcing enforcement on pads the label to at least the minimum touch-target size,
                // whatever the surrounding setting is.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides true) {
                    Text(
                        item.titleItem.title,
                        modifier = Modifier.minimumInteractiveComponentSize().padding(Dimens.Padding.medium),
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
