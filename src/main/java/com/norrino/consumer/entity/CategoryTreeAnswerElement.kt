package com.norrino.consumer.entity

import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import java.io.Serializable

/**
 * Answer in the category tree interview. Ids default to 0 and texts to empty until set.
 */
class CategoryTreeAnswerElement : BaseAnswerElement(), Serializable {
    var answerText: String
    var questionID: Long
    private var answerID: Long
    private var answerDisplayText: String? = null
    var type: String
    var question: CategoryTreeQuestionElement? = null
    var categoryOid: Long
    var taskOid: Long? = null
    var taskName: String
    var categoryName: String
    private var isChecked: Boolean
    private var isDefaultAnswer: Boolean
    private var presentationType: String? = null
    private var sitePresentationType: SitePresentationType? = null
    var nextType: CategoryInterviewNextType? = null
    /**
     * Logging tag used when a presentation type cannot be matched.
     */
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

    /**
     * Stores the raw name and its resolved type. An unmatched name resolves to NONE and is logged
     * as an error, without throwing.
     */
    override fun setPresentationType(presentationType: String?) {
        this.presentationType = presentationType
        this.sitePresentationType = SitePresentationType.getByName(presentationType)

        if (this.sitePresentationType == SitePresentationType.NONE) {
            ManagerFactory.getInstance().crashlyticsLogger.log(
                CrashlyticsLogLevel.ERROR, tag, String.format(
                    "No matching site presentation type found for '%s'",
                    presentationType
                )
            )
        }
    }

    /**
     * A default answer starts checked, and a non-default one starts unchecked.
     */
    override fun setDefaultAnswer(defaultAnswer: Boolean) {
        isDefaultAnswer = defaultAnswer
        setChecked(defaultAnswer)
    }

    /**
     * Resolves the type on demand when only the raw presentation name is held.
     */
    override fun getSitePresentationType(): SitePresentationType? {
        if (this.sitePresentationType == null && this.getPresentationType() != null) {
            this.setPresentationType(this.getPresentationType())
        }
        return sitePresentationType
    }

    override fun getAnswerDisplayText(): String? {
        return answerDisplayText
    }

    override fun getAnswerID(): Long {
        return answerID
    }

    override fun getPresentationType(): String? {
        return presentationType
    }

    /**
     * Screen text is answerText, not answerDisplayText.
     */
    override fun getScreenText(): String? {
        return answerText
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun isDefaultAnswer(): Boolean {
        return isDefaultAnswer
    }

    override fun setAnswerDisplayText(answerDisplayText: String?) {
        this.answerDisplayText = answerDisplayText
    }

    override fun setAnswerID(answerID: Long) {
        this.answerID = answerID
    }

    override fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
