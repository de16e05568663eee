/*
 * The five kinds of operation: opt-in, opt-out, screenshot, submit and event.
 */
package com.norrimex.trustedform.sdk.api.operation;

public enum OperationType {
    OptIn,
    OptOut,
    Screenshot,
    Submit,
    Event
}
