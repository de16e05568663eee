package com.norrino.consumer.settings.model

/**
 * The consumer's name, email and phones as the account settings screen sends them to the server.
 */
data class PersonalInfo(
    var entityId: Long = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var dayPhone: String? = null,
    var businessPhone: String? = null,
    var cellPhone: String? = null,
    var eveningPhone: String? = null,
    var username: String? = null
)
