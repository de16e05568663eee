/*
 * Checks `NotificationsPermissionUtil.request` on a bare activity, counting how often request runs
 * its callback under repeated, forced and already-granted calls.
 */
package com.norrino.consumer.home.permissions

import android.Manifest
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsPermissionUtilTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val util = NotificationsPermissionUtil(activity.applicationContext)

    @Test
    fun thePromptIsAskedOnceUnlessForced() {
        var asked = 0
        // Two unforced calls on the same util run the callback once in total. A forced third call
        // runs it again, bringing the count to 2.
        util.request(activity, forceShow = false) { asked++ }
        util.request(activity, forceShow = false) { asked++ }
        assertEquals(1, asked)

        util.request(activity, forceShow = true) { asked++ }
        assertEquals(2, asked)
    }

    @Test
    fun aGrantedPermissionIsNeverAskedFor() {
        // With the permission granted beforehand, even a forced call runs no callback.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var asked = 0
        util.request(activity, forceShow = true) { asked++ }
        assertEquals(0, asked)
    }
}
