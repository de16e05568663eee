package com.norrino.consumer.mobileappanalytics

/**
 * The attribution data a session event waits for before it is posted.
 */
enum class INSTALL_DATA_EVENT {
    FIREBASE,
    ADJUST
}
