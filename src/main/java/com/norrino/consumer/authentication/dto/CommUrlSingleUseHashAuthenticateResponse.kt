/*
 * Holds the outcome of a single-use-hash comm-URL authentication: the entity's id and hash, user
 * type, authentication type and the person's name parts.
 */
package com.norrino.consumer.authentication.dto

import com.norrino.consumer.entity.AuthenticationType

/**
 * Every property is declared non-null, including middleInitial. Because this is a data class,
 * equality, hashCode and copy come from all nine constructor properties.
 */
data class CommUrlSingleUseHashAuthenticateResponse( val userName: String,
                                                     val entityId: Long,
                                                     val entityHash: String,
                                                     val userTypeId: Int,
                                                     val authenticationType: AuthenticationType,
                                                     val firstName: String,
                                                     val middleInitial: String,
                                                     val lastName: String,
                                                     val entityType: String)
