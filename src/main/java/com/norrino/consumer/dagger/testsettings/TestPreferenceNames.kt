/*
 * Holds a name that is shared as both the qualifier and the file name.
 */
package com.norrino.consumer.dagger.testsettings

object TestPreferenceNames {

    const val FEATURE_SPECIFIC_PREFS = "TestPreferences_Feature_Specific"

}
