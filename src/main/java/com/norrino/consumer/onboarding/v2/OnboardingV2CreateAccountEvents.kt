package com.norrino.consumer.onboarding.v2

import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel

// Collects the shared view model's events; never returns while the flow is active
suspend fun OnboardingV2Fragment.observeCreateAccountEvents() {
        // Runs in the caller's coroutine; cancel that scope to stop collecting.
        viewModel.events.collect {
            // Only GoToLogin is acted on; other events are consumed and dropped.
            when(it) {
                is OnboardingV2CreateAccountViewModel.OnboardingV2Event.GoToLogin -> {
                    goToLogin()
                }
                else -> {}
            }
        }
    }
