/*
 * Feeds an expandable list with one header row per PwcInfo and, under it, one pro card per
 * FavoritePro, looking the cards up in the child map by the header's description. Rows are
 * inflated once and reused through convertView. Each bind finds the subviews again and stores them
 * in the adapter's lateinit fields, so those fields always point at the row bound last and are
 * only valid right after bindViews or getGroupView sets them. For each card the presenter builds a
 * ProViewObject that decides rating, appointment and button visibility. Clicks go back to the
 * presenter or open the full profile screen.
 */
package com.norrino.consumer.favoritepros.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.favoritepros.model.PwcInfo
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.view.SpinnerButton

/**
 * Child lists are keyed by PwcInfo.description, so a header whose description has no key in
 * listChildData shows no children and an empty title.
 */
class FavoriteProsExpandableListAdapter(
    val context: Context,
    private val listDataHeader: List<PwcInfo>,
    private val listChildData: HashMap<String, MutableList<FavoritePro>>,
    val presenter: FavoriteProsViewPresenter
) : BaseExpandableListAdapter() {

    private lateinit var appointmentDate: TextView
    private lateinit var cardContainer: View
    private lateinit var companyNameTextView: TextView
    private lateinit var compositeRating: TextView
    private lateinit var contactButton: View
    private lateinit var icon: ImageView
    private lateinit var lblListHeader: TextView
    private lateinit var messageButton: View
    private lateinit var noRatings: TextView
    private lateinit var payButton: View
    private lateinit var proCard: View
    private lateinit var proLayout: ConstraintLayout
    private lateinit var quoteRequested: TextView
    private lateinit var ratingBar: RatingBar
    private lateinit var ratingCount: TextView
    private lateinit var requestQuoteButton: SpinnerButton
    private lateinit var toggle: ImageView

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Throws if the header's description has no entry in the map, while getChildrenCount
        // returns 0 for that case.
        return this.listChildData[this.listDataHeader[groupPosition].description]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are just the child position, so the same id repeats in every group; hasStableIds
        // returns false to match.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var myConvertView = convertView
        if (myConvertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating against parent without attaching gives the row the parent's layout params
            // and leaves adding it to the list view.
            myConvertView = layoutInflater.inflate(R.layout.pro_cell, parent, false)
        }
        val favoritePro = getChild(groupPosition, childPosition) as FavoritePro
        val serviceProviderResultInterface: ServiceProviderResultInterface = favoritePro
        val proViewObject: ProViewObject = presenter.createProViewObject(serviceProviderResultInterface)
        // Must run before any of the fields below are touched, because a recycled row's subviews
        // differ from those cached by the previous bind.
        bindViews(myConvertView!!)
        companyNameTextView.text = favoritePro.companyName
        // With ratingCount 0 only the no-ratings label shows; with 12 the bar, the formatted score
        // and the plural text for 12 ratings show instead.
        val hasRatings: Boolean = proViewObject.ratingCount > 0
        ratingBar.visibleIf(hasRatings)
        compositeRating.visibleIf(hasRatings)
        ratingCount.visibleIf(hasRatings)
        noRatings.visibleIf(!hasRatings)
        if (hasRatings) {
            ratingBar.setRating(proViewObject.compositeRating)
            compositeRating.setText(ProUtility.formatRating(proViewObject.compositeRating))
            // The quantity picks the plural form, and the same count is passed again as the format
            // argument that fills it.
            ratingCount.text = myConvertView.resources.getQuantityString(
                R.plurals.verified_ratings,
                proViewObject.ratingCount, *arrayOf<Any>(Integer.valueOf(proViewObject.ratingCount))
            )
        }
        // Listeners are set again on every bind so a recycled row never keeps the previous pro's
        // handlers.
        contactButton.setOnClickListener(View.OnClickListener {
            presenter.onContactButtonClicked(proViewObject.pro)
        })
        proLayout.setOnClickListener(View.OnClickListener {
            // Opens the full profile with only the pro's id and contact phone number, plus the
            // fixed null, false and true arguments shown.
            context.startActivity(
                FullProProfileActivity.newIntent(
                    context,
                    favoritePro.id,
                    null,
                    null,
                    false,
                    null,
                    favoritePro.contactPhoneNumber,
                    true
                )
            )
        })
        messageButton.setOnClickListener(View.OnClickListener {
            presenter.onReadNewMessage(favoritePro)
        })
        // The appointment line shows only when the view object carries a date string, and is then
        // formatted into the string resource.
        appointmentDate.visibleIf(proViewObject.appointmentDateString != null)
        if (proViewObject.appointmentDateString != null) {
            appointmentDate.text = appointmentDate.resources.getString(
                R.string.pro_view_holder_appointment_date,
                proViewObject.appointmentDateString
            )
        }
        contactButton.visibleIf(presenter.isMessagingEnabled)
        // The pay button is hidden on every card, whatever the view object says.
        payButton.visibleIf(false)
        requestQuoteButton.visibleIf(proViewObject.showRequestQuoteButton)
        messageButton.visibleIf(proViewObject.showMessageButton)
        quoteRequested.visibleIf(proViewObject.showAwaitingProResponse)
        // The background is set again on each bind so a reused row always ends up white.
        cardContainer.setBackgroundColor(context.getResources().getColor(R.color.bg_white, null))
        setCardMargins(groupPosition, childPosition)
        return myConvertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Unlike getChild, a missing key gives 0 children instead of throwing.
        return if (this.listChildData[this.listDataHeader[groupPosition].description] != null) this.listChildData[this.listDataHeader[groupPosition].description]!!.size else 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.listDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var myConvertView = convertView
        if (myConvertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            myConvertView = layoutInflater.inflate(R.layout.favorite_pro_group, parent, false)
        }
        val pwcInfo = getGroup(groupPosition) as PwcInfo
        // Header subviews are looked up on every bind for the same reason as bindViews: a reused
        // view may come from another group.
        this.lblListHeader = myConvertView!!.findViewById<View>(R.id.lblListHeader) as TextView
        this.icon = myConvertView.findViewById<View>(R.id.category_icon) as ImageView
        this.toggle = myConvertView.findViewById<View>(R.id.expandable_toggle) as ImageView
        this.lblListHeader.text = generateDescription(pwcInfo)
        // An id of 0 means no icon; clearing the drawable keeps a reused header from showing
        // another category's icon.
        if (pwcInfo.iconDrawableId != 0) {
            this.icon.setImageDrawable(this.context.getDrawable(pwcInfo.iconDrawableId))
        } else {
            this.icon.setImageDrawable(null)
        }
        // The toggle shows a minus sign while the group is expanded and a plus sign while it is
        // collapsed.
        if (isExpanded) {
            this.toggle.setImageDrawable(this.context.getDrawable(R.drawable.ic_minus))
        } else {
            this.toggle.setImageDrawable(this.context.getDrawable(R.drawable.ic_plus))
        }
        return myConvertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Cards are not selectable as list items; their own click listeners handle taps.
        return false
    }

    private fun bindViews(view: View) {
        proCard = view.findViewById<View>(R.id.pro_card)!!
        cardContainer = view.findViewById<View>(R.id.row_layout)!!
        proLayout = view.findViewById<View>(R.id.pro_layout) as ConstraintLayout
        companyNameTextView = view.findViewById<View>(R.id.tv_service_provider_name) as TextView
        ratingBar = view.findViewById<View>(R.id.rb_service_provider_rating) as RatingBar
        compositeRating = view.findViewById<View>(R.id.tv_rating_points) as TextView
        ratingCount = view.findViewById<View>(R.id.tv_total_ratings) as TextView
        noRatings = view.findViewById<View>(R.id.tv_no_ratings) as TextView
        contactButton = view.findViewById<View>(R.id.contact_button)!!
        appointmentDate = view.findViewById<View>(R.id.appointment_date) as TextView
        payButton = view.findViewById<View>(R.id.pay_pro_button)!!
        requestQuoteButton = view.findViewById<View>(R.id.request_quote_button) as SpinnerButton
        messageButton = view.findViewById<View>(R.id.message_button)!!
        quoteRequested = view.findViewById<View>(R.id.quote_requested) as TextView
    }

    // The first and last card of a group get the larger vertical margin.
    private fun setCardMargins(groupPosition: Int, childPosition: Int) {
        // With three children, child 0 gets a large top and small bottom margin, child 1 small on
        // both sides, and child 2 small top and large bottom. A lone child gets large margins on
        // both.
        val normalMargin: Float = context.getResources().getDimension(R.dimen.margin_3)
        val smallMargin: Float = context.getResources().getDimension(R.dimen.margin_1_5)
        val topMargin = if (childPosition == 0) normalMargin else smallMargin
        val lastChildPosition = getChildrenCount(groupPosition) - 1
        val bottomMargin = if (lastChildPosition == childPosition) normalMargin else smallMargin
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The left and right margins are
        // always the large value, and these params replace whatever the layout gave the card.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        layoutParams.setMargins(
            normalMargin.toInt(),
            topMargin.toInt(),
            normalMargin.toInt(),
            bottomMargin.toInt()
        )
        proCard.layoutParams = layoutParams
    }

    private fun generateDescription(pwcInfo: PwcInfo): String {
        // For a header described as "Plumbing" that has a key in the map this yields "Plumbing
        // Pros". Without a matching key it stays empty.
        var toReturn = ""
        val set: MutableSet<MutableMap.MutableEntry<String, MutableList<FavoritePro>>> = listChildData.entries
        for ((key) in set) {
            if (key == pwcInfo.description) {
                toReturn = pwcInfo.description + " Pros"
            }
        }
        return toReturn
    }
}
