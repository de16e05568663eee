/*
 * Hosts the manage-booking navigation graph for one booking. newIntent packs the booking and the
 * reschedule type's ordinal into the intent, and onCreate reads them back to choose the graph's
 * start screen and its arguments. Reschedule and cancel start at the reschedule screen, and every
 * other type starts at the manage screen.
 */
package com.norrino.consumer.handy.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingFragmentArgs
import com.norrino.consumer.handy.v2.reschedule.RescheduleBookingFragmentArgs
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HandyManageBookingV2Activity :
    Hilt_HandyManageBookingV2Activity(
        BottomNavigationView2020.State.PROJECTS
    ) {
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_handy_manage_booking_v2
    }

    companion object {
        const val BOOKING_KEY = "BOOKING_KEY"
        const val RESCHEDULE_TYPE = "RESCHEDULE_TYPE"

        fun newIntent(
            context: Context,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
        ): Intent {
            val intent = Intent(context, HandyManageBookingV2Activity::class.java)
            intent.putExtra(BOOKING_KEY, handyBookingDetailsViewObject)
            // The type travels as its ordinal, so fromOrdinal in onCreate must map the same enum
            // order back.
            intent.putExtra(RESCHEDULE_TYPE, rescheduleType.ordinal)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.manage_booking_navigation) as? NavHostFragment)?.let {
            val navController = it.navController
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.handy_manage_booking_navigation)
            // booking is null if the extra is missing, and it is passed on to the fragment args as
            // is.
            val booking =
                intent.getParcelableExtra<HandyBookingDetailsViewObject>(BOOKING_KEY)
            // A missing extra falls back to ordinal 0.
            val rescheduleType = RescheduleType.fromOrdinal(
                intent.getIntExtra(RESCHEDULE_TYPE, 0)
            )

            when (rescheduleType) {
                RescheduleType.reschedule,
                RescheduleType.cancel -> {
                    // The start destination is changed before setGraph, so the args bundle reaches
                    // that screen. For example, cancel opens the reschedule screen with
                    // rescheduleType cancel.
                    graph.setStartDestination(R.id.rescheduleBookingFragment)
                    navController.setGraph(
                        graph, RescheduleBookingFragmentArgs(
                            handy = booking,
                            rescheduleType = rescheduleType
                        ).toBundle(),
                    )
                }
                else -> {
                    graph.setStartDestination(R.id.manageBookingFragment)
                    navController.setGraph(
                        graph, ManageBookingFragmentArgs(
                            handy = booking,
                            rescheduleType = rescheduleType
                        ).toBundle()
                    )
                }
            }
        }
    }
}
