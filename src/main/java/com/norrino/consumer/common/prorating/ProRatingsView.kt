package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet

/**
 * The pro's star rating and review count, as the ratings-and-qualifications card lays it out.
 */
class ProRatingsView(context: Context, attributeSet: AttributeSet) : ProRatingComponent(context, attributeSet)
