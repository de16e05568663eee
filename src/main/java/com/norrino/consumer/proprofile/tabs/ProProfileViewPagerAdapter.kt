/*
 * Supplies a ViewPager with one or two profile pages, inflating each page from its tab's layout id
 * and then initializing it according to which custom view type the inflated root turns out to be.
 * The company and reviews layouts are kept in public fields so callers can reach the live page
 * views after the pager creates them. The page count depends on whether a second tab exists. The
 * page view itself is the key the pager hands back to destroyItem and isViewFromObject.
 */
package com.norrino.consumer.proprofile.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.FullProProfileContract
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoView

class ProProfileViewPagerAdapter(
    val context: Context,
    private val tab1: ProProfileTabView,
    private val tab2: ProProfileTabView?,
    private val serviceRequest: ServiceRequest?,
    private val pro: ServiceProviderResultInterface,
    private val proId: Long,
    private val view: FullProProfileContract.View,
    private val fromFavoritePros: Boolean,
    private val phoneNumberOverride: String?,
    private val companyInfo: CompanyInfo? = null,
) : PagerAdapter() {

    var companyLayout: CompanyTabCustomView? = null
    var companyLayoutDeprecated: FullProfileCompanyTabCustomView? = null
    var reviewsLayout: FullProfileReviewTabCustomView? = null

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val tabView = getTabViewForPosition(position)
        val inflater = LayoutInflater.from(collection.context)
        // Not attached here because the page is added to the collection by addView below, and the
        // layout itself is returned as the page key.
        val layout = inflater.inflate(tabView.layoutid, collection, false)

        if (layout is CompanyTabCustomView) {
            layout.initialize(proId, serviceRequest, fromFavoritePros, pro, phoneNumberOverride, companyInfo)
            companyLayout = layout
        }

        if (layout is FullProfileCompanyTabCustomView) {
            layout.initialize(proId, serviceRequest, layout, fromFavoritePros, pro, phoneNumberOverride)
            companyLayoutDeprecated = layout
        }

        if (layout is FullProfileReviewTabCustomView) {
            layout.initialize(view, serviceRequest, pro)
            reviewsLayout = layout
        }

        if (layout is MhcCompanyInfoView) {
            layout.initialize(layout, serviceRequest, pro)
        }

        // These run on every instantiated page once a company layout has been stored, so creating
        // the reviews page after the company page calls pageViewed on the company layout again.
        companyLayout?.pageViewed()
        companyLayoutDeprecated?.pageViewed()
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val tabView = getTabViewForPosition(position)
        return context.getString(tabView.titleId)
    }

    // Any position past the first falls back to tab1 when there is no second tab
    private fun getTabViewForPosition(position: Int): ProProfileTabView {
        return if (position == 0) tab1 else tab2 ?: tab1
    }

    override fun getCount(): Int {
        return if (tab2 == null) 1 else 2
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
