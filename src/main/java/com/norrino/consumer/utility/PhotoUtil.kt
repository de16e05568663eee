package com.norrino.consumer.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

import java.io.InputStream

object PhotoUtil {

	/**
	 * Rotate an image if required.
	 *
	 * @param img           The image bitmap
	 * @param selectedImage Image URI
	 * @return The resulted Bitmap after manipulation
	 */
	fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
		val inputStream = context.contentResolver.openInputStream(selectedImage) ?: return null
		val ei = inputStream.use { ExifInterface(it) }
		val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
		var rotatedImage = img
		// Only the 90, 180 and 270 tags rotate. Mirrored or missing tags return img unchanged.
		when (orientation) {
			ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImage = TransformationUtils.rotateImage(img, 90)
			ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImage = TransformationUtils.rotateImage(img, 180)
			ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImage = TransformationUtils.rotateImage(img, 270)
		}
		return rotatedImage
	}

	/**
	 * Rotate an image if required.
	 *
	 * @param img    The image bitmap
	 * @param stream Image Input Stream
	 * @return The resulted Bitmap after manipulation
	 */
	fun rotateImageIfRequired(img: Bitmap, stream: () -> InputStream): Bitmap {
		// This consumes one fresh stream of its own, separate from any stream used to decode img.
		val ei = stream().use { ExifInterface(it) }
		val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
		var rotatedImage = img
		when (orientation) {
			ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImage = TransformationUtils.rotateImage(img, 90)
			ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImage = TransformationUtils.rotateImage(img, 180)
			ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImage = TransformationUtils.rotateImage(img, 270)
		}
		return rotatedImage
	}

	/**
	 * Worked example: a 4000x3000 image with a 1000x750 request halves twice (1500/750 then
	 * 2000/1000 still fit), returns 4, and decodes at 1000x750.
	 */
	fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
		// Raw height and width of image
		val height = options.outHeight
		val width = options.outWidth
		var inSampleSize = 1

		// An image already within the requested size keeps 1, so it is never scaled up.
		if (height > reqHeight || width > reqWidth) {

			val halfHeight = height / 2
			val halfWidth = width / 2

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize *= 2
			}
		}

		return inSampleSize
	}

	/**
	 * stream is called three times, once for bounds, once for pixels and once for EXIF. Each call
	 * must return a fresh stream from the start.
	 */
	fun decodeSampledBitmapFromResource(stream: () -> InputStream, reqWidth: Int, reqHeight: Int): Bitmap {

		// First decode with inJustDecodeBounds=true to check dimensions
		val options = BitmapFactory.Options().apply {
			// This pass reads only outWidth and outHeight and returns no bitmap.
			inJustDecodeBounds = true
		}
		stream().use { BitmapFactoryInstrumentation.decodeStream(it, null, options) }

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false

		// The `!!` throws if the second pass cannot decode the stream.
		val downsized = stream().use { BitmapFactoryInstrumentation.decodeStream(it, null, options) }!!

		//Now rotate the downsized bitmap if needed according to the associated tags
		return rotateImageIfRequired(downsized, stream)
	}
}
