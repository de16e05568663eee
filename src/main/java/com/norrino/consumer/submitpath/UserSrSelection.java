/*
 * The two selection values a new project can hold; a seasonal reminder sets MARKET_MATCH.
 */
package com.norrino.consumer.submitpath;

public enum UserSrSelection {
    MARKET_MATCH,
    INSTANT_CONNECT;
}
