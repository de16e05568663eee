/*
 * Declares a single method that returns an implementer's long ID.
 */
package com.norrino.consumer.entity;

public interface IdHolder {

    public long getId();
}
