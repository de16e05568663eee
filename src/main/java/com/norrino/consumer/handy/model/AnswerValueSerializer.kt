/*
 * Turns an AnswerValueHolder into Gson JSON whose shape depends on the first answer's type: a
 * checkbox answer becomes an array with one object per answer, and any other type becomes a single
 * object built from the first answer only. Each object carries text and value, plus extras_type
 * and extras_value when they are set.
 */
package com.norrino.consumer.handy.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrino.consumer.fixedpricepath.model.AnswerValueHolder

import java.lang.reflect.Type

class AnswerValueSerializer: JsonSerializer<AnswerValueHolder> {
    override fun serialize(
        src: AnswerValueHolder?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null holder or a null or empty answer list yields an empty array rather than JsonNull.
        if (src == null || src.answerValue.isNullOrEmpty()) {
            return JsonArray()
        } else {

            // Only the first entry's type is checked, so when the first entry is a checkbox, every
            // entry is serialized whatever its own type.
            if (src.answerValue?.first()?.type == "checkbox") {
                val answers = JsonArray()

                src.answerValue?.forEach { av->
                    answers.add(JsonObject().apply {
                        add("text", JsonPrimitive(av.text))
                        add("value", JsonPrimitive(av.value))
                        // Null extras fields are left out rather than written as JSON null.
                        if (av.extrasType != null) {
                            add("extras_type", JsonPrimitive(av.extrasType))
                        }
                        if (av.extrasValue != null) {
                            add("extras_value", JsonPrimitive(av.extrasValue))
                        }
                    })
                }
                return answers
            } else {

                return JsonObject().apply {
                    // Entries after the first are dropped in this branch.
                    src.answerValue?.getOrNull(0)?.let {
                        add("text", JsonPrimitive(it.text))
                        add("value", JsonPrimitive(it.value))
                        if (it.extrasType != null) {
                            add("extras_type", JsonPrimitive(it.extrasType))
                        }
                        if (it.extrasValue != null) {
                            add("extras_value", JsonPrimitive(it.extrasValue))
                        }
                    }
                }
            }
        }
    }
}
