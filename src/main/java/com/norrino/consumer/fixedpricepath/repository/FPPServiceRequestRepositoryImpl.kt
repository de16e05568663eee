/*
 * Keeps one fixed-price service request snapshot as a JSON string in a private SharedPreferences
 * file, using Gson. saveAllData wraps its arguments in a DTO and writes it, getData parses it
 * back, and deleteData empties the file. Both Gson instances register the same two adapters: one
 * records each PossibleAnswer's concrete class so it can be rebuilt as that subtype, and one
 * writes TimeSelectionViewObject field by field. A shared instance is created when the companion
 * object loads and can be swapped through setInstance.
 */
package com.norrino.consumer.fixedpricepath.repository

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.PossibleAnswer
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType
import com.norrino.consumer.fixedpricepath.model.FPPServiceRequestRepositoryDTO
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.task.Task
import java.lang.reflect.Type
import java.util.Date

class FPPServiceRequestRepositoryImpl(private val applicationContext: Context): FPPServiceRequestRepository {

    companion object {
        /**
         * Built eagerly from the application context that ManagerFactory holds, so that must be
         * ready when this companion object first loads.
         */
        private var instance : FPPServiceRequestRepository = FPPServiceRequestRepositoryImpl(
            applicationContext = ManagerFactory.instance.application
        )

        @JvmStatic
        fun setInstance(repository: FPPServiceRequestRepository) {
            instance = repository
        }

        @JvmStatic
        fun getInstance(): FPPServiceRequestRepository {
            return instance
        }

        /**
         * JSON property that carries the concrete class name of each serialized PossibleAnswer.
         */
        private const val CLASS_META_KEY = "CLASS_META_KEY"

        /**
         * Name of the SharedPreferences file; the DTO is its only entry written here.
         */
        private const val FPP_SERVICE_REQUEST = "FPP_SERVICE_REQUEST"
        private const val FPP_SERVICE_REQUEST_DTO = "FPP_SERVICE_REQUEST_DTO"
    }

    override fun saveAllData(serviceRequest: ServiceRequest,
                             invoiceStatus: HandyInvoiceStatus.Success,
                             taskInterview: HandyTaskInterview,
                             task: Task,
                             bookingTime: Date,
                             dynamicInterviewPayload: DynamicInterviewPayload?,
                             dynamicSurveyElements: List<Question>?,
                             timeSelectionViewObject: TimeSelectionViewObject?) {

        // Copies the time zone id onto the request itself before serialization, so the stored JSON
        // carries it.
        serviceRequest.conTimeZoneLong = serviceRequest.timeZoneInstance.id

        val fppServiceRequestRepositoryDTO = FPPServiceRequestRepositoryDTO(serviceRequest,
                invoiceStatus,
                taskInterview,
                task,
                bookingTime,
                dynamicInterviewPayload,
                dynamicSurveyElements,
                timeSelectionViewObject)

        // Must register the same adapters as getData, or saved answers and time slots could not be
        // read back.
        val gson = GsonBuilder()
                .registerTypeAdapter(PossibleAnswer::class.java, PossibleAnswerDeserializer())
                .registerTypeAdapter(TimeSelectionViewObject::class.java, TimeSelectionViewObjectDeserializer())
                .create()

        // Overwrites any earlier snapshot under the same key; apply() writes to disk in the
        // background.
        applicationContext.getSharedPreferences(FPP_SERVICE_REQUEST, Context.MODE_PRIVATE).edit().putString(FPP_SERVICE_REQUEST_DTO, gson.toJson(fppServiceRequestRepositoryDTO)).apply()
    }

    override fun getData(): FPPServiceRequestRepositoryDTO? {
        // Null when nothing has been saved or after deleteData; Gson then returns null for the
        // null string.
        val json = applicationContext.getSharedPreferences(FPP_SERVICE_REQUEST, Context.MODE_PRIVATE).getString(FPP_SERVICE_REQUEST_DTO, null)

        val gson = GsonBuilder()
                .registerTypeAdapter(PossibleAnswer::class.java, PossibleAnswerDeserializer())
                .registerTypeAdapter(TimeSelectionViewObject::class.java, TimeSelectionViewObjectDeserializer())
                .create()

        return gson.fromJson(json, FPPServiceRequestRepositoryDTO::class.java)
    }

