/*
 * Models one selectable answer that Gson can fill from JSON, keeping a raw presentation type
 * string and a parsed SitePresentationType in step. Setting presentationType parses it and logs an
 * error when no match is found. Reading sitePresentationType runs that setter lazily when Gson has
 * set the backing field directly, since Gson writes fields without calling setters. Marking an
 * answer as default also sets its checked state.
 */
package com.norrino.consumer.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import java.io.Serializable
import java.util.HashMap

class AnswerElement : BaseAnswerElement(), IAnswerElement, Serializable {

    override var answerID: Long = 0
    var answerText: String? = null
    override var answerDisplayText: String? = null
    @SerializedName("defaultAnswer")
    override var isDefaultAnswer = false
        set(defaultAnswer) {
            field = defaultAnswer
            // Default answers start out checked, and setting default to false also unchecks the
            // answer.
            isChecked = defaultAnswer
        }
    @SerializedName("checked")
    override var isChecked = false
    @SerializedName("active")
    var isActive: Boolean = false
    var answerDisplaySequence = 0
    override var presentationType: String? = null
        set(presentationType) {
            field = presentationType
            sitePresentationType = SitePresentationType.getByName(presentationType)
            if (sitePresentationType == SitePresentationType.NONE) {
                ManagerFactory.getInstance().crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, tag, String.format("No matching site presentation type found for '%s'", presentationType))
            }
        }
    override var sitePresentationType: SitePresentationType? = null
        get() {
            if (field == null && presentationType != null) {
                // Self-assignment runs the setter, which parses the raw string into the field;
                // this happens on each read while the field is still null.
                presentationType = presentationType
            }
            return field
        }
        private set

    val additionalProperties: MutableMap<String, Any> = HashMap()

    fun setAdditionalProperty(name: String, value: Any) {
        this.additionalProperties[name] = value
    }

    companion object {
        internal val tag: String = AnswerElement::class.java.name
    }

    override val screenText: String? get() {
        if (TextUtils.isEmpty(answerDisplayText)) {
            // the display text is not used for the screen text
        }
        return answerText
    }
}
