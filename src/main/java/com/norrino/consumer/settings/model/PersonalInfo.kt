package com.norrino.consumer.settings.model

/**
 * The consumer's name, email and phones as the account settings screen sends them to the server; the username
 * (what the server and the app's consumer keep as the sign-in email) is the email unless given.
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
    var username: String? = email
)
