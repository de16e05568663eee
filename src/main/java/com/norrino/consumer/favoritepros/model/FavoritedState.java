/*
 * The three results of isSpFavorited; UNKNOWN covers a null or empty mapping.
 */
package com.norrino.consumer.favoritepros.model;

public enum FavoritedState {
    YES,
    NO,
    UNKNOWN
}
