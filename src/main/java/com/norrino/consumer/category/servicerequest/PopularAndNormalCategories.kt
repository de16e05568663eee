/*
 * Pairs popular and normal category lists; on a failed fetch both are empty and exception is set.
 */
package com.norrino.consumer.category.servicerequest

import com.norrino.consumer.entity.Category
import com.norrino.entities.IconCategory

data class PopularAndNormalCategories(
        val popularCategories: List<IconCategory>,
        val normalCategories: List<Category>,
        val exception: Exception? = null
)
