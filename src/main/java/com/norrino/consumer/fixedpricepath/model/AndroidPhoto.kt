/*
 * Pairs a photo's byte stream with its Uri.
 */
package com.norrino.consumer.fixedpricepath.model

import android.net.Uri
import java.io.InputStream

/**
 * Equality compares the stream by identity, not by its bytes.
 */
data class AndroidPhoto(
        val photoData: InputStream,
        val uri: Uri
)
