/*
 * Small helpers for content queries, RecyclerView scrolling and permission checks on Android
 * views.
 */
@file:JvmName("UtilKt")

package com.obridex.androidmessaging.util

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun ContentResolver.getString(uri: Uri, columnName: String): String? {
    // use closes the cursor on every path. The result is null when there is no cursor, no row, or
    // no such column.
    this.query(uri, arrayOf(columnName), null, null, null).use { cursor ->
        cursor?.let {
            if (!it.moveToFirst()) return null
            val columnIndex = it.getColumnIndex(columnName)
            if (columnIndex < 0) return null
            return it.getString(columnIndex)
        }
    }

    return null
}
fun RecyclerView.scrollToBottom(shouldShowScrollAnimation: Boolean, delayMillis: Long = 100) {
    // Delayed so that pending adapter changes are laid out before the position is read. With no
    // adapter, nothing happens.
    postDelayed({
        val inPosition = adapter?.itemCount?.minus(1) ?: return@postDelayed

        // Scroll to bottom only if exists a least one item
        if (inPosition >= 0) {
            when (shouldShowScrollAnimation) {
                true -> smoothScrollToPosition(inPosition)
                false -> scrollToPosition(inPosition)
            }
        }
    }, delayMillis)
}

fun RecyclerView.isLastItemVisible(): Boolean {
    val lastCompletelyVisibleItemPosition =
        (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
    // True when the last or second-to-last item is fully visible. For example, with 10 items the
    // threshold is 8. With no adapter the threshold is 0, so it gives true.
    return lastCompletelyVisibleItemPosition >= (adapter?.itemCount?.minus(2) ?: 0)
}

fun Fragment.isPermissionGranted(permission: String): Boolean {
    // requireContext throws if the fragment is not attached.
    return ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
