/*
 * Holds one question mapped by Gson, with its answers, page, display order and parent question and
 * answer IDs. screenText chooses what to show, and a private map keeps extra properties set by
 * name.
 */
package com.norrino.consumer.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionElement : BaseQuestionElement(), Serializable {

    @SerializedName("required")
    override var isRequired: Boolean = false

    @SerializedName("displayToSP")
    var isDisplayToSP: Boolean = false

    @SerializedName("active")
    var isActive: Boolean = false

    @SerializedName("attributeMatch")
    override var isAttributeMatch: Boolean = false

    @SerializedName("glossaryTerm")
    var isGlossaryTerm: Boolean = false

    override var answerElements: List<AnswerElement> = ArrayList()

    override var questionID: Long = 0

    override var pageNumber: Int = 0

    var questionText: String? = null

    var questionDisplayText: String? = null

    var shortQuestionText: String? = null

    var questionDisplaySequence = 0

    var parentAnswerID: Long = 0

    var parentQuestionID: Long = 0

    var parentQuestionText: String? = null

    var defaultAnswer: Long = 0

    private val additionalProperties = HashMap<String, Any>()

    /**
     * TextUtils.isEmpty treats null and "" alike, so short "" with question "Size?" yields
     * "Size?"; if both are empty, questionDisplayText is returned even when it is null.
     */
    override val screenText: String?
        get() = if (!TextUtils.isEmpty(shortQuestionText)) shortQuestionText else if (!TextUtils.isEmpty(
                questionText
            )
        ) questionText else questionDisplayText

    /**
     * Returns the backing map itself, typed read-only, so later setAdditionalProperty calls show
     * through.
     */
    fun getAdditionalProperties(): Map<String, Any> {
        return additionalProperties
    }

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties.put(name, value)
    }

}
