/*
 * Hosts a CommonWebViewFragment in a generic fragment container with the bottom navigation hidden.
 * Callers build the launch Intent with createIntent, which packs the url and optional title as a
 * fragment-arguments bundle; onCreate reads that bundle back and passes it to the fragment
 * unchanged.
 */
package com.norrino.consumer.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityFragmentContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonWebViewActivity : Hilt_CommonWebViewActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    private lateinit var binding: ActivityFragmentContainerBinding

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFragmentContainerBinding.bind(findViewById(R.id.generic_activity_fragment_container))

        // Null when the Intent was not built through createIntent; the fragment is then created
        // with no arguments.
        val fragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.generic_activity_fragment_container,
                    CommonWebViewFragment::class.java,
                    fragmentArgs
                )
            }
        }

    }

    companion object {
        private const val EXTRA_FRAGMENT_ARGS = "FRAGMENT_ARGS"

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String? = null): Intent {
            return Intent(context, CommonWebViewActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_ARGS, CommonWebViewFragment.createArgs(url, title))
            }
        }
    }
}
