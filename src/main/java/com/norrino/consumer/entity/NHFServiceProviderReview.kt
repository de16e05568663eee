package com.norrino.consumer.entity

import java.io.Serializable

/** One review of a page of neighborhood-feed reviews; the app reads no field of it. */
class NHFServiceProviderReview : Serializable
