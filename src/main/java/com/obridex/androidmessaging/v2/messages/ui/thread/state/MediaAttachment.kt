package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri

/**
 * Basic data class that represents an attached media file
 * @param  uri - Link to the file
 * @param mimeType - Value used to determine what kind of media is being handled
 */
data class MediaAttachment(val uri: Uri, val mimeType: String)
