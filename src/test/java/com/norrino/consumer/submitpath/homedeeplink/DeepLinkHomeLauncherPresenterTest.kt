/*
 * Unit-tests how the presenter routes task links, using a relaxed view mock, a relaxed AB test
 * manager mock and a strict app property mock. The kill-switch flag is an extension property
 * declared at top level, so its file class is mocked statically by name before each test and
 * unmocked after. One test checks that a referral link whose code is a single path segment and
 * carries a referrerId saves the referrals override and opens the referral. The other checks that
 * a code split over two segments, or a missing referrerId, opens home instead.
 */
package com.norrino.consumer.submitpath.homedeeplink

import android.net.Uri
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isReferralsLinksKillSwitchEnabled
import com.norrino.library.appproperty.AppPropertyManager
import io.mockk.every
import io.mockk.mockk
import io.mockk.mockkStatic
import io.mockk.unmockkStatic
import io.mockk.verify
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHomeLauncherPresenterTest {

    private val view = mockk<DeepLinkHomeLauncherContract.View>(relaxed = true)
    private val abTestManager = mockk<ABTestManager>(relaxed = true)
    /**
     * Not relaxed, so reading any property other than the one stubbed before each test throws.
     */
    private val appProperties = mockk<AppPropertyManager>()
    private val presenter = DeepLinkHomeLauncherPresenter(view, mockk(relaxed = true), appProperties, abTestManager)

    @Before
    fun referralLinksOn() {
        mockkStatic(EXTENSIONS)
        // Both tests run with this flag true, and the referral test expects the referral to open
        // under it.
        every { appProperties.isReferralsLinksKillSwitchEnabled } returns true
    }

    @After
    fun tearDown() = unmockkStatic(EXTENSIONS)

    @Test
    fun referralLinkPutsTheUserInTheReferralsTestAndOpensTheReferral() {
        presenter.handleTaskLink(Uri.parse("https://www.example.com/referral/ab-12?referrerId=77"))

        // verify matches by equality, so the saved override must equal referralsTest copied with
        // chosenCondition 1 and nothing else changed.
        verify { abTestManager.saveOverride(ABTests.referralsTest.copy(chosenCondition = 1)) }
        verify { view.launchReferredIntent("ab-12", "77") }
    }

    @Test
    fun otherPathsAndReferralsWithoutReferrerOpenHome() {
        // The code "ab/12" spans two path segments, and the test expects this to fall back to home
        // even though a referrerId is present.
        presenter.handleTaskLink(Uri.parse("https://www.example.com/referral/ab/12?referrerId=77"))
        presenter.handleTaskLink(Uri.parse("https://www.example.com/referral/ab-12"))

        verify(exactly = 2) { view.launchHomePage() }
        verify(exactly = 0) { view.launchReferredIntent(any(), any()) }
    }

    private companion object {
        /**
         * The JVM class name that holds the file's top-level extension properties; mockkStatic
         * takes it as a string here.
         */
        const val EXTENSIONS = "com.norrino.consumer.appproperty.ConsumerAppPropertyExtensionsKt"
    }
}
