/*
 * Checks when OIDCLifecycleCallbacks logs the user out on activity resume, with each dependency a
 * MockK mock behind a javax.inject Provider. resumeWith builds an AuthState with the given access
 * token and a DataStore that emits it once. It uses Dispatchers.Unconfined as io, so the work runs
 * on the calling thread before onActivityResumed returns and verify can check it right away. The
 * relaxed repository is shared by every call, so its call counts add up over the whole test.
 */
package com.norrino.consumer.authentication.oidc

import android.app.Activity
import androidx.datastore.core.DataStore
import com.belnomex.experiementmanager.domain.model.TestDecision
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import net.openid.appauth.AuthState
import org.junit.Test

class OIDCLifecycleCallbacksTest {

    private val repository = mockk<AuthenticationRepository>(relaxed = true)
    private val splits = mockk<ABTestManagerV2>()

    private fun resumeWith(accessToken: String?) {
        val state = mockk<AuthState> { every { this@mockk.accessToken } returns accessToken }
        val store = mockk<DataStore<AuthState>> { every { data } returns flowOf(state) }
        val dispatchers = mockk<DispatcherProvider> { every { io } returns Dispatchers.Unconfined }
        OIDCLifecycleCallbacks(
            Provider { repository }, Provider { splits }, Provider { store }, Provider { dispatchers },
            Provider { mockk<EventLogger>(relaxed = true) }
        ).onActivityResumed(mockk<Activity>(relaxed = true))
    }

    @Test
    fun onlyASignedInUserIsLoggedOutAndOnlyWhenTheOidcSplitIsOff() {
        // With the OIDC split on, neither a signed-in resume nor a signed-out resume logs out.
        every { splits.getSplitDecisionWithControl(any(), OIDC, any(), any()) } returns flowOf(TestDecision.On)
        resumeWith("token")
        verify(exactly = 0) { repository.logout(any()) }

        resumeWith(null)
        verify(exactly = 0) { repository.logout(any()) }

        // With the split off, a resume with a token logs out with false; exactly 1 counts every
        // call so far, so the earlier resumes made none.
        every { splits.getSplitDecisionWithControl(any(), OIDC, any(), any()) } returns flowOf(TestDecision.Off)
        resumeWith("token")
        verify(exactly = 1) { repository.logout(false) }
    }
}
