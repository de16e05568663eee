/*
 * Room DAO for per-request SRInAppPrompts rows keyed by srId. It provides insert-or-overwrite,
 * lookup, and setters for the shown and dismissed flags.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.norrino.consumer.utility.ratingandreviewprompts.data.SRInAppPrompts

@Dao
abstract class SRInAppPromptsDAO {

    @Query("SELECT * FROM SRInAppPrompts")
    abstract fun getAll(): List<SRInAppPrompts>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(sRInAppPrompts: SRInAppPrompts)

    @Query("DELETE FROM SRInAppPrompts")
    abstract fun deleteAll()

    /**
     * Returns null when no row has that srId.
     */
    @Query("SELECT * FROM SRInAppPrompts WHERE srId =:srId")
    abstract fun get(srId: Long): SRInAppPrompts?

    @Query("UPDATE SRInAppPrompts SET isPromptShown = :isPromptShown WHERE srId =:srId")
    abstract fun setIsPromptShown(srId:Long,isPromptShown : Boolean = true): Int

    /**
     * Called with only srId, it sets the flag to true. The returned Int counts the rows changed,
     * so 0 means no row exists for that srId.
     */
    @Query("UPDATE SRInAppPrompts SET dismissPrompt = :dismissPrompt WHERE srId =:srId")
    abstract fun setDismissPrompt(srId :Long,dismissPrompt: Boolean = true): Int
}
