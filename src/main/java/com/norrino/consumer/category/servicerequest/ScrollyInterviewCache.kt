package com.norrino.consumer.category.servicerequest

import androidx.collection.LongSparseArray
import com.norrino.consumer.entity.CategoryTreeQuestionElement

/**
 * This is a simple, hard-coded cache for storing scrolly category tree interviews.
 * It is not a robust cache, but is intended to provide a solution for keeping
 * previously retrieved scrolly interviews while the app is launched in memory.
 *
 * <p>Time-to-live is controlled by the user's app session.
 */
class ScrollyInterviewCache private constructor() {

    companion object {
        /**
         * by lazy creates one shared instance on first access, synchronized by default.
         */
        val instance: ScrollyInterviewCache by lazy { ScrollyInterviewCache() }
    }

    /**
     * 5 is only the initial capacity. The array grows as needed and never evicts entries.
     */
    private val interviewCache = LongSparseArray<CategoryTreeQuestionElement>(5)

    fun addToCache(categoryOid: Long, categoryTreeQuestionElement: CategoryTreeQuestionElement) {
        // Putting an existing categoryOid replaces its stored tree.
        interviewCache.put(categoryOid, categoryTreeQuestionElement)
    }

    fun getScrollyInterview(categoryOid: Long): CategoryTreeQuestionElement? {
        return interviewCache.get(categoryOid)
    }
}
