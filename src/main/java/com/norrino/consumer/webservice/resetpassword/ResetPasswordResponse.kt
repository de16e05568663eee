package com.norrino.consumer.webservice.resetpassword

/**
 * The answer to a reset-password-link request; callers only wait for it to arrive.
 */
class ResetPasswordResponse
