/*
 * Tests that links opened from outside the app are routed by Home, the launcher activity, to the
 * right screen, and that some of them sign in or write to the backend replacement. Each test
 * builds Home with a VIEW intent, some of which also carry a Firebase dynamic-link extra. It then
 * drains the intents the shadow application recorded until one matches. The backend comes from
 * DeviceRunner.Device.backend, which each test's new sandbox starts before Application.onCreate,
 * and is stopped after the test. Several tests then build the matched screen with that intent, so
 * its own start-up runs too.
 */
package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import stubs.backend.str
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.angikey.AngiKeyActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.mypros.ui.MyProsActivity
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import android.app.Activity
import com.norrino.consumer.shortlink.ShortLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import io.reactivex.schedulers.Schedulers
import com.norrino.consumer.enableAppProperties

/** Links opened from outside the app (web/app link and the kinds Home routes, dynamic link from the other brand's app or relaunching the splash, emailed sign-in link, short link): the launcher routes each to its screen. */
@RunWith(DeviceRunner::class)
class LinkJobsTest {
    /**
     * The Application of this test's sandbox, read when the test instance is made, after
     * DeviceRunner attached it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The backend replacement that this test's process started when the app was attached; no
     * earlier test's server is shared, since each test runs in a new sandbox.
     */
    private val server = DeviceRunner.Device.backend

    /**
     * Stops this test's backend replacement; the next test's process starts its own.
     */
    @After
    fun stop() = server.stop()

    /** Opens [link] as the system does (a VIEW intent to the launcher). */
    private fun launch(link: String) {
        // setup runs create, start and resume, so Home routes the link at once. The activities it
        // starts are only recorded by the shadow application, not shown.
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
    }

    /** [launch]es [link] and gives the first screen it starts for [screen]. */
    private fun open(link: String, screen: Class<*>): Intent {
        launch(link)
        // Matches on the component's class name. Any started intent before the match is consumed,
        // so a later next sees only what is left.
        return next { it.component?.className == screen.name }
    }

