/*
 * Represents one selectable answer in a category tree interview, linking a question, a category
 * and an optional task. Setting presentationType also resolves sitePresentationType and logs an
 * error through the crashlytics logger when no type matches. Reading sitePresentationType resolves
 * it lazily if the setter has not yet filled it. Setting isDefaultAnswer also checks or unchecks
 * the answer, and screenText shows the answer text.
 */
package com.norrino.consumer.entity

import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import java.io.Serializable

class CategoryTreeAnswerElement : BaseAnswerElement(), Serializable {
    var answerText: String
    var questionID: Long
    override var answerID: Long
    override var answerDisplayText: String? = null
    var type: String
    var question: CategoryTreeQuestionElement? = null
    var categoryOid: Long
    var taskOid: Long? = null
    var taskName: String
    var categoryName: String
    override var isChecked: Boolean = false
    override var isDefaultAnswer: Boolean = false
        set(defaultAnswer) {
            field = defaultAnswer
            // A default answer starts checked, and clearing the default unchecks it.
            isChecked = defaultAnswer
        }
    override var presentationType: String? = null
        set(presentationType) {
            field = presentationType
            sitePresentationType = SitePresentationType.getByName(presentationType)

            // An unmatched name leaves the type as NONE and is only logged, never thrown.
            if (sitePresentationType == SitePresentationType.NONE) {
                ManagerFactory.getInstance().crashlyticsLogger.log(
                    CrashlyticsLogLevel.ERROR, tag, String.format(
                        "No matching site presentation type found for '%s'",
                        presentationType
                    )
                )
            }
        }
    override var sitePresentationType: SitePresentationType? = null
        get() {
            if (field == null && presentationType != null) {
                // Reassigning the same value runs the setter, which fills this backing field.
                presentationType = presentationType
            }
            return field
        }
        private set
    var nextType: CategoryInterviewNextType? = null
    internal val tag = CategoryTreeAnswerElement::class.java.name

    init {
        answerText = ""
        type = ""
        answerID = 0
        taskName = ""
        categoryName = ""
        questionID = 0
        categoryOid = 0
        isChecked = false
        isDefaultAnswer = false
    }

    override val screenText: String?
        get() = answerText
}
