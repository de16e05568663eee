package com.norrino.library.basemanager;

/**
 * An interface describing an object that has a corresponding {@link NotifyStrategy}
 *
 * @see NotifyStrategy
 */

public interface NotifyObserver {
}
