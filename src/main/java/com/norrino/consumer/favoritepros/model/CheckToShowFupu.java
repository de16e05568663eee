/*
 * Single-method contract that reports whether the Fupu should be shown.
 */
package com.norrino.consumer.favoritepros.model;

public interface CheckToShowFupu {

	public boolean shouldShowFupu();
}
