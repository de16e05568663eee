package com.norrino.consumer.onboarding

/** What the welcome dialog asks its fragment to do. */
sealed class OnboardingDialogEvent {
    object Dismiss : OnboardingDialogEvent()
    object NavigateToNewProject : OnboardingDialogEvent()
    object NavigateToAllCategories : OnboardingDialogEvent()
}
