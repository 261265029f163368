/*
 * Renders the chat feed as a reverse-laid-out LazyColumn over paging items, so index 0 sits at the
 * bottom and is the newest row. Two effects drive scrolling: one jumps to a requested entry, and
 * the other returns to the bottom when the entry or badge state changes while the user is already
 * near it. MessageRow picks one layout per message payload, with AttachmentsRow and answers as
 * helpers for attachments and forms. Read reporting runs from effects inside each composed row,
 * keyed so it fires again when they change.
 */
package feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.support.LazyPagingItems
import app.chat.support.displayText
import app.chat.support.messageOf
import app.chat.support.participantRole
import app.chat.support.scrollToEntry
import app.chat.support.senderLabel
import app.chat.ui.AutoLinkText
import app.chat.ui.ParticipantAvatar
import app.feed.TelleTixEntry
import app.feed.TelleTixEntry.EntryUiItem
import attachments.AnimatedEllipsis
import attachments.AttachmentPreview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicator
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import telletix.entry.EventEntry
import telletix.entry.ListPickerEntry
import telletix.entry.ParticipantChangedEntry
import ui.theme.Dimens
import ui.theme.branding

/**
 * The conversation's rows, newest at the bottom: messages (a list picker for a message with
 * options, attachments as previews, a form message as the button that opens it), participants
 * joining or leaving, separators, and the typing ellipsis while [conversationState] is a typing
 * indicator. Rows that show are reported to [onRead]; the list moves to [entryId]'s entry, and to
 * the newest row when this user sends.
 */
@Composable
fun ColumnScope.ChatFeedList(
    backgroundColor: Long,
    pagingItems: LazyPagingItems,
    chatEntryState: TelleTixEntry.RealEntry.EntryState?,
    notificationBadgeState: NotificationBadgeState,
    networkIndicatorState: NetworkIndicator.State,
    sendingState: Boolean,
    entryId: String?,
    conversationState: TelleTixEntry?,
    onRead: (TelleTixEntry.RealEntry) -> Unit,
    onRetry: (TelleTixEntry.RealEntry) -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // One state is shared by both effects and the LazyColumn, so the scroll commands move this
    // list.
    val listState = rememberLazyListState()
    // Reruns only when entryId changes. A null id does nothing and leaves the position as it is.
    LaunchedEffect(entryId) { entryId?.let { listState.scrollToEntry(it, pagingItems) } }
    // Scrolls to the bottom only when the first visible index is 0 or 1, that is, at or next to
    // the newest rows. A user reading older history at index 5 stays in place when a new entry or
    // badge change arrives.
    LaunchedEffect(chatEntryState, notificationBadgeState) { if (listState.firstVisibleItemIndex < 2) listState.scrollToItem(0) }
    // The banner sits above the list and appears only for Disconnected. Every other network state
    // shows nothing.
    if (networkIndicatorState == NetworkIndicator.State.Disconnected) {
        Text("Offline", Modifier.fillMaxWidth().background(MaterialTheme.branding.colors.errorColor).padding(Dimens.Padding.small),
            color = Color.White, style = MaterialTheme.typography.labelMedium)
    }
    // A snapshot of the rows loaded so far, passed to each MessageRow so a list picker can find
    // its reply among them.
    val rows = pagingItems.itemSnapshotList.items
    // reverseLayout puts item 0 at the bottom. Alignment.Bottom keeps a short feed pinned to the
    // bottom instead of the top.
    LazyColumn(
        modifier = Modifier.weight(1f).fillMaxWidth().background(Color(backgroundColor)).testTag("ChatFeedList"),
        state = listState,
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(Dimens.Padding.small, Alignment.Bottom),
    ) {
        // Declared before the entries, so under reverseLayout the ellipsis is item 0, just below
        // the newest message. It shows while the typing indicator is on or while sendingState is
        // true.
        if ((conversationState as? EntryUiItem.TypingIndicator)?.isTyping == true || sendingState) {
            // The fixed key keeps this item's identity apart from the index-based entry items.
            item(key = "typing") { Box(Modifier.padding(Dimens.Padding.medium)) { AnimatedEllipsis() } }
        }
        // Null rows and any row type not matched below compose nothing. An AgentText that is not
        // visible composes nothing as well.
        items(pagingItems.itemCount) { index ->
            when (val row = pagingItems[index]) {
                is EntryUiItem.AgentText -> if (row.isVisible()) {
                    // Keyed on id and status, so onRead fires when the row is composed and again
                    // whenever its status changes.
                    LaunchedEffect(row.entryId, row.status) { onRead(row) }
                    MessageRow(row, rows, onRetry, onSelection, onNavigate)
                }
                is EntryUiItem.SystemEntryItem -> (row.payload as? EntryPayload.ParticipantChangedPayload)?.let { payload ->
                    LaunchedEffect(row.entryId) { onRead(row) }
                    // Falls back to the sender's label when the payload has no display name. A
                    // missing operation is treated as Remove.
                    ParticipantChangedEntry(row.timestamp, payload.displayName ?: row.senderLabel(), row.sender.participantRole,
                        payload.participantOperation ?: ParticipantChangedOperation.Remove)
                }
                is TelleTixEntry.Separator -> EventEntry(row.timestamp, true) {}
                else -> Unit
            }
        }
    }
}

