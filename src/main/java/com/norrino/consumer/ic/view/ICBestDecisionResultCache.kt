/*
 * Persists one boolean decision in private shared preferences, which the survey presenter reads on
 * view creation to decide whether to offer the list of pros.
 */
package com.norrino.consumer.ic.view

import android.content.Context
import android.content.SharedPreferences

import com.norrino.library.utils.SingletonHolder

open class ICBestDecisionResultCache (private val context: Context) {

    companion object : SingletonHolder<ICBestDecisionResultCache, Context>(::ICBestDecisionResultCache) {
        private const val IC_SHARED_PREFS = "IC_SHARED_PREFS"
        private const val IC_SHARED_PREFS_KEY = "IC_SHARED_PREFS_KEY"
    }

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(IC_SHARED_PREFS, Context.MODE_PRIVATE)

    fun addDecisionToCache(decision : Boolean) {
        sharedPrefs.edit().putBoolean( IC_SHARED_PREFS_KEY,   decision ).apply()
    }

    /**
     * Returns false when nothing has been stored, since that is the default passed to getBoolean.
     */
    fun getCachedDecision(): Boolean? = sharedPrefs.getBoolean(IC_SHARED_PREFS_KEY, false)

}
