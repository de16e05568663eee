/*
 * Shows an update prompt with the bottom navigation hidden. onCreate binds the layout named by
 * getContentViewLayoutId and logs a page view, and the update button logs a click event and then
 * hands off to PlayStoreUtility.startPlayStoreActivity.
 */
package com.norrino.consumer.updateapp

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityUpdateAppBinding
import com.norrino.consumer.utility.PlayStoreUtility
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateAppActivity : Hilt_UpdateAppActivity(BottomNavigationView2020.State.HIDE_NAVBAR), DoNotShowAppMessagesActivity {
    @LayoutRes
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_update_app
    }

    private lateinit var binding: ActivityUpdateAppBinding

    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the root view that is already in the hierarchy rather than inflating a new one,
        // so this must run after super.onCreate.
        binding = ActivityUpdateAppBinding.bind(findViewById(R.id.activity_update_app_root))
        eventLogger.onPageView("Fallback Screen")

        // The click event is logged before the Play Store is opened.
        binding.updateButton.setOnClickListener {
            eventLogger.event("Fallback Screen - Update Now")
            PlayStoreUtility.startPlayStoreActivity(this)
        }
    }
}
