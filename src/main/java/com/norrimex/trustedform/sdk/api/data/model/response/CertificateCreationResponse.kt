/*
 * Response body carrying the id of a newly created certificate.
 */
package com.norrimex.trustedform.sdk.api.data.model.response

import com.norrimex.trustedform.sdk.core.data.model.BaseResponse

data class CertificateCreationResponse(
    var cert_id: String
) : BaseResponse()
