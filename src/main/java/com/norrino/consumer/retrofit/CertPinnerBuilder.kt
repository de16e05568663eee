/*
 * Builds certificate pinners for the two OkHttp generations. The okhttp2 pinner uses SHA-1 pins
 * and the okhttp3 pinner uses SHA-256 pins, both for the same hosts. Listing several pins for one
 * host lets a connection succeed if any one of them matches its certificate chain. The wildcard
 * entry covers single-level subdomains of the base domain. Each call builds a new pinner.
 */
package com.norrino.consumer.retrofit

import com.squareup.okhttp.CertificatePinner

object CertPinnerBuilder {
    fun buildOkHttp2CertPinner(): CertificatePinner {
        return CertificatePinner.Builder()
                .add("api.acme.example", "sha1/uGMpRCXYmtGlTHxUcXfIxvHQFmg=")
                .add("api.acme.example", "sha1/a3wba3bVrycRVBr1tROxqIu6UHI=")
                .add("api.acme.example", "sha1/6eOtt7a/+ZJTH1HyNmIQuUiLuLM==")
                .add("payments.acme.example", "sha1/YWzC8BEARNvXGlTr9FCB3VEXBas=")
                .add("*.acme.example", "sha1/G36xMadfdOhiYjMCaYBmuS2Kaw8=")
                .build()
    }

    fun buildOkHttp3CertPinner(): okhttp3.CertificatePinner {
        return okhttp3.CertificatePinner.Builder()
                .add("api.acme.example", "sha256/4wFvEIGOjrBirmYv65Z4xL9uXNW2NtyJh/Gde5wm464==")
                .add("api.acme.example", "sha256/PlLzyMLEp1TMxhm7IULHtZcUlHyqCiSryUh9SI4mCiM=")
                .add("api.acme.example", "sha256/ZvMxNR0RrDFJQPwJGWjMfBLzLNJBdH9Ekeq7tr6bOgA=")
                .add("payments.acme.example", "sha256/gUv14C9t0AuFMpE0tvtlhDJLCcSGRYOc3VH2mSs23R0=")
                .add("*.acme.example", "sha256/ZL3zirdFYuyithE20/krDYoCaP\n" +
                        "RE8TQHp4vzRvCrrU=")
                .build()
    }
}
