package com.norrino.consumer.userattribute.model

/**
 * The body of the user attribute PUT: one attribute of type [attributeTypeId] for [userId] in [sessionId].
 */
class UserAttributeRequest {
    var active: Boolean = false
    var attributeTypeId: Int = 0
    var sessionId: String? = null
    var userId: Long? = null
}
