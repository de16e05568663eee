/*
 * Shows ProgressDialogSupport in a started FragmentActivity. It checks that the resulting
 * ProgressDialog shows the given string resource as its message and cannot be cancelled.
 */
package com.norrino.library.dialogs

import android.app.ProgressDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProgressDialogSupportTest {

    @Test
    fun showsTheLoadingMessageAndCannotBeCancelled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Any string resource will do; the platform's cancel string is just a known one.
        ProgressDialogSupport.newInstance(android.R.string.cancel).show(activity.supportFragmentManager, "progress")
        // The fragment transaction is carried out on the main looper, so the looper is drained
        // before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the fragment builds any other dialog type.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals(activity.getString(android.R.string.cancel), shadowOf(dialog).message.toString())
        assertFalse(shadowOf(dialog).isCancelable)
    }
}
