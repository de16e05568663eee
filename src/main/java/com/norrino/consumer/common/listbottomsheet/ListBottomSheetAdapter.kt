/*
 * Maps each ListBottomSheetItem kind to a ListBottomSheetViewType and uses that entry's ordinal as
 * the RecyclerView view type. onCreateViewHolder turns the ordinal back into the enum to choose
 * which binding to inflate and which holder to build. onBindViewHolder matches the item again and
 * casts the holder to the class made for that kind, so the three matches must agree case by case.
 * Only the simple text, spinner primary and secondary gray holders receive the shared onClick.
 */
package com.norrino.consumer.common.listbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemBottomSheetSecondaryGrayButtonBinding
import com.norrino.consumer.databinding.ItemBottomSheetSpinnerPrimaryButtonBinding
import com.norrino.consumer.databinding.ItemListBottomSheetSimpleTextBinding
import com.norrino.consumer.databinding.ItemListBottomSheetTextBodyBinding
import com.norrino.consumer.databinding.ItemProProfileItemBinding
import com.norrino.consumer.databinding.ItemProProfileItemV2Binding
import com.norrino.consumer.databinding.ItemSuccessHeaderBinding
import com.norrino.consumer.databinding.ItemTagBinding
import com.norrino.consumer.databinding.ItemTertiaryButtonBinding

/**
 * The rows of the list bottom sheet, one holder per item kind. [onClick] tells the sheet a text
 * row or button was tapped; [hasHeading] keeps the first row's divider when a header is shown.
 */
