/*
 * Contract for an interview question: its answer options, id and text, plus mutable required,
 * attribute-match and page fields.
 */
package com.norrino.consumer.entity

interface IQuestionElement {
    val answerElements: List<BaseAnswerElement>
    val questionID: Long
    val screenText: String?
    var isAttributeMatch: Boolean
    var isRequired: Boolean
    var pageNumber: Int
}