    /** The first started screen (latest first) that [where] picks. */
    private fun next(where: (Intent) -> Boolean): Intent = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(where) }

    @Test
    fun webLinkOpensItsScreen() {
        // Passes once open finds a started intent for SeasonalRemindersActivity.
        open("https://www.homeservices.example/seasonalreminders", SeasonalRemindersActivity::class.java)
    }

    @Test
    fun emailedCommAuthLinkSignsIn() {
        // The comm_auth_hash and entityId query parameters make the launcher sign in entity 10001
        // as a COMM_URL sign-in while it routes the path to its screen.
        open("https://www.homeservices.example/seasonalreminders?comm_auth_hash=h10001&entityId=10001", SeasonalRemindersActivity::class.java)
        // The sign-in finishes off the main thread, so the cached entity is awaited rather than
        // read once.
        val signedIn = await { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity }
        assertEquals(listOf(10001L, AuthenticationType.COMM_URL), listOf(signedIn.entityId, signedIn.authenticationType))
    }

    @Test
    fun otherAppsDynamicLinkCreatesTheAccount() {
        // The other brand's redirect carries the new account's email, name and ZIP as query
        // parameters.
        val link = "https://www.homeservices.example/al-redirect?email=al.bee@example.com&first_name=Al&last_name=Bee&zip=46280"
        // As the device hands over a dynamic link: the deep link as the intent's data, the link's data as Firebase's extra.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)
        // Serialized under the extra key that Firebase reads, so the app's dynamic-link lookup
        // finds this link as if the device had delivered it.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://homeservices.page.link/al", link, 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        Robolectric.buildActivity(Home::class.java, intent).setup()
        // The account is created on the backend replacement, so its consumers store is polled for
        // the email.
        val saved = await { server.store.all("consumers").firstOrNull { it.str("email") == "al.bee@example.com" } }
        assertEquals(listOf("Al", "Bee"), listOf(saved.str("firstName"), saved.str("lastName")))
    }

    /** The mailed sign-in link, which the phone finds the app for, signs in and shows set-password; the next launcher start lands on Home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStartAfterTheMailedSignInLinkLandsOnHome() {
        // Asks for the magic-link mail through the app's own manager, blocking on an io thread
        // until it completes. The backend then holds one magic link, and single() fails if there
        // are none or several.
        ManagerFactory.getInstance().rxConsumerManager.requestMagicLinkEmail(LoginNavigationActivity.DEFAULT_DEEP_LINK, "pat.lee@example.com")
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The mail's link as a browsable VIEW intent, the way a mail app opens it.
        val mail = Intent(Intent.ACTION_VIEW, Uri.parse(server.store.all("magicLinks").single().str("mail"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest's intent filters must resolve the link to Home, the way the phone picks the
        // app.
        assertEquals(Home::class.java.name, app.packageManager.resolveActivity(mail, 0)!!.activityInfo.name)
        // This is Launcher.kt's launch(Intent), not the private launch(String). It follows each
        // started screen until one stays shown, which here must be set-password.
        val shown = launch(mail).get()
        println("Screenshot: " + screenshot(shown, "SignInLinkSetPassword"))
        assertEquals(SetPasswordActivity::class.java, shown.javaClass)
        assertEquals(10001L, ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity?.entityId)
        // With no argument, this uses the launcher intent. Since the account is now signed in, it
        // should settle on BottomNavActivity.
        val home = launch().get()
        println("Screenshot: " + screenshot(home, "StartAfterSignInLink"))
        assertEquals(BottomNavActivity::class.java, home.javaClass)
    }

    @Test
    fun dynamicLinkRelaunchesTheSplashWhenTheAppSaysSo() {
        // Turns the property on before Home starts, so its routing sees it.
        enableAppProperties(AppProp.DEEPLINK_SPLASH_RELOAD)
        val link = "https://www.consumer.example/seasonalreminders"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://homeservices.page.link/sr", link, 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        Robolectric.buildActivity(Home::class.java, intent).setup()
        // With the property on, Home restarts itself through an implicit intent: no component, the
        // app's package and the same link.
        val again = next { it.component == null && it.`package` == app.packageName && it.dataString == link }
        // The relaunch intent is given Home's class, since an intent with no component is not
        // resolved here. Home's second pass then routes the link.
        Robolectric.buildActivity(Home::class.java, again.setClass(app, Home::class.java)).setup()
        next { it.component?.className == SeasonalRemindersActivity::class.java.name }
    }

    @Test
    fun shortLinkOpensItsLongLinkInTheApp() {
        // open returns the started intent, and building ShortLinkActivity with it runs the
        // short-link lookup on the backend.
        val intent = open("https://go.shortlink.example/s4R", ShortLinkActivity::class.java)
        Robolectric.buildActivity(ShortLinkActivity::class.java, intent).setup()
        // ShortLinkActivity must start a VIEW of the long link that is limited to the app's own
        // package.
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.homeservices.example/seasonalreminders", app.packageName),
            listOf(next.action, next.dataString, next.`package`))
    }

    @Test
    fun unknownShortLinkOpensInTheBrowser() {
        // Registers a browser, so the unknown link has an app to open it outside this one.
        installBrowser(app)
        val intent = open("https://go.shortlink.example/none", ShortLinkActivity::class.java)
        Robolectric.buildActivity(ShortLinkActivity::class.java, intent).setup()
        val next = await { shadowOf(app).nextStartedActivity }
        // The unknown short link is handed on unchanged.
        assertEquals(Uri.parse("https://go.shortlink.example/none"), next.data)
    }

    @Test
    fun linksOpenTheirScreens() {
        signInDefaultConsumer()
        // Each pair is a link and the screen it must start. Building that screen with the started
        // intent checks that it accepts the intent, not only that it was started.
        listOf("https://www.consumer.example/profinder" to StartPageActivity::class.java,
            "https://www.consumer.example/favorite-pros" to FavoriteProsActivity::class.java,
            "https://my.consumer.example/membership" to AngiKeyActivity::class.java,
            "https://www.consumer.example/home-maintenance-planner" to HomeMaintenancePlannerActivity::class.java,
            "https://www.consumer.example/text_to_download?destination=mypros" to MyProsActivity::class.java,
            "https://www.consumer.example/referral/ab-12?referrerId=77" to DeepLinkHomeLauncherActivity::class.java,
            "https://www.consumer.example/myhomeadvisor/settings" to EditProfileActivity::class.java,
            "https://www.consumer.example/login" to LoginNavigationActivity::class.java,
        ).forEach { (link, screen) ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(screen as Class<Activity>, open(link, screen)).setup()
        }
    }

    @Test
    fun tabLinksOpenTheirTabs() {
        signInDefaultConsumer()
        // Both links start BottomNavActivity; the selected bottom-nav state is what tells them
        // apart.
        listOf("https://www.consumer.example/myprojects" to BottomNavigationView2020.State.PROJECTS,
            "https://www.consumer.example/inbox/" to BottomNavigationView2020.State.INBOX).forEach { (link, tab) ->
            val screen = Robolectric.buildActivity(BottomNavActivity::class.java, open(link, BottomNavActivity::class.java)).setup().get()
            assertEquals(tab, screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav).getSelectedState())
        }
    }

    @Test
    fun searchLinkOpensTheDirectoryOverHome() {
        installBrowser(app)
        // Both the directory's web page and BottomNavActivity must be started for the search link.
        launch("https://www.consumer.example/search")
        next { it.dataString == "https://www.findpros.example/search/" }
        next { it.component?.className == BottomNavActivity::class.java.name }
    }

    @Test
    fun referralFlowLinkOpensSetPasswordOverTheInvite() {
        // Not a dynamic link: the reset-password screen alone.
        assertEquals(false, open("https://www.homeservices.example/referral-flow", SetPasswordActivity::class.java).hasExtra("TASK_STACK_BUILDER_USED"))
        val link = "https://www.homeservices.example/referral-flow?single_use_hash=s1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://homeservices.page.link/rf", link, 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        Robolectric.buildActivity(Home::class.java, intent).setup()
        // With the dynamic-link extra, the top of the task stack is SetPasswordActivity marked
        // TASK_STACK_BUILDER_USED. It carries SINGLE_USE_HASH as true, since the link has
        // single_use_hash=s1.
        val top = next { it.component?.className == SetPasswordActivity::class.java.name && it.hasExtra("TASK_STACK_BUILDER_USED") }
        assertEquals(true, top.getBooleanExtra("SINGLE_USE_HASH", false))
        // The stack's lower intent is BottomNavActivity, asked for on the MORE tab.
        val tab = next { it.component?.className == BottomNavActivity::class.java.name }
        assertEquals(BottomNavigationView2020.State.MORE, tab.getSerializableExtra(BottomNavActivity.EXTRA_NAVIGATION_STATE))
    }
}
