/*
 * Shows the page confirming that a login link was sent. Once the activity exists, it gets its
 * presenter from LoginPresenterFactory and routes close clicks to it. The back button is
 * intercepted only between onResume and onPause, and it finishes the activity without a user
 * login.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.OnBackPressedCallback

import com.norrino.consumer.R

/**
 * Page confirming that a login link was sent
 */
class LoginLinkSentFragment : BaseLoginFragment(R.layout.fragment_login_link_sent), LoginLinkSentContract.View {
    /**
     * Assigned only when activity is non-null, so onDestroyView checks isInitialized before using
     * it.
     */
    lateinit var presenter: LoginLinkSentContract.Presenter
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created disabled; onResume enables it and adds it with this fragment as lifecycle owner.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_link_sent, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            presenter = LoginPresenterFactory.instance.createLoginLinkSentPresenter(viewModel)
            presenter.onViewCreated(this)
        }

        setOnClickListeners()
    }

    override fun onResume() {
        backPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        super.onResume()
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        // Removing it on pause stops each onResume from stacking another registration on the
        // dispatcher.
        backPressedCallback.remove()
        super.onPause()
    }

    override fun onDestroyView() {
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun finishActivity() {
        finishActivityWithoutUserLogin()
    }

    private fun setOnClickListeners() {
        val closeButton = requireView().findViewById<Button>(R.id.closeButton)
        closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun onCloseXClicked() {
        // The presenter logs the click before the superclass handles it.
        presenter.onCloseXClicked()
        super.onCloseXClicked()
    }
}
