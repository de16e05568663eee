/*
 * Checks how promotion requests are answered around configuration. fetch builds a banner request,
 * starts it, may cancel it, then idles the main looper under Robolectric so anything queued there
 * runs before the next step. The test expects a failure from the fetch made before initialize, a
 * success from the configured one and nothing from the cancelled one, and then that the replaced
 * public key is reported.
 */
package com.affirm.android

import android.os.Looper
import android.text.SpannableString
import com.affirm.android.exception.AffirmException
import com.affirm.android.model.PromoPageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AffirmTest {
    private val answers = mutableListOf<String>()
    private val callback = object : PromotionCallback {
        override fun onSuccess(spannableString: SpannableString?, showPrequal: Boolean) {
            // Both callbacks append in arrival order, which the final list comparison relies on.
            answers += "offer:$spannableString"
        }

        override fun onFailure(exception: AffirmException) {
            answers += "failure"
        }
    }

    private fun fetch(cancel: Boolean = false) {
        val data = Affirm.PromoRequestData.Builder(BigDecimal(1200), true)
            .setPageType(PromoPageType.BANNER)
            .setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_TEXT)
            .build()
        val request = Affirm.fetchPromotion(data, 16f, RuntimeEnvironment.getApplication(), callback)
        request.create()
        if (cancel) request.cancel()
        // Runs the tasks queued on the main looper, so any callback delivered through it is in
        // answers before the next fetch.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun promotionIsAnsweredWithNoOfferOnceConfiguredAndNotAfterCancel() {
        fetch()
        Affirm.initialize(
            Affirm.Configuration.Builder("public-key")
                .setEnvironment(Affirm.Environment.PRODUCTION)
                .setMerchantName("Merchant")
                .setReceiveReasonCodes("true")
                .setLocation(Affirm.Location.US)
                .build()
        )
        fetch()
        fetch(cancel = true)
        Affirm.setPublicKeyAndMerchantName("other-key", "Merchant")

        assertEquals(listOf("failure", "offer:"), answers)
        assertEquals("other-key", AffirmPlugins.get().publicKey())
    }
}
