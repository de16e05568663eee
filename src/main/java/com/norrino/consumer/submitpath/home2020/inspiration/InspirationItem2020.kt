package com.norrino.consumer.submitpath.home2020.inspiration

import androidx.annotation.DrawableRes
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import java.io.Serializable

/**
 * One "get inspired" card: its title and text, the card and header pictures, and the tasks the
 * inspiration screen lists. Travels to that screen as the "INSPIRATION_ITEM" extra.
 */
data class InspirationItem2020(
    val title: String,
    val description: String,
    @DrawableRes val cardImageRes: Int,
    @DrawableRes val backgroundRes: Int,
    val items: List<FixedPriceTask>
) : Serializable
