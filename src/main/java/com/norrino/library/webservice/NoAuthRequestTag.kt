package com.norrino.library.webservice

import okhttp3.Request

/**
 * If this tag is present on a request, it means that the request doesn't require Authorization in its header.
 */
enum class NoAuthRequestTag {
    NO_AUTH;

    companion object {
        /**
         * Only a NO_AUTH tag of this class counts; an untagged request gives null, so false.
         */
        fun hasNoAuthRequestTag(request: Request): Boolean = request.tag(NoAuthRequestTag::class.java) == NO_AUTH
    }
}
