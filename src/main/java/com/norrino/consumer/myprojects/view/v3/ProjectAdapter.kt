/*
 * Pages project items into a list and picks one of two card layouts for each row. getItemViewType
 * reads each item's isProjectCardRedesignEnabled flag, onCreateViewHolder inflates the matching
 * binding from that type, and onBindViewHolder sends the item to whichever holder class it
 * receives. The classic holder's bind sets the visibility, text and styling of every card view
 * from the model, partly by comparing statusText against localized strings. ProjectComparator
 * gives the paging diff its identity and content checks.
 */
package com.norrino.consumer.myprojects.view.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.MyProjectsV3CardListItemBinding
import com.norrino.consumer.databinding.MyProjectsV3EvolutionCardListItemBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.myprojects.repository.ManageProjectStatus
import com.norrino.consumer.myprojects.view.v3.extension.mpProjectAdvisorName
import com.norrino.consumer.myprojects.view.v3.extension.isMessageBoxVisible
import com.norrino.consumer.myprojects.view.v3.extension.isPrePriced
import com.norrino.consumer.myprojects.view.v3.viewholder.ProjectV3ViewHolder
import com.norrino.consumer.utility.ResourceProvider

/**
 * resourceProvider supplies the strings, drawables and colors that the inner ProjectViewHolder
 * reads while binding.
 */
