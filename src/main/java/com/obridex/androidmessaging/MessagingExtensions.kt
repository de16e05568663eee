/*
 * Extension functions that dump chat SDK messages, channel descriptors and channels into debug
 * strings, and read numeric ids from a descriptor's attributes or unique name. They also map an
 * SDK `Message` into the app's `ChatMessage` model and format a thread's identity. Gson dumps
 * format `Date` fields with `SERVER_DATE_FORMAT_PATTERN`.
 */
@file:JvmName("MessagingExtensions")

package com.obridex.androidmessaging

import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.model.ChatMessage
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.Message
import org.json.JSONException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * `SimpleDateFormat` pattern (seconds precision, numeric zone offset) that Gson uses for every
 * `Date` it writes in these dumps.
 */
const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

@Throws(JSONException::class)
fun Message.getFullString(): String {
    // Gson serializes the message by reflection, then the readable property values are appended
    // after the JSON with no separator.
    val json = GsonBuilder().setDateFormat(SERVER_DATE_FORMAT_PATTERN).create().toJson(this)

    return "${json}${author} ${attributes} ${channel} ${channelSid} ${media} ${messageBody} ${messageIndex} ${sid} ${dateCreatedAsDate} $type"
}

fun ChannelDescriptor.getFullString(): String = GsonBuilder().setDateFormat(SERVER_DATE_FORMAT_PATTERN).create().toJson(this)

// Falls back to the third ':'-separated segment of the unique name
fun ChannelDescriptor.getSpId():Long = attributes.optLong("spId", 0).takeIf { it != 0L }
        ?: uniqueName.split(":").getOrNull(2)?.toLong() ?: 0

// Falls back to the fifth ':'-separated segment of the unique name
fun ChannelDescriptor.getConsumerId():Long =  attributes.optLong("userId", 0).takeIf { it != 0L }
        ?: uniqueName.split(":").getOrNull(4)?.toLong() ?: 0

@Throws(JSONException::class)
fun Channel.getFullString(): String = "Channel: $sid, $attributes, $friendlyName, $createdBy, $dateCreated,$members,"

/**
 * Author flag `true` and status `"sent"` are fixed, so every converted SDK message is marked as a
 * sent message whatever its author.
 */
fun Message.toChatMessage(): ChatMessage {
    return ChatMessage(
            messageBody,
            author,
            true,
            dateCreatedAsDate,
            channelSid,
            "sent",
            type,
            media)
}

/**
 * Parses a millisecond-precision timestamp after replacing each "Z" with "UTC". On
 * `ParseException` the stack trace is printed and the current time is returned, because `d` starts
 * as `Date()`.
 */
private fun returnDate(dateString: String): Date {
    val sdf: SimpleDateFormat
    sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    var d = Date()
    try {
        d = sdf.parse(dateString.replace("Z", "UTC"))
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return d
}

/**
 * Builds a one-line label of the form ":(id) 12 :(priority) 5 :(group) main :(name) main".
 */
fun Thread.signature() = ":(id) $id :(priority) $priority :(group) ${threadGroup.name} :(name) $name"