    override fun deleteData() {
        // Clears every entry in this preferences file, not only the DTO key.
        applicationContext.getSharedPreferences(FPP_SERVICE_REQUEST, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Makes PossibleAnswer polymorphic in JSON: serialize adds the runtime class name under
     * CLASS_META_KEY, and deserialize loads that class and lets Gson fill it.
     */
    private class PossibleAnswerDeserializer : JsonSerializer<PossibleAnswer>, JsonDeserializer<PossibleAnswer> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): PossibleAnswer? {
            val jsonObject = jsonElement?.asJsonObject
            // If the key is missing, Class.forName("") throws ClassNotFoundException, which is
            // rethrown as JsonParseException.
            val type = jsonObject?.get(CLASS_META_KEY)?.asString
            return try {
                context?.deserialize(jsonElement, Class.forName(type?:""))
            } catch (e: ClassNotFoundException) {
                throw JsonParseException(e)
            }
        }

        override fun serialize(src: PossibleAnswer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            // Serializing with the runtime class includes subclass fields and, since the adapter
            // is registered for PossibleAnswer exactly, does not call back into this adapter.
            val element = context?.serialize(src, src?.javaClass)
            if (element != null) {
                element.asJsonObject?.addProperty(CLASS_META_KEY, src?.javaClass?.canonicalName)
            }
            return element
        }
    }

    // Custom serializer and deserializer for TimeSelectionViewObject
    internal class TimeSelectionViewObjectDeserializer : JsonSerializer<TimeSelectionViewObject>, JsonDeserializer<TimeSelectionViewObject> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): TimeSelectionViewObject {
            return try {
                val jsonObject = jsonElement?.asJsonObject

                val id = jsonObject?.get("id")?.asInt ?: 0
                val content = jsonObject?.get("content")?.asString ?: ""
                val startTimeInMillis = jsonObject?.get("startTimeInMillis")?.asLong ?: 0L
                val description = jsonObject?.get("description")?.asString ?: ""
                val isSelected = jsonObject?.get("isSelected")?.asBoolean ?: false
                val isAvailable = jsonObject?.get("isAvailable")?.asBoolean ?: false
                val viewType = ViewType.byName(jsonObject?.get("viewType")?.asString ?: "")
                val formattedWindowEndAt = jsonObject?.get("formattedWindowEndAt")?.asString ?: ""
                val formattedWindowStartAt = jsonObject?.get("formattedWindowStartAt")?.asString ?: ""
                // The start window is passed before the end window, matching the constructor
                // order, and the callback is replaced by an empty lambda because functions are not
                // stored.
                TimeSelectionViewObject(id, content, startTimeInMillis, description, isSelected, isAvailable, viewType, formattedWindowStartAt, formattedWindowEndAt, {})
            } catch (e: ClassNotFoundException) {
                throw JsonParseException(e)
            }
        }

        /**
         * Writes the same nine named fields that deserialize reads, with the view type stored by
         * its enum name.
         */
        override fun serialize(src: TimeSelectionViewObject?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            val jsonObject = JsonObject()
            jsonObject.add("id", JsonPrimitive(src?.id))
            jsonObject.add("content", JsonPrimitive(src?.content))
            jsonObject.add("startTimeInMillis", JsonPrimitive(src?.startTimeInMillis))
            jsonObject.add("description", JsonPrimitive(src?.description))
            jsonObject.add("isSelected", JsonPrimitive(src?.isSelected))
            jsonObject.add("isAvailable", JsonPrimitive(src?.isAvailable))
            jsonObject.add("viewType", JsonPrimitive(src?.viewType?.name))
            jsonObject.add("formattedWindowStartAt", JsonPrimitive(src?.formattedWindowStartAt))
            jsonObject.add("formattedWindowEndAt", JsonPrimitive(src?.formattedWindowEndAt))
            return jsonObject
        }
    }
}
