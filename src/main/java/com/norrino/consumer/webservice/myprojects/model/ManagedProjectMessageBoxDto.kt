/*
 * Holds one nullable message text; as a data class it compares by value.
 */
package com.norrino.consumer.webservice.myprojects.model

data class ManagedProjectMessageBoxDto (
    val messageText : String?
)
