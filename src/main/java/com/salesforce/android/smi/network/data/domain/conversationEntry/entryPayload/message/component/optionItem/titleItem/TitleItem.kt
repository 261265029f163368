/*
 * Wraps a title string; DefaultTitleItem is the only kind, used for every label and option title.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

/** A title shown on an option or a message. */
sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(override val title: String) : TitleItem()
}
