/*
 * Feeds a RecyclerView with ListBottomSheetItem rows, diffing successive lists by id and by
 * equality. getItemViewType maps the three built-in item subtypes to ViewType ordinals and sends
 * any other item to the delegate, shifting its type past the built-in ones; onCreateViewHolder
 * reverses that mapping to inflate the matching holder. onBindViewHolder then hands the item to
 * the holder's bindItem. titleVisible is shared with the simple-text holders through a lambda,
 * which they use to decide whether the first row's divider shows.
 */
package com.belnomex.ui.components.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.databinding.BottomSheetItemSimpleTextBinding
import com.belnomex.ui.databinding.BottomSheetParagraphSimpleTextBinding
import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding

class ListBottomSheetAdapter
    : ListAdapter<ListBottomSheetItem, ListBottomSheetViewHolder<*>>(
    DIFFER
) {

    // Each simple-text holder reads this lazily through its showFirstDivider lambda, so a change
    // only needs row 0 rebound; other rows ignore it.
    var titleVisible: Boolean = false
        set(value) {
            field = value
            // Skipping the notify on an empty list avoids signalling a change at a position that
            // does not exist.
            if (itemCount > 0) {
                notifyItemChanged(0)
            }
        }


    // Supplies view types and holders for items that are not one of the three built-in subtypes;
    // while null, such items throw.
    var adapterDelegate: ListBottomAdapterDelegate? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListBottomSheetViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.SIMPLE_TEXT.ordinal) {
            val bottomSheetItemSimpleTextBinding =
                BottomSheetItemSimpleTextBinding
                    .inflate(layoutInflater, parent, false)
            // Passing a lambda instead of the current value lets the holder read titleVisible at
            // bind time.
            ListBottomSheetSimpleTextItemViewHolder(
                bottomSheetItemSimpleTextBinding,
                showFirstDivider = { !titleVisible }
            )
        } else if (viewType == ViewType.PARAGRAPH_TITLE.ordinal) {
            ParagraphTitleItemViewHolder(
                BottomSheetParagraphTitleTextBinding
                    .inflate(layoutInflater, parent, false)
            )
        } else if (viewType == ViewType.PARAGRAPH_TEXT.ordinal) {
            ParagraphSimpleTextViewHolder(
                BottomSheetParagraphSimpleTextBinding
                    .inflate(layoutInflater, parent, false)
            )
        } else {
            // Subtracting the ViewType count undoes the offset added in getItemViewType, e.g.
            // delegate type 0 arrives as 3 and is passed back as 0; a missing delegate or a null
            // result throws.
            adapterDelegate?.onCreateViewHolder(
                parent, viewType - ViewType.values().size
            ) ?: throw Exception(" unknown viewtype ")
        }
    }

    override fun onBindViewHolder(
        holder: ListBottomSheetViewHolder<*>,
        position: Int
    ) {
        // bindItem casts without a check, so this only works while getItemViewType and
        // onCreateViewHolder pair each item subtype with its holder.
        holder.bindItem(getItem(position))
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        return if (getItem(position) is ListBottomSheetItem.SimpleText) {
            ViewType.SIMPLE_TEXT.ordinal
        } else if (getItem(position) is ListBottomSheetItem.ParagraphTitle) {
            ViewType.PARAGRAPH_TITLE.ordinal
        } else if (getItem(position) is ListBottomSheetItem.ParagraphText) {
            ViewType.PARAGRAPH_TEXT.ordinal
        } else {
            // Delegate view types are offset past the built-in ones
            (adapterDelegate?.getItemViewType(getItem(position))
                ?: throw Exception("Invalid view type")) + ViewType.values().size
        }
    }

    companion object {
        private val DIFFER = object : DiffUtil.ItemCallback<ListBottomSheetItem>() {
            override fun areItemsTheSame(
                oldItem: ListBottomSheetItem,
                newItem: ListBottomSheetItem
            ): Boolean {
                // Matching by id lets DiffUtil treat an item whose fields changed as the same row,
                // then check its contents.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ListBottomSheetItem,
                newItem: ListBottomSheetItem
            ): Boolean {
                // Relies on the item's equals to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }

}
