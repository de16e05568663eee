/*
 * Turns an image key from carousel JSON into a drawable resource id, which CarouselItem uses for
 * both its image and imageRight fields and which drawableRes hands to the view that loads it.
 */
package com.norrino.consumer.common.carousel.model

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class CarouselItemImage(@DrawableRes val drawableRes: Int) {
    /**
     * JSON keys and drawable names need not match the constant names: "paymentFeature" yields
     * Payment, which draws ic_payment_options, and "gift" yields Gift, which draws ic_referral.
     */
    @SerializedName("paymentFeature")
    Payment(R.drawable.ic_payment_options),

    @SerializedName("info")
    Info(R.drawable.ic_info),

    @SerializedName("gift")
    Gift(R.drawable.ic_referral),

    @SerializedName("happinessGuarantee")
    HappinessGuarantee(R.drawable.ic_happiness_guarantee),

    @SerializedName("affirmLogo")
    AffirmLogo(R.drawable.ic_affirm_logo),

    @SerializedName("keyLogo")
    KeyLogo(R.drawable.ic_key_logo_with_text),

    @SerializedName("dollarDiscount")
    DollarDiscount(R.drawable.ic_dollar_discount),

    @SerializedName("avatarPro")
    AvatarPro(R.drawable.ic_avatar_pro),

    @SerializedName("checklist")
    Checklist(R.drawable.ic_checklist),

    @SerializedName("ratingStar")
    RatingStar(R.drawable.ic_rating_star),

    @SerializedName("rightArrow")
    RightArrow(R.drawable.ic_arrow_green)
}
