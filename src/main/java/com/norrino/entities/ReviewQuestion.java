package com.norrino.entities;

import java.io.Serializable;

/**
 * A question of a review form, listed in Review; Serializable because Review is.
 */
public class ReviewQuestion implements Serializable {
}
