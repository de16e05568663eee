/*
 * Shows the How My Pros works content by placing a HowItWorksFragment into the activity's
 * container on first creation only.
 */
package com.norrino.consumer.mypros.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityHowItWorksBinding

/** The "How My Pros works" screen: hosts [HowItWorksFragment]. */
class HowItWorksActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityHowItWorksBinding.inflate(layoutInflater).root)
        // On recreation, the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.how_it_works_fragment_container, HowItWorksFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, HowItWorksActivity::class.java)
    }
}
