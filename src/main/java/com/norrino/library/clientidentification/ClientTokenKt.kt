package com.norrino.library.clientidentification

/**
 * Null-safe extension to check if [ClientToken] is valid; without client-side token validation any
 * token counts as valid.
 */
fun ClientToken?.isValid(tokenValidationEnabled: Boolean): Boolean = this != null && (!tokenValidationEnabled || this.isValid)
