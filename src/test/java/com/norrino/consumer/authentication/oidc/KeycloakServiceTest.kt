/*
 * Checks that KeycloakService rejects a link whose redirect does not reach the sign-in action.
 * MockWebServer answers with a 302 to an account page, and the helper returns no magic-link
 * redirect URL. The service must then throw NotOIDCRedirectLinkException.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeycloakServiceTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aLinkThatDoesNotLeadToTheSignInActionIsNotAMagicLink() {
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/account/settings"))
        val service = KeycloakService(object : KeycloakUtilsInterface {
            override fun getMagicLinkRedirectUrl(magicLink: Uri): Uri? = null
        })
        try {
            runBlocking { service.getAuthorizationCodeFromMagicLink(Uri.parse(server.url("/eml/abc").toString())) }
            // Reached only if no exception was thrown.
            fail("a plain redirect was taken for a magic link")
        } catch (e: NotOIDCRedirectLinkException) {
            // The exception carries the target from the Location header.
            assertEquals("/account/settings", e.uri.path)
        }
    }
}
