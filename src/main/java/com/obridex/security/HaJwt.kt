/*
 * Contract for building JWT strings from optional headers, payload, claims and standard fields,
 * and for parsing them into signed Jws<Claims>, both as Singles.
 */
package com.obridex.security

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jws
import io.reactivex.Single

import java.util.Date

interface HaJwt {

    fun generateJWT(headers: Map<String, Any>?, payload: String?, expiration: Date?, issuer: String?, claims: Map<String, Any>?, subject: String?, issuedAt: Date?): Single<String>
    fun parseJWT(jwt: String): Single<Jws<Claims>>
}
