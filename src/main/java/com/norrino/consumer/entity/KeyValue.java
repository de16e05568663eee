package com.norrino.consumer.entity;

import java.io.Serializable;

/**
 * One key/value pair of a web service answer.
 */
public class KeyValue implements Serializable {
    private String key;
    private String value;
}
