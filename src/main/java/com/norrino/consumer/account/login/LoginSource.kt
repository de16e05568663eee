/*
 * A fixed set of login source constants; the lower camel case names are exactly what name()
 * returns and valueOf() accepts.
 */
package com.norrino.consumer.account.login

enum class LoginSource {
    moreMenu,
    myPros,
    homeMaintenance,
    commAuth,
    commAuthDeepLink,
    referral,
    expiredSingleUseHash,
    messages,
    registration,
    onboarding,
    home,
    projects,
    alert,
    angiKey,
    morePros,
    none,
    redirectFailed,
    projectsWebWrap,
    projectDetailsWebWrap
}
