/*
 * Shows the onboarding dialog's pages in a RecyclerView, one page per position. Each position is
 * also its own view type, so onCreateViewHolder can find the page from viewType alone. The Welcome
 * page inflates a static layout and binds nothing. The StartAProject page gets a view-binding
 * holder that fills in three category slots and sends taps to the listener given to the adapter.
 */
package com.norrino.consumer.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogOnboardingPageStartAProjectBinding
import com.norrino.consumer.onboarding.OnboardingDialogPage.StartAProject
import com.norrino.consumer.onboarding.OnboardingDialogPage.Welcome

class OnboardingDialogPageAdapter(
    private val pages: List<OnboardingDialogPage>,
    private val listener: OnboardingDialogPageAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = pages.size

    /**
     * The view type equals the position, so onCreateViewHolder can index pages with it: position 1
     * gives viewType 1, which maps to pages[1].
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when is used as an expression and has no else branch, so adding a new page type
        // makes the compiler require a branch here and in onBindViewHolder.
        return when (pages[viewType]) {
            Welcome -> {
                val view = inflater.inflate(R.layout.dialog_onboarding_page_angi_welcome, parent, false)
                WelcomePageViewHolder(view)
            }
            is StartAProject -> {
                val binding = DialogOnboardingPageStartAProjectBinding.inflate(inflater, parent, false)
                StartAProjectViewHolder(binding, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to StartAProjectViewHolder holds because the view type ties this position to
        // the holder that was created for the same page.
        when (val page = pages[position]) {
            Welcome -> {
                // Do nothing
            }
            is StartAProject -> {
                (holder as StartAProjectViewHolder).bind(page)
            }
        }
    }

    class WelcomePageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class StartAProjectViewHolder(
        private val binding: DialogOnboardingPageStartAProjectBinding,
        private val listener: OnboardingDialogPageAdapterListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each of the three slots gets the category name, its image and a click listener for that
         * category. Every bind sets the listeners again, so they always capture the page currently
         * bound.
         */
        fun bind(
            page: StartAProject
        ) {
            binding.categoryName1.text = page.category1.name
            binding.categoryImage1.setImageResource(page.category1.getImageRes(binding.root.context))
            binding.category1.setOnClickListener { listener.onStartAProjectCategorySelected(page.category1) }
            binding.categoryName2.text = page.category2.name
            binding.categoryImage2.setImageResource(page.category2.getImageRes(binding.root.context))
            binding.category2.setOnClickListener { listener.onStartAProjectCategorySelected(page.category2) }
            binding.categoryName3.text = page.category3.name
            binding.categoryImage3.setImageResource(page.category3.getImageRes(binding.root.context))
            binding.category3.setOnClickListener { listener.onStartAProjectCategorySelected(page.category3) }
            binding.viewAll.setOnClickListener { listener.onViewAllSelected() }
        }
    }
}
