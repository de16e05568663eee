/*
 * Extension properties that fetch this screen's views by id, each read running findViewById again
 * with no caching, so a read works only after the activity's content view holding that id is set.
 * Activity.findViewById searches the whole window tree, so views of included layouts resolve the
 * same way as the activity's own. Each declared type is checked by a cast at the read, and a view
 * of another class fails there with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_handy_booking_details

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.mapboxsdk.maps.MapView
import com.norrino.consumer.R

// The views of activity_handy_booking_details (with its toolbar and the handy_booking_details it
// includes) that HandyBookingDetailsActivity reads by id.
val Activity.toolbar_with_project_details: ConstraintLayout get() = findViewById(R.id.toolbar_with_project_details)
val Activity.up_arrow: ImageView get() = findViewById(R.id.up_arrow)
val Activity.reschedule_banner: TextView get() = findViewById(R.id.reschedule_banner)
/**
 * Typed NestedScrollView so callers can scroll it, for example with scrollTo or smoothScrollTo,
 * without a cast.
 */
val Activity.handy_booking_scroll_view_container: NestedScrollView get() = findViewById(R.id.handy_booking_scroll_view_container)
val Activity.handy_booking_header: TextView get() = findViewById(R.id.handy_booking_header)
val Activity.handy_booking_subheader: TextView get() = findViewById(R.id.handy_booking_subheader)
val Activity.handy_booking_details_pre_root: LinearLayout get() = findViewById(R.id.handy_booking_details_pre_root)
val Activity.handy_booking_details_post_root: LinearLayout get() = findViewById(R.id.handy_booking_details_post_root)
val Activity.handy_booking_post_edit_appointment_phone_tv: TextView get() = findViewById(R.id.handy_booking_post_edit_appointment_phone_tv)
val Activity.handy_booking_post_edit_appointment_email_tv: TextView get() = findViewById(R.id.handy_booking_post_edit_appointment_email_tv)
val Activity.handy_reschedule_button: Button get() = findViewById(R.id.handy_reschedule_button)
val Activity.handy_cancel_booking_button: Button get() = findViewById(R.id.handy_cancel_booking_button)
val Activity.handy_cancel_plan_button: Button get() = findViewById(R.id.handy_cancel_plan_button)
val Activity.terms_and_conditions: TextView get() = findViewById(R.id.terms_and_conditions)
/**
 * The full map group's layout, map view, default image and timestamp recur in the small map group
 * below, which has a touch interceptor where this one has a close icon.
 */
val Activity.fullMapLayout: FrameLayout get() = findViewById(R.id.fullMapLayout)
/**
 * Each read searches the view tree again, so code that uses this map view many times repeats the
 * lookup every time unless it keeps the result.
 */
val Activity.fullMapView: MapView get() = findViewById(R.id.fullMapView)
val Activity.defaultFullMapImage: ImageView get() = findViewById(R.id.defaultFullMapImage)
val Activity.fullMapTimestamp: TextView get() = findViewById(R.id.fullMapTimestamp)
val Activity.closeFullMap: ImageView get() = findViewById(R.id.closeFullMap)

/**
 * From here on the ids belong to the included details layout; they are found through the same
 * window-wide search, so no reference to the include itself is needed.
 */
val Activity.appointment_date_tv: AppCompatTextView get() = findViewById(R.id.appointment_date_tv)
val Activity.booking_recurrence_tv: AppCompatTextView get() = findViewById(R.id.booking_recurrence_tv)
val Activity.handy_booking_repeat_iv: ImageView get() = findViewById(R.id.handy_booking_repeat_iv)
val Activity.handy_booking_add_to_calendar_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_add_to_calendar_tv)
val Activity.handy_booking_your_sp_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_your_sp_tv)
val Activity.handy_booking_sp_name_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_sp_name_tv)
val Activity.handy_booking_sp_subtitle_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_sp_subtitle_tv)
val Activity.handy_booking_sp_photo_iv: ImageView get() = findViewById(R.id.handy_booking_sp_photo_iv)
/**
 * A RecyclerView shows nothing until it has a layout manager and an adapter; this property only
 * finds it, so setting those is left to the caller, as for the other two lists below.
 */
val Activity.handy_booking_details_rv: RecyclerView get() = findViewById(R.id.handy_booking_details_rv)
val Activity.handy_booking_payment_header_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_payment_header_tv)
val Activity.handy_booking_payment_items_rv: RecyclerView get() = findViewById(R.id.handy_booking_payment_items_rv)
val Activity.handy_booking_payment_total_label_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_payment_total_label_tv)
val Activity.handy_booking_payment_total_amount_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_payment_total_amount_tv)
val Activity.handy_booking_payment_billed_on_tv: AppCompatTextView get() = findViewById(R.id.handy_booking_payment_billed_on_tv)
/**
 * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
 * references, so all of them can be shown or hidden in one call.
 */
val Activity.handy_booking_future_appointments_group: Group get() = findViewById(R.id.handy_booking_future_appointments_group)
val Activity.handy_booking_future_appointments_rv: RecyclerView get() = findViewById(R.id.handy_booking_future_appointments_rv)
val Activity.happiness_guarantee_section: ConstraintLayout get() = findViewById(R.id.happiness_guarantee_section)
/**
 * The small map's container is a CardView, where the full map group uses a FrameLayout.
 */
val Activity.smallMapViewContainer: CardView get() = findViewById(R.id.smallMapViewContainer)
val Activity.smallMapView: MapView get() = findViewById(R.id.smallMapView)
val Activity.defaultSmallMapImage: ImageView get() = findViewById(R.id.defaultSmallMapImage)
val Activity.smallMapTimestamp: TextView get() = findViewById(R.id.smallMapTimestamp)
/**
 * Typed plain View, so only View members are reachable without a cast.
 */
val Activity.smallMapTouchInterceptor: View get() = findViewById(R.id.smallMapTouchInterceptor)
