/*
 * Holds a suffix and, when run as a DataStore edit block, writes it under the pro selection suffix
 * key.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block that stores the pro selection URL suffix.
internal class ProSelectionWebWrapUrlSuffixEdit(
    private val suffix: String,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Overwrites any earlier value; an empty suffix is stored as it is and does not remove the
     * key.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(stringPreferencesKey("proSelectionWebWrapUrlSuffix"), suffix)
    }
}
