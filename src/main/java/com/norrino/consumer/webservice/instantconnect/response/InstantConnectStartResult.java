/*
 * Carries no fields or methods, so an instance holds no data.
 */
package com.norrino.consumer.webservice.instantconnect.response;

public class InstantConnectStartResult {
}
