/*
 * Holds one gallery slide's message reference, content Uri, media type and source, and flattens it
 * into a Parcel so it can be passed between Android components or kept in saved state.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and both
 * enums travel as their constant names.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaGallerySlideUiState(
    val messageSid: String,
    val messageIndex: Long,
    val contentUri: Uri,
    val type: MediaType,
    val source: MediaSource
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(messageSid)
        dest.writeLong(messageIndex)
        dest.writeParcelable(contentUri, flags)
        // Enums are written by name, so renaming a MediaType or MediaSource constant breaks
        // reading older parcels, because valueOf throws on an unknown name.
        dest.writeString(type.name)
        dest.writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<MediaGallerySlideUiState> {

        /**
         * Reads the fields back in write order: sid, index, Uri, type, source.
         */
        override fun createFromParcel(parcel: Parcel) = MediaGallerySlideUiState(
            parcel.readString() as String,
            parcel.readLong(),
            parcel.readParcelable(MediaGallerySlideUiState::class.java.classLoader) as Uri,
            MediaType.valueOf(parcel.readString() as String),
            MediaSource.valueOf(parcel.readString() as String)
        )

        override fun newArray(size: Int): Array<MediaGallerySlideUiState?> {
            return arrayOfNulls(size)
        }
    }
}
