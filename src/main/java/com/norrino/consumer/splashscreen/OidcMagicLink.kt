package com.norrino.consumer.splashscreen

import android.net.Uri
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.oidc.OidcConstants
import com.norrino.consumer.entity.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val HOME_PAGE = "https://www.consumer.example/"

/**
 * Where to go once the magic link has signed the consumer in: the link's "destination" parameter,
 * or the home page when it names none or the sign-in did not take.
 */
internal fun Flow<Consumer>.mapOidcMagicLink(authenticationRepository: AuthenticationRepository, magicLink: Uri): Flow<Uri> =
    map {
        magicLink.getQueryParameter(OidcConstants.QUERY_PARAM_AUTH_REDIRECT_DESTINATION)
            ?.takeIf { authenticationRepository.isLoggedIn() }
            ?.let(Uri::parse)
            ?: Uri.parse(HOME_PAGE)
    }
