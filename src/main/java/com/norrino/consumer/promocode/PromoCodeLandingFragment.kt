/*
 * Shows the promo-code landing screen, listing tasks from the activity-scoped view model above a
 * footer whose terms link opens an external page. Tapping a task logs it and builds a booking URL
 * from the view model's promo code, mParam and entry point id. That page then opens in a web view
 * over a freshly started home screen. Because the view model belongs to the activity, its state is
 * shared with other fragments there rather than reset with this view.
 */
package com.norrino.consumer.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentPromoCodeLandingBinding
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.seo.SEOPagesWebViewActivity
import com.norrino.consumer.seo.SeoPagesViewModel

private const val TERMS_LINK = "terms_link"
private const val TERMS_APPLY_URL = "https://www.homeservices.example/terms#book-now"

class PromoCodeLandingFragment : HaBaseFragment(0) {

    private lateinit var binding: FragmentPromoCodeLandingBinding
    private val viewModel: PromoCodeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setEvent(PromoCodeViewModel.PromoCodeEvent.HideNavBanner)
        binding =
            FragmentPromoCodeLandingBinding.inflate(inflater, container, false)
        binding.rvTasks.adapter = PromoCodeAdapter(viewModel.getListOfPromoCodeTasks()) {
            launchWebviewForTask(it)
        }

        // Only the footer span annotated terms_link reacts, and a tap is ignored when the fragment
        // has no context.
        binding.tvFooter.setAnnotatedLinkClickListener(TERMS_LINK) {
            context?.let {
                ExternalWebViewManager.launchUrl(TERMS_APPLY_URL, it)
            }
        }
        viewModel.logLandingPageName()
        return binding.root
    }

    private fun navigateToAddress(task: PromoCodeTaskModel) {
        viewModel.logTaskClicked(task)
        viewModel.taskSelected = task
        findNavController().navigate(PromoCodeLandingFragmentDirections.actionLandingFragmentToAddressFragment())
    }

    // Opens the home screen, then the booking web view on top of it, and closes this activity.
    private fun launchWebviewForTask(task: PromoCodeTaskModel) {
        viewModel.logTaskClicked(task)
        // With promo code SAVE10, task 42, mParam x and entry point 3, this yields
        // when?coupon=SAVE10&reason=14&taskoid=42&m=x&entry_point_id=3, and the values are joined
        // without URL encoding.
        val webviewUrl = "https://book.homeservices.example/when?coupon=" +
                "${viewModel.promoCode}&" +
                "reason=14&" +
                "taskoid=${task.taskId}&" +
                "m=${viewModel.mParam}&" +
                "entry_point_id=${viewModel.entryPointId}"
        val deepLinkUrl = SeoPagesViewModel().attachMobileAppToGeoCatDeepLink(webviewUrl)
        // With no context the let yields null and !! throws, so this must run while the fragment
        // is attached.
        startActivity(context?.let {
            BottomNavActivity.createIntent(it, BottomNavigationView2020.State.HOME, null, null)
        }!!)
        val intent = context?.let {
            SEOPagesWebViewActivity.createIntent(it, deepLinkUrl, showToolbar = false)
        }
        // Passes on the data URI this activity was launched with.
        intent?.data = activity?.intent?.data
        startActivity(intent!!)
        activity?.finish()
    }
}
