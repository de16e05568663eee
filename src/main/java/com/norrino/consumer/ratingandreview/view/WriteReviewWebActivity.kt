/*
 * Hosts the write-review web fragment in a container activity with the bottom navigation bar
 * hidden. Callers build the launch intent with createIntent, and onCreate reads the same four
 * extras back and passes them to WriteReviewWebFragment.newInstance together with a fixed true
 * flag.
 */
package com.norrino.consumer.ratingandreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WriteReviewWebActivity : Hilt_WriteReviewWebActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    companion object {

        /**
         * hiredStatus defaults to null and is stored as a nullable extra, so the activity can tell
         * an absent status from false.
         */
        fun createIntent(
            context: Context, isAdBurn: Boolean, spId: String, srId: String, hiredStatus: Boolean? = null,
        ): Intent {
            val intent = Intent(context, WriteReviewWebActivity::class.java)
            intent.putExtra("isAdBurn", isAdBurn)
            intent.putExtra("spId", spId)
            intent.putExtra("srId", srId)
            intent.putExtra("hiredStatus", hiredStatus)
            return intent
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so it is not replaced a second time.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            val isAdBurn = bundle?.getBoolean("isAdBurn")
            val spId = bundle?.getString("spId")
            val srId = bundle?.getString("srId")
            // A missing or null hiredStatus stays null, so an unknown status is not read as false.
            @Suppress("DEPRECATION")
            val hiredStatus = bundle?.get("hiredStatus") as? Boolean
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.generic_activity_fragment_container,
                    WriteReviewWebFragment.newInstance(
                        requireNotNull(isAdBurn),
                        requireNotNull(spId),
                        requireNotNull(srId),
                        hiredStatus,
                        true
                    )
                ).commit()
        }
    }
}
