/*
 * Enumerates what a category interview step can lead to next.
 */
package com.norrino.consumer.entity

enum class CategoryInterviewNextType {
    CATEGORY_QUESTION,
    TASK,
    UNKNOWN,
    CATEGORY
}
