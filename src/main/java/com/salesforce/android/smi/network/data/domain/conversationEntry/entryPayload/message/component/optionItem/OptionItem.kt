/*
 * Option kinds: TitleOptionItem is an option as offered, with a title item; SelectionsOptionItem
 * is an option as answered, with a plain title.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** An option of a choice, in the entry [parentEntryId]. */
sealed class OptionItem {
    abstract val optionId: String
    /**
     * May be null on a selection the service sent without one; offered options get the message id
     * or form id as a default in NetworkMessage.
     */
    abstract val parentEntryId: String?

    /** An option as it is answered: its id and title. */
    data class SelectionsOptionItem(override val optionId: String, override val parentEntryId: String?, val title: String?) : OptionItem()

    sealed class TypedOptionItem : OptionItem() {
        data class TitleOptionItem(
            override val optionId: String,
            override val parentEntryId: String?,
            val titleItem: TitleItem,
        ) : TypedOptionItem()
    }
}
