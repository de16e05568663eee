package com.norrino.consumer.consumermanager.model

/**
 * The answer to a password change; callers only wait for it to arrive.
 */
class ChangePasswordResponse
