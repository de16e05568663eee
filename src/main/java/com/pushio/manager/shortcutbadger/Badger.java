package com.pushio.manager.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Interface to execute the platform-specific SCB logic
 *
 */
public interface Badger {

	/**
	 * Used to get a list of supported launcher packages for the current Badger implementation.
	 * @return The list of supported launcher packages for the current implementation.
	 */
	List<String> getSupportLaunchers();

	/**
	 * Executes the badger logic of the current implementation.
	 * @param context The context to carry with the implementation
	 * @param componentName The componentName of the default launcher
	 * @param badgeCount The desired badge count
	 * @throws ShortcutBadgeException Thrown if the implementation encountered any exception.
	 */
	void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

}