class ListBottomSheetAdapter(
    private var itemList: List<ListBottomSheetItem>,
    private val hasHeading: Boolean,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<ListBottomSheetViewHolder>() {

    /**
     * Reads the current list reference, so after setItems the count follows the new items.
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * Replaces the rows; the caller tells the list to redraw.
     */
    fun setItems(items: List<ListBottomSheetItem>) {
        // Keeps the given list itself rather than a copy, and getItemCount and binding read from
        // it from now on.
        itemList = items
    }

    /**
     * The when has no else branch and is used as a value, so it compiles only while every item
     * kind is mapped. An item whose enum entry is declared first yields view type 0.
     * onCreateViewHolder reads the number back with values()[viewType], so both sides stay in step
     * as long as each uses the ordinal.
     */
    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is ListBottomSheetItem.SimpleText -> ListBottomSheetViewType.VIEW_TYPE_SIMPLE_TEXT
        is ListBottomSheetItem.ProProfileCard -> ListBottomSheetViewType.VIEW_TYPE_PRO_PROFILE_CARD
        is ListBottomSheetItem.SpinnerPrimaryButton -> ListBottomSheetViewType.VIEW_TYPE_SIMPLE_SPINNER_PRIMARY_BUTTON
        is ListBottomSheetItem.SecondaryGrayButton -> ListBottomSheetViewType.VIEW_TYPE_SIMPLE_SECONDARY_GRAY_BUTTON
        is ListBottomSheetItem.TextBody -> ListBottomSheetViewType.VIEW_TYPE_TEXT_BODY
        is ListBottomSheetItem.ProProfileCardV2 -> ListBottomSheetViewType.VIEW_TYPE_PRO_PROFILE_CARD_V2
        is ListBottomSheetItem.SuccessHeader -> ListBottomSheetViewType.VIEW_TYPE_SUCCESS_HEADER
        is ListBottomSheetItem.TertiaryButton -> ListBottomSheetViewType.VIEW_TYPE_TERTIARY_BUTTON
        is ListBottomSheetItem.Tag -> ListBottomSheetViewType.VIEW_TYPE_TAG
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBottomSheetViewHolder {
        // Each binding is inflated with attachToParent false, because RecyclerView adds the
        // holder's view to the list itself.
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a number returned by getItemViewType, so it is a valid index into values().
        return when (ListBottomSheetViewType.values()[viewType]) {
            // This is the only holder given both onClick and hasHeading.
            ListBottomSheetViewType.VIEW_TYPE_SIMPLE_TEXT -> ListBottomSheetSimpleTextItemViewHolder(
                ItemListBottomSheetSimpleTextBinding.inflate(inflater, parent, false), onClick, hasHeading
            )
            // The profile card, text body, success header, tertiary button and tag holders get no
            // onClick from the adapter.
            ListBottomSheetViewType.VIEW_TYPE_PRO_PROFILE_CARD ->
                ProProfileCardViewHolder(ItemProProfileItemBinding.inflate(inflater, parent, false))
            ListBottomSheetViewType.VIEW_TYPE_SIMPLE_SPINNER_PRIMARY_BUTTON -> SpinnerPrimaryButtonViewHolder(
                ItemBottomSheetSpinnerPrimaryButtonBinding.inflate(inflater, parent, false), onClick
            )
            ListBottomSheetViewType.VIEW_TYPE_SIMPLE_SECONDARY_GRAY_BUTTON -> SecondaryGrayButtonViewHolder(
                ItemBottomSheetSecondaryGrayButtonBinding.inflate(inflater, parent, false), onClick
            )
            // TextBodyViewHolder and SuccessHeaderViewHolder have no bind method; onBindViewHolder
            // writes their text through the exposed binding.
            ListBottomSheetViewType.VIEW_TYPE_TEXT_BODY ->
                TextBodyViewHolder(ItemListBottomSheetTextBodyBinding.inflate(inflater, parent, false))
            ListBottomSheetViewType.VIEW_TYPE_PRO_PROFILE_CARD_V2 ->
                ProProfileCardV2ViewHolder(ItemProProfileItemV2Binding.inflate(inflater, parent, false))
            ListBottomSheetViewType.VIEW_TYPE_SUCCESS_HEADER ->
                SuccessHeaderViewHolder(ItemSuccessHeaderBinding.inflate(inflater, parent, false))
            ListBottomSheetViewType.VIEW_TYPE_TERTIARY_BUTTON ->
                TertiaryButtonViewHolder(ItemTertiaryButtonBinding.inflate(inflater, parent, false))
            ListBottomSheetViewType.VIEW_TYPE_TAG -> TagViewHolder(ItemTagBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ListBottomSheetViewHolder, position: Int) {
        // Each cast holds because RecyclerView passes back a holder made for the view type of this
        // position. If the two matches disagree, the cast throws ClassCastException.
        when (val item = itemList[position]) {
            is ListBottomSheetItem.SimpleText -> (holder as ListBottomSheetSimpleTextItemViewHolder).bind(item)
            is ListBottomSheetItem.ProProfileCard -> (holder as ProProfileCardViewHolder).bind(item)
            is ListBottomSheetItem.SpinnerPrimaryButton -> (holder as SpinnerPrimaryButtonViewHolder).bind(item)
            is ListBottomSheetItem.SecondaryGrayButton -> (holder as SecondaryGrayButtonViewHolder).bind(item)
            is ListBottomSheetItem.TextBody -> (holder as TextBodyViewHolder).binding.text.text = item.text
            is ListBottomSheetItem.ProProfileCardV2 -> (holder as ProProfileCardV2ViewHolder).bind(item)
            is ListBottomSheetItem.SuccessHeader -> (holder as SuccessHeaderViewHolder).binding.headerTextView.text = item.text
            is ListBottomSheetItem.TertiaryButton -> (holder as TertiaryButtonViewHolder).bind(item)
            is ListBottomSheetItem.Tag -> (holder as TagViewHolder).bind(item)
        }
    }

    /**
     * The binding is public so that onBindViewHolder can set the body text directly.
     */
    private class TextBodyViewHolder(val binding: ItemListBottomSheetTextBodyBinding) :
        ListBottomSheetViewHolder(binding.root)

    private class SuccessHeaderViewHolder(val binding: ItemSuccessHeaderBinding) :
        ListBottomSheetViewHolder(binding.root)
}
