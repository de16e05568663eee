// Stand-in for the Iterable Android SDK (com.iterable:iterableapi, not served): the SDK settings
// the app passes at start-up (log level and JWT handler).
package com.iterable.iterableapi

class IterableConfig private constructor(val logLevel: Int, val authHandler: IterableAuthHandler?) {
    class Builder {
        private var logLevel = android.util.Log.ERROR
        private var authHandler: IterableAuthHandler? = null

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }
        fun setAuthHandler(authHandler: IterableAuthHandler) = apply { this.authHandler = authHandler }
        fun build() = IterableConfig(logLevel, authHandler)
    }
}
