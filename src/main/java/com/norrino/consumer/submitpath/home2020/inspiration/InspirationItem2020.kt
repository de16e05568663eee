package com.norrino.consumer.submitpath.home2020.inspiration

import androidx.annotation.DrawableRes
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import java.io.Serializable

/**
 * A "Get inspired" card: its title and description, the card graphic, the inspiration screen's
 * header background, and the tasks that screen lists. Sent to that screen as an intent extra.
 */
data class InspirationItem2020(
    val title: String,
    val description: String,
    @DrawableRes val topRightGraphicRes: Int,
    @DrawableRes val backgroundRes: Int,
    val items: List<FixedPriceTask>
) : Serializable
