/*
 * Gathers helpers that show a pro's rating, decide whether a pro may be reviewed for a request,
 * and bind a favorite pro's card views. getPhoneNumber picks a number by the pro's runtime type
 * and formats it through StringUtils.formatPhone, falling back to the backup number for some
 * types. callDirectoryPro and messageDirectoryPro log an event through the ManagerFactory event
 * logger before handing the number to ContactUtility.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.StringRes

import com.norrino.consumer.R
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.directory.DirectoryPro
import com.norrino.consumer.favoritepros.view.FavoriteProsRecyclerViewAdapter
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.StringUtils

import java.text.DecimalFormat

object ProUtility {

	/**
	 * Fallback number, always passed through formatPhone, for public profiles and directory pros
	 * without a number and for directory calls with a null or empty number.
	 */
	private const val BACKUP_PHONE_NUMBER = "555-010-0100"

	/** A pro's rating with one decimal place, as formatRating gives it. */
	@JvmField
	val RATING_FORMAT = DecimalFormat("0.0")

	/**
	 * The "0.0" pattern always keeps one decimal, so 4.0f gives "4.0" and 4.26f gives "4.3".
	 */
	@JvmStatic
	fun formatRating(rating: Float): String {
		val df = DecimalFormat("0.0")
		return df.format(rating)
	}

	/**
	 * Unlike formatRating, the "#.#" pattern drops a zero decimal, so 4.0 shows as "4" and 3.67 as
	 * "3.7". The resId string must be a format string that takes numRatings as its argument.
	 */
	fun setRatingBarValues(rating: Float, numRatings: String, ratingBar: RatingBar, formattedRatingTextView: TextView, totalRatingsTextView: TextView, resources: Resources, @StringRes resId: Int) {
		// round the value to 1 decimal point
		val numRatingsString = DecimalFormat("#.#").format(rating)
		// Builds number of ratings string
		val ratingCount = resources.getString(resId, numRatings)

		// Sets the formatted data
		ratingBar.rating = rating
		formattedRatingTextView.text = numRatingsString
		totalRatingsTextView.text = ratingCount
	}

	/**
	 * Checked in order: a backstop pro is never reviewable; for an IB or MMR request the pro must
	 * have lead status 2 or be contacted; every other case allows review. Example: an MMR request
	 * with a pro at lead status 1 who is not contacted gives false.
	 */
	@JvmStatic
	fun shouldAllowReview(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface): Boolean {
		//Backstop pros can't be reviewed.
		//In case of IB or MMR requests we will allow reviews only if SP has contacted / qualified lead (lead status 2)
		return when {
			pro.isBackstopPro -> false
			serviceRequest.isIBRequest || isCommunalMatchebackRequest(serviceRequest, pro) -> pro.leadStatus == 2 || pro.isContacted
			else -> true
		}
	}

	/**
	 * True only for an MMR request that is not IB, with a non-backstop pro. Inside
	 * shouldAllowReview the backstop and IB cases are already settled before this runs, so there
	 * it reduces to the MMR flag.
	 */
	private fun isCommunalMatchebackRequest(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface): Boolean {
		return !serviceRequest.isIBRequest && !pro.isBackstopPro && serviceRequest.isMMRRequest
	}

	/**
	 * Fills a favorite pro's card: the company name, and the rating bar, score and count when the
	 * pro has ratings, else the no-ratings text alone.
	 */
	@JvmStatic
	fun bindFavoriteProToView(holder: FavoriteProsRecyclerViewAdapter.ProViewHolder, pro: FavoritePro, resources: Resources) {
		holder.companyNameTextView.text = pro.companyName
		val hasRatings = pro.ratingCount > 0
		listOf(holder.ratingInfoContainer, holder.compositeRatingScoreRatingBar, holder.compositeRatingPointsTextView, holder.totalRatingsTextView)
			.forEach { it.visibility = if (hasRatings) View.VISIBLE else View.GONE }
		holder.noRatingsTextView.visibility = if (hasRatings) View.GONE else View.VISIBLE
		if (hasRatings) {
			holder.compositeRatingScoreRatingBar.rating = pro.compositeRating.toFloat()
			holder.compositeRatingPointsTextView.text = formatRating(pro.compositeRating.toFloat())
			// The count both selects the plural form and fills its placeholder, so a count of 1
			// gives the singular string.
			holder.totalRatingsTextView.text = resources.getQuantityString(R.plurals.verified_ratings, pro.ratingCount, pro.ratingCount)
		}
	}

	/**
	 * The card's call button reads "Call now"; the pro's number under it shows only when
	 * showPhoneNumber is true.
	 */
	@JvmStatic
	fun updateActionButtons(view: View, pro: FavoritePro, showPhoneNumber: Boolean) {
		view.findViewById<TextView>(R.id.tv_button_call_now).setText(R.string.call_now)
		view.findViewById<TextView>(R.id.tv_phone_number).apply {
			// For a FavoritePro this is the formatted phoneNumber, or an empty string when that
			// number is null or empty.
			text = getPhoneNumber(pro)
			visibility = if (showPhoneNumber) View.VISIBLE else View.GONE
		}
	}

	/** Shows or hides the call-now button inside the given view. */
	@JvmStatic
	fun showCallNow(view: View, show: Boolean) {
		view.findViewById<View>(R.id.layout_button_call_now).visibility = if (show) View.VISIBLE else View.GONE
	}

	/**
	 * A null number becomes an empty string before the SMS hand-off; unlike callDirectoryPro, no
	 * backup number is substituted. The event is logged before sending.
	 */
	fun messageDirectoryPro(phoneNumber: String?, context: Context?, textContent: String) {
		var mutablePhone: String? = phoneNumber
		if (mutablePhone == null) {
			mutablePhone = ""
		}
		ManagerFactory.getInstance().eventLogger.event("Message Directory SP")
		ContactUtility.sendSms(context, mutablePhone, textContent)
	}

	/**
	 * Null or empty numbers fall back to the formatted BACKUP_PHONE_NUMBER, so ContactUtility.call
	 * never receives an empty string from here. The event is logged before the call.
	 */
	fun callDirectoryPro(phoneNumber: String?, context: Context?) {
		var mutablePhone: String? = phoneNumber
		if (mutablePhone == null) {
			mutablePhone = ""
		}
		if (mutablePhone.isEmpty()) {
			mutablePhone = StringUtils.formatPhone(BACKUP_PHONE_NUMBER)
		}
		ManagerFactory.getInstance().eventLogger.event("Call Directory SP")
		ContactUtility.call(mutablePhone, context)
	}

	/**
	 * Dispatches on the runtime type, and the first matching branch wins. The serviceRequest
	 * matters only for a ServiceProvider. Null or any unlisted type gives an empty string.
	 */
	@JvmStatic
	@JvmOverloads
	fun getPhoneNumber(pro: BaseHAProInterface?, serviceRequest: ServiceRequest? = null): String {
		return when (pro) {
			is PublicProProfile -> getPhoneNumberForPublicProProfile(pro)
			is ServiceProvider -> getPhoneNumberForServiceProvider(pro, serviceRequest)
			is OpportunityPro -> getPhoneNumberForOpportunityPro(pro)
			is BackstopPro -> getPhoneNumberForBackStopPro(pro)
			is FavoritePro -> getPhoneNumberForFavoritePro(pro)
			is DirectoryPro -> getPhoneNumberForDirectoryPro(pro)
			else -> ""
		}
	}

	/**
	 * A null or empty primary directory number falls back to BACKUP_PHONE_NUMBER; either way the
	 * result goes through formatPhone.
	 */
	private fun getPhoneNumberForPublicProProfile(pro: PublicProProfile): String {
		return if (pro.primaryDirectoryPhoneNum.isNullOrEmpty()) StringUtils.formatPhone(BACKUP_PHONE_NUMBER) else StringUtils.formatPhone(pro.primaryDirectoryPhoneNum)
	}

	/**
	 * For an MMR request, a pro who is contacted or at lead status 2 gets the mobile number, else
	 * the business number, else an empty string; any other pro on an MMR request gets
	 * meteredPhone. Outside MMR the business number is used whenever it is non-null, even if
	 * empty, and the mobile number only when it is null. Example: an MMR request with a pro at
	 * lead status 1 who is not contacted gives meteredPhone.
	 */
	private fun getPhoneNumberForServiceProvider(pro: ServiceProvider, serviceRequest: ServiceRequest?): String {
		val mobilePhoneNumber = if (pro.mobilePhone.isNullOrEmpty()) "" else pro.mobilePhone
		val phoneNumber = if (serviceRequest?.isMMRRequest == true) {
			if (pro.isContacted || pro.leadStatus == 2) {
				if (mobilePhoneNumber.isNullOrEmpty()) pro.businessPhone ?: "" else mobilePhoneNumber
			} else {
				pro.meteredPhone
			}
		} else {
			pro.businessPhone ?: mobilePhoneNumber
		}
		return StringUtils.formatPhone(phoneNumber)
	}

	private fun getPhoneNumberForOpportunityPro(pro: OpportunityPro): String {
		return if (pro.phoneNumber.isNotEmpty()) StringUtils.formatPhone(pro.phoneNumber) else ""
	}

	/**
	 * Backstop and favorite pros without a number give an empty string rather than the backup
	 * number.
	 */
	private fun getPhoneNumberForBackStopPro(pro: BackstopPro): String {
		return if (pro.phone.isNullOrEmpty()) "" else StringUtils.formatPhone(pro.phone)
	}

	private fun getPhoneNumberForFavoritePro(pro: FavoritePro): String {
		return if (pro.phoneNumber.isNullOrEmpty()) "" else StringUtils.formatPhone(pro.phoneNumber)
	}

	/**
	 * An empty metered number selects the backup number, which is formatted here and then passed
	 * through the outer formatPhone call again.
	 */
	private fun getPhoneNumberForDirectoryPro(pro: DirectoryPro): String {
		return StringUtils.formatPhone(if (pro.exactMatchMeteredPhoneNumber.isNotEmpty()) pro.exactMatchMeteredPhoneNumber else StringUtils.formatPhone(BACKUP_PHONE_NUMBER))
	}
}
