package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri
import com.obridex.androidmessaging.util.isSameDate
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.external.mostRecentOrNull
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val DATE_PATTERN = "EEE, MMM d"

private const val TIME_PATTERN = "h:mm a"

private const val BULLET_POINT = "\u2022"

private val appointmentDateTimePattern = DateTimeFormatter
    .ofPattern("$DATE_PATTERN $BULLET_POINT $TIME_PATTERN")
    .withZone(ZoneId.systemDefault())

/**
 * The leading " - " lets the end time be appended directly after the start text.
 */
private val appointmentEndTimePattern = DateTimeFormatter
    .ofPattern(" - $TIME_PATTERN")
    .withZone(ZoneId.systemDefault())


/**
 * Convert a [MessageEntity] from the database into a [MessageItemUiState] for the Message Thread
 * UI.
 *
 * @param isFirstMessageInDate Whether this message is the first message in the given date.
 * (default: false)
 * @param avatar The avatar to use for this message if it is an incoming message. (default: null)
 * @param userType The current user type to perform display header replacement for.
 * This will matter for collaboration messages. If null, no display header replacement will occur.
 *
 * @return A [MessageItemUiState] to be displayed. The subclass of, for example, text vs media
 * will depend on the [MessageType] of this [MessageEntity].
 */
fun MessageEntity.toUiState(
    isFirstMessageInDate: Boolean = false,
    avatar: Avatar? = null,
    userType: KClass<out MessagingUser>? = null
): MessageItemUiState {
    // The local shadows the stored Int, so every later use of direction in this function means the
    // decoded MessageDirection.
    val direction = MessageDirection.fromInt(direction)
    val status = MessageSendStatus.fromInt(sendStatus)
    // This when has no else branch and covers only Text and Media, so a new MessageType needs its
    // own branch here.
    return when (val type = MessageType.fromInt(type)) {
        MessageType.Text -> {
            // Header replacement is skipped when there is no user type or the attributes are two
            // characters or fewer, such as an empty "{}" object. In that case the stored body is
            // used as is.
            val bodyText = attributes.takeIf {
                it.length > 2 && userType != null
            }?.let {
                // Attributes that are not valid JSON are logged and treated as an empty map, so
                // the body stays unchanged.
                val headersMap: Map<String, String?> = try {
                    Json.decodeFromString(it)
                } catch (e: Exception) {
                    messagingLog.w(e, "Failed to parse message attributes: $it")
                    emptyMap()
                }
                // Blank default headers are ignored because String.replace with an empty oldValue
                // would insert the new header between every character.
                headersMap["defaultDisplayHeader"]?.takeIf { h -> h.isNotBlank() }
                    ?.let { originalDisplayHeader ->
                        val replacementHeader =
                            if (userType == MessagingUser.Consumer::class) {
                                headersMap["displayHeaderForHO"]
                            } else {
                                headersMap["displayHeaderForPro"]
                            }?.takeIf { h -> h.isNotBlank() }

                        // Inside this initializer, bodyText is still the entity's stored body. If
                        // any lookup is missing, the chain falls back to that body, and a null
                        // body becomes "".
                        replacementHeader?.let { header ->
                            bodyText?.replace(oldValue = originalDisplayHeader, newValue = header)
                        }
                    }
            } ?: bodyText ?: ""

            // The avatar is kept only for incoming messages, even when a caller supplies one for
            // an outgoing message.
            MessageItemUiState.Text(
                bodyText = bodyText,
                sid = sid,
                uuid = uuid,
                index = index,
                direction = direction,
                timestamp = date,
                sendStatus = status,
                isFirstMessageInDate = isFirstMessageInDate,
                avatar = avatar.takeIf { direction == MessageDirection.Incoming }
            )
        }

        // An empty filename becomes null, a missing media type becomes "", and an upload URI is
        // parsed only when one is stored.
        MessageType.Media -> MessageItemUiState.Media(
            filename = mediaFilename?.takeIf { it.isNotEmpty() },
            mimetype = mediaType ?: "",
            uploadUri = mediaUploadUri?.let { Uri.parse(it) },
            sid = sid,
            uuid = uuid,
            index = index,
            direction = direction,
            timestamp = date,
            sendStatus = status,
            isFirstMessageInDate = isFirstMessageInDate,
            avatar = avatar.takeIf { direction == MessageDirection.Incoming }
        )
    }
}


