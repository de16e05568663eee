/*
 * Contract for one answer option under a question, with mutable default, checked and display
 * fields.
 */
package com.norrino.consumer.entity

interface IAnswerElement {

    var answerID: Long

    var isDefaultAnswer: Boolean

    val screenText: String?

    var answerDisplayText: String?

    var presentationType: String?

    val sitePresentationType: SitePresentationType?

    var isChecked: Boolean
}
