package com.norrino.consumer.notification.local

import android.content.Intent
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The consumer the app keeps on the device is served to the boot job, which runs before any screen loads it. */
@RunWith(DeviceRunner::class)
class BootConsumerJobTest {

    @Test
    fun bootJobLoadsTheStoredConsumer() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        val repository = ManagerFactory.getInstance().authenticationRepository
        repository.consumer = null // after a reboot, nothing has loaded it yet
        Robolectric.buildService(HaBootBackgroundIntentService::class.java).create().get().onHandleWork(Intent())
        assertEquals(10001L, repository.consumer?.entityId)
    }
}