class ProjectAdapter(private val resourceProvider : ResourceProvider) : PagingDataAdapter<ProjectAdapterItem.Project, RecyclerView.ViewHolder>(ProjectComparator) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProjectViewHolder) {
            // A null item, which is a placeholder not yet loaded, leaves the holder as it was,
            // with no bind.
            getItem(position)?.let { cartListItem ->
                holder.bind(cartListItem)
            }
        }
        else if (holder is ProjectV3ViewHolder) {
            getItem(position)?.let { project ->
                holder.bind(project)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the ENABLE value falls through to the classic card layout.
        return if (viewType == CardEvolution.ENABLE.value) {
            ProjectV3ViewHolder(
                MyProjectsV3EvolutionCardListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else ProjectViewHolder(
            MyProjectsV3CardListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a false or missing flag yields the DISABLE value, so placeholders get the
        // classic layout.
        return if(getItem(position)?.isProjectCardRedesignEnabled == true) CardEvolution.ENABLE.value else CardEvolution.DISABLE.value
    }

    inner class ProjectViewHolder(val binding: MyProjectsV3CardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProjectAdapterItem.Project) {

            // The status is recognized by comparing the shown text to the localized "upcoming"
            // string, so it turns green only on an exact match. Both branches set the background
            // and the color because recycled holders keep earlier styling.
            if (model.statusText == resourceProvider.getString(R.string.upcoming)) {
                binding.myProjectsCardLabel.background =
                    resourceProvider.getDrawable(R.drawable.rounded_corner_green)
                binding.myProjectsCardLabel.setTextColor(
                    resourceProvider.getColor(R.color.my_projects_status_text_green)
                )
            } else {
                binding.myProjectsCardLabel.background =
                    resourceProvider.getDrawable(R.drawable.rounded_corner_grey)
                binding.myProjectsCardLabel.setTextColor(
                    resourceProvider.getColor(R.color.list_labels_and_static_links)
                )
            }
            binding.myProjectsCardLabel.text = model.statusText
            // The label hides on the project's isPrePricedPackage flag, while the CTA container
            // hides on the isPrePriced() extension.
            binding.myProjectsCardLabel.visibleIf(model.project.isPrePricedPackage.not())
            binding.myProjectsCtaButtonContainer.visibleIf(model.isPrePriced().not())

            binding.myProjectsServiceName.text =
                if (model.project.isMarketplace)
                    model.serviceInfo
                else model.title

            // Kotlin binds && tighter than ||, so the icon shows in either of two cases. One is a
            // pre-priced card with a subtitle and at least one assessment. The other is a
            // non-marketplace card with scheduled info and a non-blank created timestamp.
            binding.appoinmentDate.visibleIf(
                model.isPrePriced() && model.mpSubtitle.isNotEmpty() && model.project.manageProjectInfo?.assessments?.isNotEmpty() == true
                        || model.scheduledInfo.isNotEmpty() && model.createdDateTimeStamp.isNotBlank() && model.project.isMarketplace.not())

            // This differs from the date icon above. A pre-priced card with a subtitle but no
            // assessments shows the day text without the icon.
            binding.myProjectsDay.visibleIf(
                model.isPrePriced()
                        && model.mpSubtitle.isNotEmpty()
                        || !model.isPrePriced()
                        && model.scheduledInfo.isNotEmpty()
                        && model.createdDateTimeStamp.isNotBlank()
            )
            // The text is chosen by the same pre-priced test as the visibility above, so a visible
            // day label shows the matching source.
            binding.myProjectsDay.text = model.let {
                if (it.isPrePriced()) it.mpSubtitle
                else it.scheduledInfo
            }
            // The time icon and the time text below use the same rule: hidden when timeInfo is
            // blank or the status text equals the localized "cancelled".
            binding.appoinmentTime.visibleIf(
                model.timeInfo.isNotBlank()
                        && model.statusText != resourceProvider.getString(R.string.cancelled)
            )
            binding.myProjectsTime.visibleIf(
                model.timeInfo.isNotBlank()
                        && model.statusText != resourceProvider.getString(R.string.cancelled)
            )
            binding.myProjectsTime.text = model.timeInfo

            val rating = model.bookNowRating
            // The bar hides for a null rating, a zero rating or a marketplace project. A null
            // rating is drawn as 0.
            binding.myProjectsRatingBar.visibleIf(
                rating != null
                        && model.project.isMarketplace.not()
                        && rating != 0f
            )
            binding.myProjectsRatingBar.rating = rating?.toFloat() ?: 0f

            binding.myProjectsRating.visibleIf(
                rating != null
                        && model.project.isMarketplace.not()
                        && rating.toString().isNotBlank()
                        && rating.toString() != "0.0"
            )
            // A null rating becomes the text "null", but the check above already hides the view in
            // that case.
            binding.myProjectsRating.text = rating.toString()

            val ratingCount = model.reviewCount
            // The count hides when it is null, blank or exactly "(0)", and also for marketplace
            // projects.
            binding.myProjectsRatingCount
                .visibleIf(
                    ratingCount != null
                            && model.project.isMarketplace.not()
                            && ratingCount.isNotEmpty()
                            && ratingCount.isNotBlank()
                            && ratingCount != "(0)"
                )
            binding.myProjectsRatingCount.text = ratingCount

            binding.matchedPros.visibleIf(model.project.isMarketplace && model.isClosed.not() && model.proResults.isNotEmpty())
            // A new layout manager and ProAdapter are built on every bind, even when the list is
            // hidden, so a recycled card never shows another project's pros.
            binding.matchedPros.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = ProAdapter(model.proResults)
                setHasFixedSize(true)
            }

            binding.myProjectsFrequency
                .visibleIf(model.statusText != resourceProvider.getString(R.string.cancelled)
                        && model.project.isMarketplace.not()
                        && model.repeatInfo.isNotEmpty()
                        && model.repeatInfo.isNotBlank())

            // The refresh icon uses the same condition as the frequency text, so the two appear
            // together.
            binding.refresh
                .visibleIf(model.statusText != resourceProvider.getString(R.string.cancelled)
                        && model.project.isMarketplace.not()
                        && model.repeatInfo.isNotEmpty()
                        && model.repeatInfo.isNotBlank())

            binding.myProjectsFrequency.text = model.repeatInfo

            // When primaryAction is null, the button is hidden and keeps any text and listener
            // from an earlier bind.
            binding.ctaButton1.visibleIf(model.callToActions.primaryAction != null)
            model.callToActions.primaryAction?.let { callToAction ->
                binding.ctaButton1.text =
                    when(model.isPrePriced()){
                        // A pre-priced card whose advisor has a name gets the "book again with"
                        // text, formatted with mpProjectAdvisorName. Every other case uses the
                        // action's own text resource.
                        true ->{
                            if(!model.project.manageProjectInfo?.projectAdvisor?.name.isNullOrEmpty())
                                resourceProvider.getString(R.string.book_again_with_project_advisor, model.mpProjectAdvisorName)
                            else resourceProvider.getString(callToAction.textResId)
                        }
                        false -> resourceProvider.getString(callToAction.textResId)
                    }
                binding.ctaButton1.setOnClickListener {
                    callToAction.onClick(model.project)
                }
            }

            // A tap anywhere on the card passes the project to the model's onTap callback.
            binding.root.setOnClickListener { model.onTap(model.project) }

            with(binding.projectAdvisorView){
                // The advisor block appears only on pre-priced cards that have a proName and a
                // status other than the cancelled one.
                root.visibleIf(model.isPrePriced() && model.proName.isNotEmpty() &&
                    model.project.manageProjectInfo?.status != ManageProjectStatus.CANCELLED.status)
                myProjectAdvisorName.text = model.proName
                // advisorMessage is used as a string resource id and resolved through the view's
                // context, not through resourceProvider.
                myProjectAdvisorTitle.text = itemView.context.getText(model.advisorMessage)
                // The call button needs a secondary action, a status other than cancelled, and a
                // phone number from either the default number or the advisor.
                projectAdvisorCtaButton.visibleIf(model.callToActions.secondaryAction != null
                        && model.project.manageProjectInfo?.status != ManageProjectStatus.CANCELLED.status
                        && (model.project.manageProjectInfo?.defaultPhoneNumber.isNullOrEmpty().not() ||
                        model.project.manageProjectInfo?.projectAdvisor?.phoneNumber.isNullOrEmpty().not()))

                model.callToActions.secondaryAction?.let {
                    projectAdvisorCtaButton.setOnClickListener{ _ ->
                        it.onClick(model.project)
                    }
                }
            }
            with(binding.messageBoxView){
                root.visibility = if(model.isMessageBoxVisible()) View.VISIBLE else View.GONE
              // The text falls back to mpDefaultMessage when manageProjectInfo, its messageBox or
              // the messageText is null.
              messageText.text = model.project.manageProjectInfo?.messageBox?.messageText ?: model.mpDefaultMessage
            }
            binding.bottomLineView.visibleIf(model.isPrePriced() && model.project.manageProjectInfo != null
                    && model.project.manageProjectInfo?.projectAdvisor != null)
        }
    }

    /**
     * Items with the same id are treated as the same row. Equality then decides whether that row
     * is bound again.
     */
    object ProjectComparator : DiffUtil.ItemCallback<ProjectAdapterItem.Project>() {
        override fun areItemsTheSame(
            oldItem: ProjectAdapterItem.Project,
            newItem: ProjectAdapterItem.Project
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ProjectAdapterItem.Project,
            newItem: ProjectAdapterItem.Project
        ): Boolean = oldItem == newItem
    }

}
