/*
 * Converts a certificate-creation response into the domain Certificate, carrying over only its
 * cert_id.
 */
package com.norrimex.trustedform.sdk.api.data.mapper

import com.norrimex.trustedform.sdk.api.data.model.response.CertificateCreationResponse
import com.norrimex.trustedform.sdk.api.model.Certificate

object RemoteMapper {

    fun mapCertificateToDomainModel(response: CertificateCreationResponse) =
        Certificate("", response.cert_id)
}
