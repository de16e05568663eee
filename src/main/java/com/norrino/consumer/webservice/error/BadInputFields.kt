/*
 * Holds a field-path constant in the form that ErrorResponse.hasInputError compares exactly.
 */
package com.norrino.consumer.webservice.error

object BadInputFields
{
    const val SPECIFICREQUESTDTO_CONSUMER_EMAIL = "specificRequestDto.consumer.email"

}
