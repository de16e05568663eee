/*
 * Passes a public key and merchant name to the Affirm SDK's global setup, wrapped as a plain
 * two-argument function.
 */
package com.norrino.consumer.fixedpricepath.view

import com.affirm.android.Affirm

internal object AffirmSetup : (String, String) -> Unit {
    override fun invoke(publicKey: String, merchantName: String) {
        Affirm.setPublicKeyAndMerchantName(publicKey, merchantName)
    }
}
