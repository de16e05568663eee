/*
 * Hosts a PaymentFragment for an amount of 275 and lets it start Google Pay. The activity resolves
 * the fragment's payment task and sends the result back to that same fragment, using request code
 * 53 in both directions.
 */
package com.norrino.consumer.handy.view

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import java.math.BigDecimal

class HandyTestActivity : SMBaseActivity(BottomNavigationView2020.State.NO_SELECTION),
    PaymentFragment.GooglePayListener {

    private lateinit var paymentFragment: PaymentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentFragment = PaymentFragment.newInstance(BigDecimal(275))
        supportFragmentManager.beginTransaction().replace(
            R.id.activity_handy_test_container, paymentFragment, ""
        ).commit()
    }

    override fun showGooglePayOverlay(paymentTask: Task<PaymentData>, paymentFragment: PaymentFragment) {
        // The request code must match the one checked in onActivityResult, or the fragment never
        // gets the result.
        AutoResolveHelper.resolveTask(paymentTask, this, 53)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // paymentFragment is set in onCreate, which runs before any result can arrive.
            53 -> paymentFragment.handleGooglePayResult(resultCode, data)
        }
    }

    override fun getContentViewLayoutId() = R.layout.activity_handy_test

}
