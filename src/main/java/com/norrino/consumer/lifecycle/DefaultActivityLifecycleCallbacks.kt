package com.norrino.consumer.lifecycle

/**
 * The lifecycle callbacks of this package and of authentication extend the same do-nothing base as
 * those of utility.
 */
typealias DefaultActivityLifecycleCallbacks = com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks
