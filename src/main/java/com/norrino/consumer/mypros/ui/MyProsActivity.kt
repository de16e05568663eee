/*
 * Hosts the activity_mypros layout and passes the MY_PROS bottom navigation state to its
 * Hilt-generated base class.
 */
package com.norrino.consumer.mypros.ui

import android.content.Context
import android.content.Intent
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProsActivity : Hilt_MyProsActivity(BottomNavigationView2020.State.MY_PROS) {

    override fun getContentViewLayoutId(): Int = R.layout.activity_mypros
    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context to open this
         * screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MyProsActivity::class.java)
        }
    }
}
