/*
 * Contract for fragments that accept an email address set from outside.
 */
package com.norrino.consumer.submitpath.fragments;

public interface EmailEditorFragment
{
	public void setEmail(String email);
}
