package com.obridex.security

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jws
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.reactivex.Single
import java.util.Date

open class HaJwtImpl(private val keystore: Keystore) : HaJwt {
    /**
     * [generateJWT] Wraps the jjwt JwtBuilder interface.
     * The [payload] and [claims] fields are mutually exclusive.
     * If both are supplied the call raises an exception.
     * [payload] is the content of a jwt payload.
     * [claims] is a map of claims.

     * @param headers optional headers
     * @param payload optional payload
     * @param expiration optional expiration date
     * @param issuer optional issuer
     * @param claims optional claims about the client
     * @param subject optional subject
     * @param issuedAt optional issued on date
     * @return JWT token as Single
     */
    override fun generateJWT(headers: Map<String, Any>?, payload: String?, expiration: Date?, issuer: String?, claims: Map<String, Any>?, subject: String?, issuedAt: Date?): Single<String> = Single.fromCallable {

        // This runs inside fromCallable, so a conflict arrives as the Single's onError and not as
        // a throw when generateJWT is called.
        require(!(payload != null && claims != null)) { "Payload and Claims are mutually exclusive" }

        Jwts.builder().let { jwt ->

            require(!(claims != null && payload != null)) { "Payload and Claims are mutually exclusive" }

            headers?.let { jwt.setHeader(it) }

            payload?.let { jwt.setPayload(it) }

            // Registered claims are only applied together with a claims map
            claims?.let {
                // setClaims replaces the whole claims set, so the registered claims below must
                // come after it or they would be lost.
                jwt.setClaims(it)
                expiration?.let(jwt::setExpiration)
                issuer?.let(jwt::setIssuer)
                subject?.let(jwt::setSubject)
                issuedAt?.let(jwt::setIssuedAt)
            }

            // Signs with the private key, and parseJWT verifies with the matching public key.
            // Nothing is built until the Single is subscribed.
            return@fromCallable jwt.signWith(keystore.getPrivateKey(), SignatureAlgorithm.RS512).compact()
        }

    }

    /**
     * [parseJWT] which will parse the
     * contents of the [jwt] and return a [Jws]
     *
     * @param jwt The jwt string to be parsed
     * @return A Jws containing jwt-claims which represent the jwt
     */
    override fun parseJWT(jwt: String): Single<Jws<Claims>> =
            Single.fromCallable {
                // parseClaimsJws accepts only signed tokens with a JSON claims body. A bad
                // signature or a token built from a non-JSON payload surfaces as the Single's
                // error.
                keystore.getPublicKey().let { Jwts.parser().setSigningKey(it).parseClaimsJws(jwt) }
            }
}
