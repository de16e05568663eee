package com.belnomex.feature.reviews.ui

import androidx.fragment.app.Fragment
import com.belnomex.feature.reviews.R

/**
 * The write_review_nav_graph destination shown after a review is submitted.
 */
class ReviewConfirmedFragment : Fragment(R.layout.fragment_review_confirmed)
