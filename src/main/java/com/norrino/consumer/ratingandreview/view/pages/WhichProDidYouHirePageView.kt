/*
 * Lists the pros a user may have hired, one inflated row per pro with name, star bar, formatted
 * rating with review count, and a click that calls that pro's onClick. If the container ends up
 * with no children, an empty-state layout is added instead. The call and did-not-hire buttons
 * appear only when their page callbacks are non-null. A completed-project notice appears only when
 * page.srWasMarkedClosed is true.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.norrino.consumer.databinding.ViewWhichProDidYouHireEmptyBinding
import com.norrino.consumer.databinding.ViewWhichProDidYouHireItemBinding
import com.norrino.consumer.databinding.ViewWhichProDidYouHirePageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage
import com.norrino.consumer.utility.ProUtility

@Suppress("SameParameterValue")
@SuppressLint("ViewConstructor")
internal class WhichProDidYouHirePageView(context: Context, private val page: ReviewPage.WhichProDidYouHire,
    private val binding: ViewWhichProDidYouHirePageBinding = ViewWhichProDidYouHirePageBinding.inflate(
        context.layoutInflater)) :
    BaseWriteReviewPageView(context, binding) {

    init {

        fun setupProList() {
            page.pros.forEach { pro ->
                ViewWhichProDidYouHireItemBinding.inflate(inflater, binding.reviewWhichProItemContainer, false).apply {
                    whichProItemTitle.text = (pro.name)
                    whichProItemRatingBar.rating = (pro.rating)
                    // For a pro with 12 reviews the text is ProUtility.formatRating's output
                    // followed by " (12)".
                    whichProItemRatingText.text = (ProUtility.formatRating(pro.rating) + " (${pro.reviewCount})")
                    root.setOnClickListener {
                        pro.onClick.invoke()
                    }
                    binding.reviewWhichProItemContainer.addView(root)
                }
            }
            fun setNoProView() {
                // Checked after the pro rows are added, so with one or more pros the count is
                // above zero and no empty view is added; inflating with attachToRoot true puts it
                // straight into the container.
                if (binding.reviewWhichProItemContainer.childCount == 0) {
                    ViewWhichProDidYouHireEmptyBinding.inflate(inflater,
                        binding.reviewWhichProItemContainer,
                        true)
                }
            }
            fun reviewWhichProCallButton() {
                // Visibility and the click both read onCallClicked; ?.invoke does nothing when it
                // is null.
                binding.reviewWhichProCallButton.visibility = if (page.onCallClicked != null) View.VISIBLE else View.GONE
                binding.reviewWhichProCallButton.setOnClickListener {
                    page.onCallClicked?.invoke()
                }
            }
            fun reviewWhichProDidNotHireProsButton() {
                // Same rule as the call button: hidden with GONE when onDidNotHireClick is null.
                binding.reviewWhichProDidNotHireProsButton.visibility = if (page.onDidNotHireClick == null) View.GONE else View.VISIBLE

                binding.reviewWhichProDidNotHireProsButton.setOnClickListener {
                    page.onDidNotHireClick?.invoke()
                }
            }
            fun displayClosedMarkedProjectMessage() {
                // GONE rather than INVISIBLE, so a hidden notice takes no space in the layout.
                binding.projectMarkedCompletedContainer.visibility = if (!page.srWasMarkedClosed) View.GONE else View.VISIBLE
            }

            // These run after the pro loop, which setNoProView depends on to see the final child
            // count.
            setNoProView()
            reviewWhichProCallButton()
            reviewWhichProDidNotHireProsButton()
            displayClosedMarkedProjectMessage()

        }
        setupProList()
    }
}
