/*
 * The two ways into login, each tagged with the name used for analytics.
 */
package com.norrino.consumer.account.login

enum class LoginEntryPointType(val analyticsName: String) {
    Login("login"),
    SignUp("signUp")
}
