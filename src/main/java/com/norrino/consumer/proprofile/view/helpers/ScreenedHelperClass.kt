/*
 * Fills the certification block of a profile with a header, a learn-more link wired to the given
 * callback, and the visibility of a bullet group, chosen by the corporate flag and then by
 * proType. The corporate flag is checked first, so it decides the content whatever proType is.
 */
package com.norrino.consumer.proprofile.view.helpers

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.norrino.consumer.R
import com.norrino.consumer.entity.ProType

class ScreenedHelperClass {

    private lateinit var certificationHeader: TextView
    private lateinit var learnMoreText: TextView
    private lateinit var bulletGroup: Group

    fun bindScreenedLayout(
        corporate: Boolean,
        proType: ProType,
        view: ConstraintLayout,
        screenedCallback: () -> Unit
    ) {
        // Views are looked up again on each call, so the fields only refer to the most recently
        // bound layout, which must contain all three ids.
        certificationHeader = view.findViewById(R.id.pro_profile_company_info_certification_header)
        learnMoreText = view.findViewById(R.id.pro_profile_company_info_certification_learn_more_tv)
        bulletGroup = view.findViewById(R.id.bulletGroup)

        if (corporate) {
            certificationHeader.text =
                view.context.getString(R.string.combined_match_corporate_account)
            learnMoreText.text =
                view.context.getString(R.string.pro_profile_company_info_corporate_learn_more)
            learnMoreText.setOnClickListener {
                screenedCallback.invoke()
            }
            // Hidden only for corporate accounts; the other branches set VISIBLE explicitly so a
            // layout rebound from the corporate case shows the bullets again.
            bulletGroup.visibility = View.GONE
        } else if (proType == ProType.AL) {
            certificationHeader.text =
                view.context.getString(R.string.combined_match_angi_approved)
            learnMoreText.text =
                view.context.getString(R.string.pro_profile_company_info_common_learn_more)
            learnMoreText.setOnClickListener {
                screenedCallback.invoke()
            }
            bulletGroup.visibility = View.VISIBLE
        } else {
            certificationHeader.text =
                view.context.getString(R.string.combined_match_angi_approved)
            learnMoreText.text =
                view.context.getString(R.string.pro_profile_company_info_common_learn_more)
            learnMoreText.setOnClickListener {
                screenedCallback.invoke()
            }
            bulletGroup.visibility = View.VISIBLE
        }
    }
}
