/*
 * Reports an edit field's focus, content and validity together.
 */
package com.norrino.consumer.controls;

public interface EditTextStateCallback
{
	void onStateChanged(boolean hasFocus, boolean hasContent, boolean validInput);
}
