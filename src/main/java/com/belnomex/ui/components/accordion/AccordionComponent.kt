/*
 * Custom layout view that shows a styled header title over a vertical RecyclerView of collapsible
 * rows. Styling is read from XML attributes once, at construction. After that, initialize must be
 * called to fill the list. Each row's click callback comes back to updateItem, which emits the
 * clicked item, flips its expanded state in accordionList and resubmits that list to the adapter.
 * accordionList is the only record of which rows are expanded.
 */
package com.belnomex.ui.components.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.databinding.LayoutAccordionBinding
import com.belnomex.ui.utility.OffsetDividerItemDecoration
import com.belnomex.ui.utility.dp
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This component is implementation of UI component referred as Accordion.
 *
 * Component UI consist of "Title", "Divider" and list of collapsible "Items".
 * Each item consist of "Title" and "Content". On tap of "Title", content is either displayed
 * or hidden.
 */
class AccordionComponent
@JvmOverloads
constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAccordionBinding.inflate(LayoutInflater.from(context), this, true)

    // The click path emits with tryEmit, which never suspends; the one-slot buffer lets an
    // emission land while a collector is still busy with the previous one.
    val clickedItem = MutableSharedFlow<AccordionContentViewObject>(extraBufferCapacity = 1)

    // Copied into every row when initialize builds the rows, and applied to row titles in sp; the
    // header title does not use it.
    private var titleTextSize: Int = 16
    private var accordionList = emptyList<AccordionContentViewObject>()

    init {
        setUpUi()
    }

    /**
     * Initialize UI with attributes
     */
    private fun setUpUi() {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AccordionComponent)
        titleTextSize = typedArray.getInteger(R.styleable.AccordionComponent_titleTextSize, 16)
        // Maps 1 to START, 2 to END, and any other value, including the default 0, to CENTER.
        val titleAlignment =
            typedArray.getInteger(R.styleable.AccordionComponent_titleAlignment, 0).toGravity
        val bgColor = typedArray.getColor(
            R.styleable.AccordionComponent_backgroundColor,
            ContextCompat.getColor(context, R.color.white)
        )
        val titleColor = typedArray.getColor(
            R.styleable.AccordionComponent_titleColor,
            ContextCompat.getColor(context, R.color.gray_500)
        )

        binding.accordionTitle.run {
            gravity = titleAlignment
            setTextColor(titleColor)
        }
        binding.root.setBackgroundColor(bgColor)
        // Called only after every attribute has been read, because the TypedArray must not be used
        // after recycle.
        typedArray.recycle()

        binding.run {
            accordionRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(OffsetDividerItemDecoration(16.dp))
                adapter = AccordionAdapter()
            }
            accordionRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Keep the parent from taking over touch events while the list scrolls
                    accordionRecyclerView.parent?.requestDisallowInterceptTouchEvent(
                        newState != RecyclerView.SCROLL_STATE_IDLE
                    )
                }
            })
        }
    }

    /**
     * Initialize UI with data
     */
    fun initialize(data: AccordionDataObject) {
        binding.accordionTitle.text = data.accordionTitle
        // Replaces all previous state: ids restart at 0 and every row starts collapsed, even rows
        // that were open before.
        accordionList = data.content.toAdapterItems()
        (binding.accordionRecyclerView.adapter as? AccordionAdapter)?.submitList(accordionList)
    }

    /**
     * Transform each item of list into [AccordionContentViewObject] which is used to render UI
     */
    private fun List<AccordionContent>.toAdapterItems() =
        mapIndexed { index, accordionContent ->
            AccordionContentViewObject(
                id = index,
                title = accordionContent.title,
                content = accordionContent.content,
                titleSize = titleTextSize,
                isVisible = false,
                textColor = accordionContent.textColor,
                click = { item -> updateItem(item) }
            )
        }

    /**
     * Update UI on visibility change of accordion item
     */
    private fun updateItem(item: AccordionContentViewObject) {
        clickedItem.tryEmit(item)
        // The lookup is by id, so the flip starts from the list's current state, not from the
        // possibly stale object passed in. Example: if row 2 is collapsed in accordionList, its
        // copy becomes isVisible = true.
        accordionList.firstOrNull { it.id == item.id }?.let {
            // Builds a new list rather than changing the old one, so submitList sees a different
            // list, diffs it and rebinds only the changed row.
            accordionList = accordionList.replace(it, it.copy(isVisible = !it.isVisible))
        }
        (binding.accordionRecyclerView.adapter as? AccordionAdapter)?.submitList(accordionList)
    }
}
