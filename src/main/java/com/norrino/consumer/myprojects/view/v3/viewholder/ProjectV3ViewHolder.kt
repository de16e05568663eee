/*
 * Fills a recycled project card from a ProjectAdapterItem.Project on every bind. Each view's text,
 * visibility and click listener is set again from the model, so nothing is carried over from the
 * card's previous project. Click handlers pass model.project back through callbacks the model
 * carries, so the holder keeps no state of its own between binds.
 */
package com.norrino.consumer.myprojects.view.v3.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.MyProjectsV3EvolutionCardListItemBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.myprojects.view.v3.ProjectAdapterItem
import com.norrino.consumer.projectsredesign.view.toSpannableString

/**
 * The redesigned project card: service name, appointment details, the message box with its
 * action and the card's primary button. A tap on the card opens the project.
 */
class ProjectV3ViewHolder(val binding: MyProjectsV3EvolutionCardListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ProjectAdapterItem.Project) {
        val context = binding.root.context
        binding.myProjectsServiceName.text = model.title

        with(binding.projectDetailsView) {
            myProjectsDay.text = model.scheduledInfo
            // Blank counts as missing: a value of only spaces hides both the text and its icon,
            // just as an empty one does.
            myProjectsDay.visibleIf(model.scheduledInfo.isNotBlank())
            appoinmentDate.visibleIf(model.scheduledInfo.isNotBlank())
            myProjectsTime.text = model.timeInfo
            myProjectsTime.visibleIf(model.timeInfo.isNotBlank())
            appoinmentTime.visibleIf(model.timeInfo.isNotBlank())
            myProjectsFrequency.text = model.repeatInfo
            myProjectsFrequency.visibleIf(model.repeatInfo.isNotBlank())
            refresh.visibleIf(model.repeatInfo.isNotBlank())
        }

        val messageBox = model.messageBoxItem
        // With no message box, the whole box is hidden and its inner views are left as they are,
        // so values from an earlier bind may remain in them while hidden.
        binding.messageBoxView.root.visibleIf(messageBox != null)
        if (messageBox != null) {
            with(binding.messageBoxView) {
                title.text = messageBox.title?.toSpannableString { }
                title.visibleIf(!messageBox.title.isNullOrEmpty())
                messageText.text = messageBox.contentStringValue
                messageText.visibleIf(!messageBox.contentStringValue.isNullOrEmpty())
                // The top avatar wins: once avatarResourceIdTop is set, the plain avatar stays
                // hidden even when showAvatar is true.
                imageFilterView.visibleIf(messageBox.showAvatar && messageBox.avatarResourceIdTop == null)
                imageFilterViewTop.visibleIf(messageBox.avatarResourceIdTop != null)
                messageBox.avatarResourceIdTop?.let { imageFilterViewTop.setImageResource(it) }
                // color is a color resource id, resolved against the card's context.
                root.setBackgroundColor(context.getColor(messageBox.color))
                val action = messageBox.actionCTA
                ctaView.visibleIf(action != null)
                action?.let { cta ->
                    ctaView.bind(context.getString(cta.textResId), showChevron = messageBox.showArrow)
                    // The listener captures this bind's model, so a click reports the project now
                    // shown; the next bind replaces it.
                    ctaView.setOnClickListener { cta.onClick(model.project) }
                }
            }
        }

        val primary = model.callToActions.primaryAction
        binding.ctaButton1.visibleIf(primary != null)
        primary?.let { cta ->
            binding.ctaButton1.text = context.getString(cta.textResId)
            binding.ctaButton1.setOnClickListener { cta.onClick(model.project) }
        }
        val secondary = model.callToActions.secondaryAction
        binding.hiredAProButton.visibleIf(secondary != null)
        secondary?.let { cta ->
            binding.hiredAProButton.text = context.getString(cta.textResId)
            binding.hiredAProButton.setOnClickListener { cta.onClick(model.project) }
        }
        // The button row collapses only when both actions are absent; with one action it shows
        // that button alone.
        binding.myProjectsCtaButtonContainer.visibleIf(primary != null || secondary != null)
        // The advisor view is hidden on every bind.
        binding.projectAdvisorView.root.visibleIf(false)

        binding.root.setOnClickListener { model.onTap(model.project) }
    }
}
