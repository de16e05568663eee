/*
 * Hosts a five-button bottom navigation bar as a passive view. Clicks go to a presenter, which
 * calls back into the navigate and show methods to launch screens or toggle buttons. The presenter
 * comes from a shared factory and is given this view during construction. The layout is only
 * inflated and bound in setupView, so every method that touches the binding needs setupView to
 * have run first. Selection lives only in the buttons' selected flags and the view's visibility,
 * while badges are fed separately from view-model flows through bindViewModel.
 */
package com.norrino.consumer.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.HomeBottomNavigationView2020Binding
import com.norrino.consumer.navigation.NavigationHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BottomNavigationView2020 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BottomNavigationContract2020.View {

    /**
     * Declared above the init block so it is already assigned when onViewCreated runs, since
     * property initializers and init blocks execute in source order.
     */
    private val presenter: BottomNavigationContract2020.Presenter =
        BottomNavigationPresenter2020Factory.Holder.instance.createBottomNavigationPresenter2020()
    /**
     * Reading this before setupView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: HomeBottomNavigationView2020Binding
    init {
        presenter.onViewCreated(this)
    }

    override fun setupView() {

        HomeBottomNavigationView2020Binding.bind(
            View.inflate(
                context,
                R.layout.home_bottom_navigation_view_2020,
                this
            )
        ).also {
            _binding =it
            it.bottomNavHomeButton.setOnClickListener {
                presenter.onHomeTabClicked()
            }

            it.bottomNavProjectsButton.setOnClickListener {
                presenter.onProjectsTabClicked()
            }
            it.bottomNavMyProsButton.setOnClickListener {
                presenter.onMyProsTabClicked()
            }
            // The click parameter is named _ so that it still refers to the binding, which lets
            // the presenter learn whether the inbox badge is showing at the moment of the click.
            it.bottomNavInboxButton.setOnClickListener { _ ->
                presenter.onInboxTabClicked(it.bottomNavInboxBadge.isVisible)
            }
            it.bottomNavMoreButton.setOnClickListener {
                presenter.onMoreTabClicked()
            }
        }
    }


    override fun showInboxButton(shouldShowInbox: Boolean) {
        _binding.bottomNavInboxButton.isVisible = shouldShowInbox
    }

    override fun showMyPros(shouldShowMyPros: Boolean) {
        _binding.bottomNavMyProsButton.isVisible = shouldShowMyPros
    }


    /**
     * Each navigate method casts the view's context, so the bar must be inflated with an
     * SMBaseActivity context or the cast throws ClassCastException.
     */
    override fun navigateToHomeActivity() {
        NavigationHelper.launchNewHomeActivity(context as SMBaseActivity, true)
    }

    override fun navigateToMyProjectsActivity() {
        NavigationHelper.launchMyProjectsAction(context as SMBaseActivity, true)
    }

    override fun navigateToCostGuideActivity() {
        NavigationHelper.launchCostGuideAction(context as SMBaseActivity)
    }

    override fun navigateToInboxActivity() {
        NavigationHelper.launchNewHomeActivity(context as SMBaseActivity, true, State.INBOX)
    }
    override fun navigateToPaymentActivity() {
        NavigationHelper.launchNewHomeActivity(context as SMBaseActivity, false, State.PAYMENT)
    }
    override fun navigateToMoreActivity() {
        NavigationHelper.launchNewHomeActivity(context as SMBaseActivity, false, State.MORE)
    }

    override fun navigateToMyProsActivity() {
        NavigationHelper.launchMyProsAction(context as SMBaseActivity)
    }

    /**
     * HOME, PROJECTS, MY_PROS, INBOX and MORE each select exactly one button. PAYMENT, INVITE and
     * NO_SELECTION leave the bar visible with nothing selected, and HIDE_NAVBAR sets it to GONE.
     */
    override fun setSelectedState(state: State) {
        this.isVisible = (state != State.HIDE_NAVBAR)
        _binding.bottomNavHomeButton.isSelected = (state == State.HOME)
        _binding.bottomNavProjectsButton.isSelected = (state == State.PROJECTS)
        _binding.bottomNavMyProsButton.isSelected = (state == State.MY_PROS)
        _binding.bottomNavInboxButton.isSelected = (state == State.INBOX)
        _binding.bottomNavMoreButton.isSelected = (state == State.MORE)
    }

    /**
     * This is not a strict inverse of setSelectedState: after setSelectedState(PAYMENT) it returns
     * NO_SELECTION. GONE is tested first, then the buttons in a fixed order, so the first selected
     * button wins.
     */
    override fun getSelectedState(): State {
        val binding = _binding
        return when {
            this.visibility == View.GONE -> State.HIDE_NAVBAR
            binding.bottomNavHomeButton.isSelected -> State.HOME
            binding.bottomNavProjectsButton.isSelected -> State.PROJECTS
            binding.bottomNavMyProsButton.isSelected -> State.MY_PROS
            binding.bottomNavInboxButton.isSelected -> State.INBOX
            binding.bottomNavMoreButton.isSelected -> State.MORE
            else -> State.NO_SELECTION
        }
    }

    fun bindViewModel(viewModel: BottomNavViewModelInterface, lifecycleOwner: LifecycleOwner) {
        // The project badge stays hidden until pendingProjectsBadge emits for the first time.
        _binding.projectBadgeTv.isVisible = false
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarts on the next
            // start. Both flows are launched as siblings in this block's scope so they collect
            // concurrently, and each call to bindViewModel starts its own set of collectors.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageBadge.onEach { badge ->
                    _binding.run {
                        bottomNavInboxBadge.text = badge.text
                        bottomNavInboxBadge.isVisible = badge.isVisible
                    }
                }.launchIn(this)
                viewModel.pendingProjectsBadge.onEach { badge ->
                    _binding.run {
                        projectBadgeTv.text = badge.text
                        projectBadgeTv.isVisible = badge.isVisible
                    }
                }.launchIn(this)
            }
        }
    }

    enum class State{
        HOME,
        PROJECTS,
        INBOX,
        MY_PROS,
        PAYMENT,
        MORE,
        INVITE,
        NO_SELECTION,
        HIDE_NAVBAR
    }

    enum class NavigationFlag {
        SHOW_SHARE,
        RETURN_HOME,
        FINISH_ACTIVITY
    }
}
