/*
 * ChoiceListField is only another name for PreChatField. A choice list keeps its values in the
 * order given; nothing here sorts them by order or picks the default.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/** A pre-chat field whose input is picked from its choice list. */
typealias ChoiceListField = PreChatField

data class ChoiceList(val choiceListValues: List<ChoiceListValue> = emptyList())

/** One choice: [choiceListValueName] is what is sent, [label] what is shown. */
data class ChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
)
