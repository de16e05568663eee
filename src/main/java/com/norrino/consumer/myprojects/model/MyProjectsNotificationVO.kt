/*
 * Holds what one project notification displays: icon resource, title, subtitle, link, time, a
 * preformatted elapsed-time label, and the handler to invoke on click.
 */
package com.norrino.consumer.myprojects.model

import java.io.Serializable
import java.util.Date

data class MyProjectsNotificationVO(
        val iconRes: Int,
        val title: String,
        val subtitle: String,
        val link: String,
        val notificationTime: Date,
        val elapsedTime: String,
        val clickHandler: () -> Unit
): Serializable
