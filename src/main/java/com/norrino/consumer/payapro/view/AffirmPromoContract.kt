/*
 * Defines the promo-side contract and the key holder that configures the Affirm SDK.
 * LoanManagerPublicKey derives an API key and merchant name from its mutable keyType on each
 * access, so configureAffirm uses whatever keyType holds when it is called. KeyType travels
 * between components as a Parcelable by its enum name.
 */
package com.norrino.consumer.payapro.view

import android.os.Parcel
import android.os.Parcelable
import com.affirm.android.Affirm
import com.affirm.android.AffirmRequest
import com.affirm.android.exception.AffirmException
import com.norrino.consumer.R
import com.norrino.consumer.affirm.AffirmLoadingState
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.affirm.AffirmUtility
import java.math.BigDecimal

interface AffirmPromoContract {
    interface View {
        fun showPromoData(
            request: Affirm.PromoRequestData,
            amount: String,
            showPrequal: Boolean
        )

        fun setPrequalInfo(prequalInfo: AffirmPrequalInfo)

        fun setLoadingState(loadingState: AffirmLoadingState)

        fun showPromoDataError(exception: AffirmException)
    }

    interface Presenter {
        fun createPromoRequest(keyType: LoanManagerPublicKey.KeyType, amount: BigDecimal): AffirmRequest

        fun onViewCreated(view: AffirmPromoContract.View)

        fun prequalInfo()
    }

    class LoanManagerPublicKey(
        val provider: ResourceProvider,
        var keyType: KeyType
    ) {
        /**
         * MHC_VIA_PFA reaches the else branch and uses the MHC key string resource.
         */
        private val apiKey: String
            get() = when (keyType) {
                KeyType.HAPay -> provider.getString(R.string.affirm_api_key)
                KeyType.BookNow -> provider.getString(R.string.book_now_affirm_api_key)
                else -> provider.getString(R.string.mhc_affirm_api_key)
            }

        /**
         * This is always PRODUCTION, whatever the keyType.
         */
        private val env: Affirm.Environment
            get() = Affirm.Environment.PRODUCTION

        /**
         * Only BookNow reads a resource, while HAPay and MHC_VIA_PFA share the fixed name.
         */
        private val merchantName: String
            get() = when (keyType) {
                KeyType.BookNow -> provider.getString(R.string.book_now_affirm_merchant_name)
                else -> "Example Merchant"
            }


        enum class KeyType(val type: String) : Parcelable {
            HAPay("HAPay"),

            MHC_VIA_PFA("MHC_VIA_PFA"),
            BookNow("BookNow");

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only the constant's name is written. createFromParcel turns it back with valueOf,
             * which throws IllegalArgumentException for any name that matches no constant.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(name)
            }

            class Creator : Parcelable.Creator<KeyType> {
                override fun createFromParcel(parcel: Parcel): KeyType {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<KeyType?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<KeyType> = Creator()

                /**
                 * Only an exact "MHC_VIA_PFA" maps to MHC_VIA_PFA. Null, "BookNow" and any other
                 * string all yield HAPay.
                 */
                fun getKeyByType(type: String?): KeyType {
                    return if (type == MHC_VIA_PFA.type) MHC_VIA_PFA else HAPay
                }
            }
        }

        /**
         * The apiKey and merchantName are computed again for AffirmConfigurationValues and passed
         * alongside the built configuration.
         */
        fun configureAffirm() {
            AffirmUtility.initializeAndUpdate(
                AffirmUtility.AffirmConfiguration(
                    Affirm.Configuration.Builder(
                        apiKey
                    ).setEnvironment(env)
                        .setMerchantName(merchantName)
                        .setReceiveReasonCodes("true")
                        .setLocation(Affirm.Location.US).build(),
                    AffirmUtility.AffirmConfigurationValues(apiKey, merchantName)
                )
            )
        }
    }
}
