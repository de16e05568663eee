/*
 * Holds a choice's text and value with optional extras and discount numbers, and writes and reads
 * them through an Android Parcel in one fixed field order.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcel
import android.os.Parcelable

data class Choices(
	val text: String,
	val value: String,
	val extrasType: String? = null,
	val extrasValue: Float? = null,
	val discountValue: Float? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(value)
		parcel.writeString(extrasType)
		
		// Each nullable float is preceded by a 0/1 presence int, so the reader knows whether a
		// float follows.
		if(extrasValue == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeFloat(extrasValue)
		}
		if(discountValue == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeFloat(discountValue)
		}
	}
	
	companion object CREATOR : Parcelable.Creator<Choices> {
		override fun createFromParcel(parcel: Parcel): Choices {
			// Fields are read back in the order they were written; a 0 flag means null and no
			// float is consumed.
			return Choices(
				parcel.readString() as String,
				parcel.readString() as String,
				parcel.readString() as String?,
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				if (parcel.readInt() == 0) null else parcel.readFloat()
			)
		}
		
		override fun newArray(size: Int): Array<Choices?> {
			return arrayOfNulls(size)
		}
	}
}
