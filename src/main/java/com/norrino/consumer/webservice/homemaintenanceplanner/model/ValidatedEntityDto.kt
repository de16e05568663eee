/*
 * Request body that carries only the entity id for the home-guidance POST calls.
 */
package com.norrino.consumer.webservice.homemaintenanceplanner.model

data class ValidatedEntityDto (val entityId: Long)
