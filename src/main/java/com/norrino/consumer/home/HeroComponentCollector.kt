/*
 * Turns each subscription status into a hero-component event on the home view model. The event
 * carries the enabled flag and a copy of the profile whose membership flag comes from the status.
 */
package com.norrino.consumer.home

import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import kotlinx.coroutines.flow.FlowCollector

class HeroComponentCollector(
    private val viewModel: HomeViewModel,
    private val isHomeHeroComponentEnabled: Boolean,
    private val profile: HeroProfile,
    private val isAngiKeyBranding: Boolean
) : FlowCollector<StatusResource<SubscriptionDTO>> {
    override suspend fun emit(value: StatusResource<SubscriptionDTO>) {
        // Membership is true only when the branding flag is set and the status is Success. Fail
        // and any other status, such as a loading one, send isMember false.
        if (value is Success || value is Fail) {
            viewModel.sendEvent(
                HomeEvent.ShowHeroComponent(
                    isHomeHeroComponentEnabled,
                    profile.copy(
                        isMember =
                        isAngiKeyBranding && value is Success
                    )
                )
            )

        } else {
            viewModel.sendEvent(HomeEvent.ShowHeroComponent(isHomeHeroComponentEnabled, profile.copy(isMember = false)))
        }
    }
}
