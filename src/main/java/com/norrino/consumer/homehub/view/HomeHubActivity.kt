/*
 * Shows a home-value screen: it binds the layout, wires a toolbar to a MyHomeViewModel seeded with
 * the address from homeHubManager, and passes lifecycle and address events to a presenter from
 * HomeHubPresenterFactory. An address edit runs from the toolbar to onAddressChanged and then to
 * presenter.saveAddress. The presenter answers through onAddressUpdated or showAddressUpdateError,
 * which this screen hands back to the toolbar. Cost guide tasks arrive one at a time through
 * getCostGuideTask and are collected in costGuideTasks, the list the booster adapter displays. The
 * home value figures are fixed text, and the "view more" link opens an inspiration screen with
 * seven fixed tasks.
 */
package com.norrino.consumer.homehub.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.costguide.model.task.CostGuideTask
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.databinding.ActivityHomeHubBinding
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.model.MyHomePropertyValue
import com.norrino.consumer.submitpath.home2020.inspiration.HomeInspirationActivity2020
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Implements the view, toolbar callback and booster item interfaces, so this single instance can
 * be passed as presenter view, toolbar callbacks and adapter listener.
 */
class HomeHubActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), MyHomeView,
    ToolbarCallbacks, HomeHubValueBoosterListItem.IMyHomeValueBoosterListItem {

    /**
     * Declared as the ToolbarViewModel interface but set to a MyHomeViewModel in onCreate; as
     * lateinit, any read before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ToolbarViewModel
    private lateinit var presenter: HomeHubPresenter
    private lateinit var binding: ActivityHomeHubBinding
    /**
     * Stays null until onCreate, so getCostGuideTask uses a safe call: a task arriving earlier is
     * only added to the list, and no redraw is triggered.
     */
    private var myHomeValueBoosterListItem: HomeHubValueBoosterListItem? = null

    /**
     * One list instance for the activity's lifetime; it is the same object handed to the booster
     * adapter, so additions show after notifyDataSetChanged.
     */
    private val costGuideTasks: ArrayList<CostGuideTask> by lazy { arrayListOf<CostGuideTask>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses bind rather than inflate, so the binding wraps views already in the content view;
        // activity_home_hub_root must exist once super.onCreate returns.
        binding = ActivityHomeHubBinding.bind(findViewById(R.id.activity_home_hub_root))
        viewModel = MyHomeViewModel(ManagerFactory.getInstance().application)
        // The presenter gets this activity as its view and is told the view exists before the
        // toolbar is initialised or the address is set.
        presenter = HomeHubPresenterFactory.getInstance().createPresenter(this)
        presenter.onViewCreated()

        // The address goes into the view model before binding.toolbar.init, so the view model
        // already holds it when the toolbar receives the view model.
        viewModel.setConsumerAddress(ManagerFactory.getInstance().homeHubManager.getHomeAddress())

        binding.include.tvCompareNearbyTitle.setOnClickListener {
            showFullHomeValueInfo()
        }

        binding.toolbar.init(this, viewModel, this)
        val addressTextOverride = getString(R.string.home_hub_home_enter_your_address)
        binding.toolbar.setNoAddressBottomText(addressTextOverride)
        binding.toolbar.showFullAddressView()

        //Arbitrary Home Values
        binding.include.tvHomeValue.text = "325,000"
        binding.include.tvLastChange.text = "+ 25,000 (12%)"
        binding.include.tvNearbyHomeValues.text = "\$310,000 - \$430,000"
        binding.include.tvAvgSalePrice.text = "\$375,000"
        binding.include.tvHomesSold.text = "14"

        myHomeValueBoosterListItem = HomeHubValueBoosterListItem(this, costGuideTasks)
        binding.myHomeValueBoosters.rvBoosters.adapter = myHomeValueBoosterListItem
        // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
        // skip a layout pass on each notifyDataSetChanged.
        binding.myHomeValueBoosters.rvBoosters.setHasFixedSize(true)

        binding.myHomeValueBoosters.tvViewMoreProjects.setOnClickListener {
            launchInspirationActivity()
        }

        populateZipCodeText()
    }

    override fun onBackPressed() {
        // The toolbar gets the first chance at the back press; the default behaviour runs only
        // when handleBackPressed returns false.
        if (binding.toolbar.handleBackPressed().not()) {
            super.onBackPressed()
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_home_hub
    }

    override fun showAddressUpdateError() {
        binding.toolbar.showError(R.string.error_updating_info)
    }

    override fun onAddressUpdated(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        binding.toolbar.onAddressUpdated(newAddress, animate, valueChanged)
    }

    override fun showHideToolbar(visible: Boolean) {

    }

    override fun onAddressChanged(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        presenter.saveAddress(newAddress, animate, valueChanged)
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onBackArrowClicked() {
        //No Op - backarrow
    }

    private fun removeGradient() {
        // Hiding the gradient and raising both last-change labels to full alpha makes that row
        // fully visible. It is only called from showFullHomeValueInfo.
        binding.include.gradientView.visibility = View.GONE

        binding.include.tvLastChangeTitle.alpha = 1f
        binding.include.tvLastChange.alpha = 1f
    }

    override fun showCostGuide(costGuideTask: CostGuideTask) {
        startActivity(CostGuideProjectActivity.createIntent(this, costGuideTask.id.toInt()))
    }

    override fun onDrawerClosed(valueChanged: Boolean, drawerState: DrawerState) {
        //no opt
    }

    override fun showPropertyValue(propertyValue: MyHomePropertyValue) {
        //no opt
    }

    override fun showFulfillmentState() {

    }

    override fun showCheckoutComplete() {

    }

    override fun updateProgressBar(progress: Int) {
    }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {

    }

    /**
     * A one-way reveal: nothing shown here hides the nearby values again or brings back the
     * compare title.
     */
    private fun showFullHomeValueInfo() {
        removeGradient()
        binding.include.tvCompareNearbyTitle.visibility = View.GONE
        binding.include.llNearbyValuesContainer.visibility = View.VISIBLE
    }


    private fun populateZipCodeText() {
        // Reads the zip stored under "ZIP_KEY" in the "HugeFixedPriceZip" preferences; if none is
        // stored, getString returns the given default, which is then formatted into the subtitle.
        val sharedPreferences = context.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)
        val zipCode = sharedPreferences.getString("ZIP_KEY", "")

        binding.myHomeValueBoosters.homeValueBoosterSubtitle.text = getString(R.string.home_hub_boost_your_home_value_description_text, zipCode)
    }

    private fun launchInspirationActivity() {
        // Builds the item passed to the inspiration screen: title, description, two drawables and
        // seven FixedPriceTask entries, each with an oid, a name and an imageUrl value.
        val inspirationItem = InspirationItem2020(
            title = "7 projects to boost your home's value",
            description = "Looking to sell or just breathe life back into your home? Here are seven upgrades guaranteed to do the trick. ",
            topRightGraphicRes = R.drawable.get_inspired_card_boost_value,
            backgroundRes = R.drawable.get_inspired_background_boost_value,
            items = listOf(
                FixedPriceTask(oid = 40131L, name = "Kitchen remodel", imageUrl = "get_inspired_item_kitchen_remodel"),
                FixedPriceTask(oid = 40043L, name = "Refinish wood flooring", imageUrl = "get_inspired_item_wood_flooring_refinish"),
                FixedPriceTask(oid = 40178L, name = "Reface cabinets", imageUrl = "get_inspired_item_cabinets_reface"),
                FixedPriceTask(oid = 46355L, name = "Window replacement", imageUrl = "get_inspired_item_window_install_and_replace"),
                FixedPriceTask(oid = 40118L, name = "Interior painting", imageUrl = "get_inspired_item_paint_varnish_or_stain_interior_surfaces"),
                FixedPriceTask(oid = 40129L, name = "Bathroom remodel", imageUrl = "get_inspired_item_bathroom_remodel"),
                FixedPriceTask(oid = 40318L, name = "Landscaping", imageUrl = "get_inspired_item_landscape_install_landscaping_for_yard_or_garden")
            )
        )

        // putExtra only accepts an object that is Parcelable or Serializable, so
        // InspirationItem2020 must be one of them. The receiving screen has to read the same
        // "INSPIRATION_ITEM" key.
        startActivity(
            HomeInspirationActivity2020.createIntent(context)
                .putExtra("INSPIRATION_ITEM", inspirationItem)
        )
        // Called right after startActivity so that the slide animations apply to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    companion object {
        const val windowReplacementId = 280
        const val interiorPaintingId = 125
        const val kitchenRemodelId = 139
    }

    /**
     * Trace: tasks with ids 5, 7 and then 5 again leave the list as [5, 7]. The scan is linear,
     * and the adapter is redrawn in full even when nothing was added.
     */
    override fun getCostGuideTask(costGuideTask: CostGuideTask) {
        // Add the task only if one with the same id isn't listed yet
        if (costGuideTasks.firstOrNull { it.id == costGuideTask.id } == null) {
            costGuideTasks.add(costGuideTask)
        }
        myHomeValueBoosterListItem?.notifyDataSetChanged()
    }
}
