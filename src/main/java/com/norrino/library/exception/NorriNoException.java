package com.norrino.library.exception;

/**
 * A checked exception, so callers must catch or declare it. The constructors match Exception's
 * four forms.
 */
public class NorriNoException extends Exception {

	/**
	 * Create new NorriNoException instance.
	 */
	public NorriNoException() {
		super();
	}

	/**
	 * Create new NorriNoException instance.
	 * 
	 * @param detailMessage Detail message.
	 */
	public NorriNoException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Create new NorriNoException instance.
	 * 
	 * @param detailMessage Detail message.
	 * @param throwable Throwable.
	 */
	public NorriNoException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * Create new NorriNoException instance.
	 * 
	 * @param throwable Throwable.
	 */
	public NorriNoException(Throwable throwable) {
		super(throwable);
	}

}
