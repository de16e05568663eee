package com.norrino.consumer.webservice.error

/**
 * The error of an ErrorResponse: the inputs the server rejected.
 */
class ErrorBody {
    var badInputs: List<BadInput>? = null

    /** One rejected input, named by its field path (see BadInputFields). */
    class BadInput {
        var field: String? = null
    }
}
