package com.norrino.library.basemanager;

/**
 * Strategy for notifying a {@link NotifyObserver}.
 *
 */

public interface NotifyStrategy<T extends NotifyObserver> {
	/**
	 * Implementations decide what notifying the given observer means.
	 */
	void notifyObserver(T observer);
}