/**
 * Chooses one layout per message. Option messages get a list picker; attachments get previews,
 * followed by the bubble only if there is text; incoming forms get a button; anything else gets a
 * text bubble, with a retry button on failure.
 */
@Composable
private fun MessageRow(
    entry: EntryUiItem.AgentText,
    rows: List<TelleTixEntry>,
    onRetry: (TelleTixEntry.RealEntry) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
) {
    val message = entry.messageOf()
    val content = message?.content
    if (content is ChoicesFormat.DisplayableOptionsFormat) {
        // Scans the loaded rows for a choices response whose inReplyToMessageId equals this
        // message's id. If none is loaded yet, response is null.
        val response = rows.filterIsInstance<EntryUiItem>().mapNotNull { it.messageOf() as? Message.ChoicesResponseMessage }
            .firstOrNull { it.inReplyToMessageId == message.id }
        ListPickerEntry(true, content.text, content.optionItems, response, onSelection)
        // Returning here means option messages never also render a bubble or a retry button.
        return
    }
    // local decides alignment, avatar and colors for every layout below.
    val local = entry.sender.isLocal
    if (content is StaticContentFormat.AttachmentsFormat) {
        // Null attachments become an empty list, which gives an empty row.
        AttachmentsRow(content.attachments.orEmpty(), local, onNavigate)
        // Attachments with text go on to the bubble below. Without text, neither a bubble nor a
        // retry button is drawn.
        if (content.text == null) return
    }
    // An incoming form becomes a button that opens the form screen by entry id. A form sent by
    // this user falls through and shows its answers as text.
    if (content is FormFormat.InputsFormat && !local) {
        Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.Padding.medium), verticalAlignment = Alignment.Bottom) {
            ParticipantAvatar(entry.senderLabel(), entry.sender.participantRole)
            OutlinedButton(onClick = { onNavigate(TelleTixDestination.Form(entry.entryId)) }) { Text(content.message.title) }
        }
        return
    }
    // For a local form the bubble shows its title and answers. Otherwise it shows the entry's
    // display text, or an empty string if there is none.
    val text = (content as? FormFormat.InputsFormat)?.answers() ?: entry.displayText().orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Padding.medium),
        horizontalArrangement = if (local) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only incoming messages get an avatar, placed before the bubble.
        if (!local) ParticipantAvatar(entry.senderLabel(), entry.sender.participantRole)
        val colors = MaterialTheme.branding.colors
        // Bubble width is capped at 280dp, so long messages wrap instead of spanning the screen.
        AutoLinkText(
            text,
            modifier = Modifier.widthIn(max = 280.dp)
                .background(if (local) colors.outgoingBackground else colors.background, RoundedCornerShape(Dimens.Corner.radius))
                .padding(Dimens.Padding.medium),
            color = if (local) colors.outgoingText else colors.text,
        )
    }
    // Appears only for entries in Error status and hands the whole entry to onRetry. Option
    // messages, text-less attachments and incoming forms returned earlier, so they never show it.
    if (entry.status == ConversationEntryStatus.Error) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onRetry(entry) }) { Text("Retry", color = MaterialTheme.branding.colors.errorColor) }
        }
    }
}

/** A message's attachments, each a preview that opens the viewer on it. */
@Composable
private fun AttachmentsRow(attachments: List<FileAsset>, local: Boolean, onNavigate: (TelleTixDestination) -> Unit) {
    // Spacing packs the previews to the right for local messages and to the left for others.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Padding.medium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.Padding.small, if (local) Alignment.End else Alignment.Start),
    ) {
        // Each preview shows asset.file when it is present, else asset.url. A tap opens the viewer
        // keyed by the asset's id.
        attachments.forEach { asset ->
            AttachmentPreview(
                Modifier.size(96.dp).clip(RoundedCornerShape(Dimens.Corner.radius))
                    .clickable { onNavigate(TelleTixDestination.AttachmentViewer(asset.id)) },
                attachment = asset.file ?: asset.url,
                contentDescription = asset.name,
            )
        }
    }
}

/** A submitted form: its title, then each input's label and answer. */
private fun FormFormat.InputsFormat.answers(): String =
    (listOf(message.title) + sections.filterIsInstance<InputSection.SingleInputSection>().map { section ->
        val answer = when (val input = section.input) {
            is Input.TextInput -> input.value
            is Input.DatePickerInput -> input.value
            is Input.OptionPickerInput -> input.value?.titleItem?.title
        }
        "${section.input.label.title}: ${answer.orEmpty()}"
    }).joinToString("\n")