/**
 * Convert a [List] of [MessageEntity] to a [List] of [MessageItemUiState].
 *
 * This includes calculating if the message is the start of a new date, which depends on the
 * message before it in the list, as well as fetching the appropriate avatar for that message.
 *
 * @param currentUserType The current user's type. Used to perform display header replacement for
 * collaboration messages. If null, no display header replacement will occur.
 * @param avatarFactory A suspendable function to obtain an [Avatar] for a [MessageEntity], if
 * the message in question should display one.
 *
 * @return A [List] of [MessageItemUiState] to be displayed in the Message Thread screen,
 * in the same order as this list.
 */
suspend fun List<MessageEntity>.toUiState(
    currentUserType: KClass<out MessagingUser>? = null,
    avatarFactory: suspend (MessageEntity) -> Avatar? = { null }
): List<MessageItemUiState> =
    mapIndexed { i, message ->
        val older = getOrNull(i - 1)
        // Each entry is compared only with the one before it, so date breaks are correct only when
        // the list is ordered by creation time. The first entry always starts a date.
        val isFirstMessageInDate = if(older != null) {
            !Date(message.date).isSameDate(
                Date(older.date)
            )
        } else {
            // There's no idea what "sameness" is here if there's no previous
            true
        }
        // The factory runs once per message in list order, including outgoing messages whose
        // avatar is then dropped.
        val avatar = avatarFactory(message)
        message.toUiState(
            isFirstMessageInDate = isFirstMessageInDate,
            avatar = avatar,
            userType = currentUserType
        )
    }


/**
 * Convert a [CannedMessageListDto] to a [MessageItemUiState.CannedMessagesList] for
 * display in the Message Thread screen as a preset empty message option.
 * The caller must supply a callback to be invoked when one of the canned messages is tapped.
 *
 * @param onClick a callback to invoke when a canned message is tapped.
 * Accepts the message text and the event name respectively.
 */
fun CannedMessageListDto.toUiState(
    onClick: (String, String) -> Unit
) = MessageItemUiState.CannedMessagesList(
    headerText = headerText,
    cannedMessages = cannedMessages.map { c ->
        MessageItemUiState.CannedMessagesList.CannedMessage(
            message = c.message,
            onClick = { onClick(c.message, c.eventName) }
        )
    }
)


/**
 * Convert an [EnhancedInboxDetailsDto] to a [MessagingProjectDetailsUiState] for display
 * at the top of the Message Thread screen.
 * The caller must supply a callback to be invoked when the user taps on the task name text
 *
 * @param onClick a callback to invoke when the task name text is tapped in Message Thread
 */
internal fun EnhancedInboxDetailsDto.toProjectDetailsUiState(
    onClick: (String) -> Unit
): MessagingProjectDetailsUiState {
    // With no service request, the empty state is returned and no callback is kept.
    val recentServiceRequest = serviceRequests.mostRecentOrNull()
        ?: return MessagingProjectDetailsUiState.EMPTY

    val task = recentServiceRequest.task.name
    // Without a start time the date text is "". An end time alone is never shown.
    val formattedDate = recentServiceRequest.appointmentStartDateTime?.let { taskStart ->
        val taskEnd = recentServiceRequest.appointmentEndDateTime
        formatDateString(taskStart, taskEnd)
    } ?: ""
    // If both the task name and the date text are blank, the empty state is returned instead.
    // Tapping the task name passes the request id.
    return MessagingProjectDetailsUiState(
        task,
        formattedDate,
        false,
        onTaskNameClicked = { onClick(recentServiceRequest.id) }
    ).takeIf { it.taskName.isNotBlank() || it.appointmentTime.isNotBlank() }
        ?: MessagingProjectDetailsUiState.EMPTY
}

/**
 * The output has the form "EEE, MMM d • h:mm a", followed by " - h:mm a" when there is an end
 * time. Both use the device's default zone, and any formatting error yields "".
 */
private fun formatDateString(startDateTime: Date, endDateTime: Date? = null): String = try {
    val formattedDate = LocalDateTime
        .ofInstant(startDateTime.toInstant(), ZoneId.systemDefault())
        .format(appointmentDateTimePattern)

    val formattedEnd = endDateTime?.let { end ->
        LocalDateTime
            .ofInstant(end.toInstant(), ZoneId.systemDefault())
            .format(appointmentEndTimePattern)
    }

    "$formattedDate${formattedEnd.orEmpty()}"
} catch (e: Exception) {
    messagingLog.w(e, "Error parsing messaging project details date")
    ""
}
