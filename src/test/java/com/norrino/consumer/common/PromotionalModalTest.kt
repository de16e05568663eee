package com.norrino.consumer.common

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.mypros.ui.HowItWorksActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Projects

/** The promotional modal as Home shows it to a signed-in consumer with pros: its call to action opens My Pros' how-it-works page. */
@RunWith(DeviceRunner::class)
class PromotionalModalTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun myProsModalCtaOpensHowItWorks() {
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.MY_PROS_PROMOTIONAL_MODAL_ENABLED.compName)
            addProperty("propertyName", AppProp.MY_PROS_PROMOTIONAL_MODAL_ENABLED.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)

        Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup()
        val modal = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.promotional_modal_cta) != null } }
        assertEquals(app.getString(R.string.my_pros_promotional_heading), modal.findViewById<TextView>(R.id.promotional_modal_heading).text.toString())
        while (shadowOf(app).nextStartedActivity != null) Unit
        modal.findViewById<TextView>(R.id.promotional_modal_cta).performClick()

        assertEquals(HowItWorksActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
