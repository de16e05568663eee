package com.norrino.consumer.entity

import java.io.Serializable

/** One service a pro offers, by name. */
data class ServiceProviderServiceOffered(val name: String) : Serializable
