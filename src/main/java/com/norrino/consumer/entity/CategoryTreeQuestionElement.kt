/*
 * Holds one category-tree question and its answers as mutable, serializable fields, overriding the
 * BaseQuestionElement members it must supply.
 */
package com.norrino.consumer.entity

import java.io.Serializable

class CategoryTreeQuestionElement : BaseQuestionElement(), Serializable {

    var categoryOid: Long = 0
    var isActive: Boolean = false
    override var isAttributeMatch: Boolean = false
    var isDeactivateParentCategoryInterview: Boolean = false
    override var pageNumber = 0
    override var questionID = 0L
    var questionText = ""
    var type = ""
    var headerName = ""
    override var answerElements: List<CategoryTreeAnswerElement> = ArrayList()
    override var isRequired = true
    var locationDisplayText = ""
    var semLocationDisplayText = ""

    /**
     * Recomputed on each read, so leading or trailing whitespace in questionText never reaches the
     * screen text.
     */
    override val screenText: String get() = questionText.trim()
}
