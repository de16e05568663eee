/*
 * Adapts an Android Intent to HaMessage by reading each value straight from the intent's extras;
 * the sender comes from the "from" extra, and missing keys fall back to Intent's own defaults.
 */
package com.norrino.consumer.notification.push;

import android.content.Intent;

public class IntentHaMessageImpl implements HaMessage {

	Intent messageIntent;


	/**
	 * @param messageIntent from which all extracted attributes will be obtained.
	 */
	public IntentHaMessageImpl(Intent messageIntent) {
		this.messageIntent = messageIntent;
	}

	@Override
	public String getFrom() {
		return messageIntent.getStringExtra("from");
	}

	@Override
	public String getStringExtra(String key) {
		return messageIntent.getStringExtra(key);
	}

	@Override
	public long getLongExtra(String key, long defaultValue) {
		return messageIntent.getLongExtra(key, defaultValue);
	}

	@Override
	public boolean containsKey(String key) {
		return messageIntent.hasExtra(key);
	}
}
