/*
 * Turns chat SDK option items into flat OptionValueData records and rebuilds the SDK option types
 * from those records. mapOptionItems stamps every option with the parent entry id, the message
 * format type and an index. The reverse builders sort on that index before rebuilding, so options
 * come back in their stored order. toCarouselFormat rebuilds a carousel from CarouselData: each
 * item's title image is paired with its own options, and the cards are mapped separately.
 */
package app.chat.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.SelectionsOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleItemWithInteractions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat.FormatType
import entity.CarouselData
import entity.ItemWithRelatedData
import entity.OptionValueData
import util.mapIndexedList
import util.mapList

/**
 * Each record keeps the index that mapIndexedList hands in with the option, and the to*Options
 * functions later sort on it; all records from one call share parentEntryId and formatType.
 */
fun mapOptionItems(
    parentEntryId: String,
    input: List<OptionItem>,
    formatType: FormatType
): List<OptionValueData> =
    input.mapIndexedList { option, index ->
        toOptionData(
            parentEntryId = parentEntryId,
            option        = option,
            index         = index,
            type          = formatType
        )
    }

/**
 * sortedBy is stable, so records with equal indexes keep their input order; for example, indexes
 * [2, 0, 1] come out in the order 0, 1, 2.
 */
fun toParticipantMenuOptions(parentEntryId: String, input: List<OptionValueData>): List<ParticipantClientMenuOptionItem> =
    input
        .sortedBy { it.index }
        .mapList { toParticipantClientMenuOption(it, parentEntryId) }

fun toTitleOptions(parentEntryId: String, input: List<OptionValueData>): List<TitleOptionItem> =
    input
        .sortedBy { it.index }
        .mapList { toTitleOption(it, parentEntryId) }

fun toSelectionsOptions(parentEntryId: String, input: List<OptionValueData>): List<SelectionsOptionItem> =
    input
        .sortedBy { it.index }
        .mapList { toSelectionsOption(it, parentEntryId) }

/**
 * A null carousel still yields a CarouselFormat, with empty title items and empty cards, so
 * callers never receive null.
 */
fun toCarouselFormat(parentEntryId: String, carousel: CarouselData?): ChoicesFormat.CarouselFormat =
    carousel.let { carousel ->
        val items = carousel?.items ?: emptyList()
        val titleItems = toTitleItemsWithInteractions(parentEntryId, items)
        // Cards are converted independently of the items, so item options and cards do not need to
        // line up.
        val carouselCards = carousel?.cards?.map { mapCarouselCard(it) } ?: emptyList()
        ChoicesFormat.CarouselFormat(titleItems, carouselCards)
    }

private fun toTitleItemsWithInteractions(
    parentEntryId: String,
    itemsWithRelated: List<ItemWithRelatedData>
): List<TitleItemWithInteractions> =
    itemsWithRelated.mapList { interactionItemsWithRelated ->
        val titleImageItem = interactionItemsWithRelated.titleImage
            .let { TitleItem.TitleImageItem(it.title, it.imageUrl, it.altText) }
        // Each carousel item sorts only its own options by index, so indexes are compared within
        // one item and never across items.
        TitleItemWithInteractions(titleImageItem, toTitleOptions(parentEntryId, interactionItemsWithRelated.options))
    }

private fun toParticipantClientMenuOption(option: OptionValueData, parentEntryId: String): ParticipantClientMenuOptionItem =
    ParticipantClientMenuOptionItem(
        option.optionId,
        parentEntryId,
        option.title ?: ""
    )

/**
 * Only TitleOptionItem and ParticipantClientMenuOptionItem supply a title here; any other
 * OptionItem kind ends up with a null title and a null label.
 */
private fun toOptionData(
    parentEntryId: String,
    option: OptionItem,
    index: Int,
    type: FormatType
): OptionValueData {
    val optionId      = option.optionId
    val titleOption   = option as? TitleOptionItem
    val participant   = option as? ParticipantClientMenuOptionItem
    // A TitleOptionItem with titleItem "Red" and optionValue "red-1" gives title "Red" and label
    // "red-1"; with no optionValue title, the label falls back to "Red".
    val title         = titleOption?.titleItem?.title ?: participant?.title
    val label         = titleOption?.optionValue?.title ?: title

    return OptionValueData(
        optionId  = optionId,
        title     = title,
        type      = type,
        index     = index,
        label     = label,
        entryId   = parentEntryId
    )
}

/**
 * The display title becomes "" when null, and the option value prefers the label, then the title,
 * then "". This reverses the label derivation in toOptionData.
 */
private fun toTitleOption(option: OptionValueData, parentEntryId: String): TitleOptionItem =
    TitleOptionItem(
        option.optionId,
        parentEntryId,
        TitleItem.DefaultTitleItem(option.title ?: ""),
        TitleItem.DefaultTitleItem(option.label ?: option.title ?: "")
    )

/**
 * The label is preferred over the title here, with no empty-string fallback, so a record that has
 * neither passes null.
 */
private fun toSelectionsOption(option: OptionValueData, parentEntryId: String): SelectionsOptionItem =
    SelectionsOptionItem(
        option.optionId,
        parentEntryId,
        option.label
            ?: option.title
    )
