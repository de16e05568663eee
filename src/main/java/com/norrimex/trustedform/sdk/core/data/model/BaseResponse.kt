package com.norrimex.trustedform.sdk.core.data.model

/** Base of the TrustedForm API's response bodies. */
abstract class BaseResponse
