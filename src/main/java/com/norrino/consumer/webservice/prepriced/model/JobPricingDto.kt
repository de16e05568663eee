package com.norrino.consumer.webservice.prepriced.model

import java.io.Serializable

/** One job's share of a task's pricing; the app reads no field of it. */
class JobPricingDto : Serializable
