// Stand-in for the Iterable Android SDK (com.iterable:iterableapi, not served): why a JWT was
// refused.
package com.iterable.iterableapi

class AuthFailure(val failureReason: String)
