/*
 * Pairs a category id with its name, and either may be null.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class Categories(val categoryId: Long?,
                      val categoryName: String?)
