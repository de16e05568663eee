package com.norrino.library.clientidentification

/**
 * Null-safe extension to check if [ClientToken] is valid
 */
fun ClientToken?.isValid() = this != null && this.isValid()
