/*
 * Builds a two-page pager whose pages are inflated from the layout ids of two tab descriptors.
 * Each page is then set up by its runtime type, not its position: a review view receives the
 * contract view, the request and the pro, while a company view receives a presenter from the
 * shared factory. The latest page of each kind is kept in a lateinit field, so reading one before
 * that page has been created throws.
 */
package com.norrino.consumer.proprofile.full.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.full.FullProProfileContract
import com.norrino.consumer.proprofile.full.info.ProCompanyInfoContract
import com.norrino.consumer.submitpath.proprofile.factory.ProProfilePresenterFactory

class ProProfileViewPagerAdapter(val context: Context, private val tab1 : ProProfileTabView, private val tab2 : ProProfileTabView, private val serviceRequest: ServiceRequest?,private val pro: ServiceProviderResultInterface, private val proId : Long, private val view : FullProProfileContract.View, private val fromFavoritePros: Boolean) : PagerAdapter(){

    /**
     * Both fields are reassigned on every instantiation, so after a page is recreated they point
     * at the newest instance.
     */
    lateinit var reviewsLayout : FullProfileReviewTabCustomView
    lateinit var companyLayout : FullProfileCompanyTabCustomView

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val tabView = getTabViewForPosition(position)
        val inflater = LayoutInflater.from(collection.context)
        // The page is inflated without attaching, so it can be set up first and then added exactly
        // once below.
        val layout: View = inflater.inflate(tabView.layoutid, collection, false)

        if (layout is FullProfileReviewTabCustomView) {
            reviewsLayout = layout
            reviewsLayout.initialize( view, serviceRequest, pro)
            reviewsLayout.pageViewed()
        }
        if(layout is FullProfileCompanyTabCustomView){
            companyLayout = layout
            val presenter = ProProfilePresenterFactory.Holder.getInstance().createNewProCompanyInfoPresenter(proId,serviceRequest,layout as ProCompanyInfoContract.View, fromFavoritePros,pro)
            companyLayout.initialize(presenter)
        }
        collection.addView(layout)

        return layout
    }

    /**
     * Any position other than 0, negatives included, maps to tab2.
     */
    private fun getTabViewForPosition(position: Int): ProProfileTabView {
        return if(position == 0){
            tab1
        }else
            tab2
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val tabView = getTabViewForPosition(position)
        return context.getString(tabView.titleId)
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * An identity check is enough because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
