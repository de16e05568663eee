package com.norrino.library.clientidentification

import java.io.IOException

/**
 * Fails a request once the server has deactivated this client; an IOException, so OkHttp hands it
 * to the call's caller.
 */
class ClientDeactivatedException : IOException("This client has been deactivated")
