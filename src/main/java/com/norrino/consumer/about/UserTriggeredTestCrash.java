/*
 * Empty unchecked exception; only its distinct type sets it apart.
 */
package com.norrino.consumer.about;

public class UserTriggeredTestCrash extends RuntimeException {
}
