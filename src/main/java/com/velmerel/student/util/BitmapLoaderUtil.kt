/*
 * Decodes an image from a content URI and, when a limit is asked for, shrinks it first. Shrinking
 * is a JPEG round trip at quality 85, then scaling to fit a 1920 by 1920 box with the aspect ratio
 * kept. The shrunk bitmap is rejected when its memory reaches 120 MB. Any failure, including a
 * null URI, gives null.
 */
package com.velmerel.student.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import java.io.ByteArrayOutputStream

/**
 * utility class responsible for loading a bitmap
 */
object BitmapLoaderUtil {

    private const val MAX_IMAGE_FILE_SIZE_MB = 120
    private const val BMP_RESIZE_DIMENSION_MAX = 1920
    private const val IMAGE_QUALITY = 85

    fun loadBitmap(
            contentResolver: ContentResolver,
            uri: Uri?,
            hasFileSizeLimit: Boolean = false): Bitmap? {
        return try {
            val source = ImageDecoder.createSource(contentResolver, requireNotNull(uri))
            var currentBitmap: Bitmap = ImageDecoder.decodeBitmap(source)
            if (hasFileSizeLimit) {
                currentBitmap = resizeBitmap(compressBitmap(currentBitmap))
                if (getBitmapSizeInMB(currentBitmap) >= MAX_IMAGE_FILE_SIZE_MB)
                    return null
            }
            currentBitmap
        } catch (e: Exception) {
            null
        }
    }

    private fun getBitmapSizeInMB(bitmap: Bitmap): Double {
        // Counts the decoded pixel buffer, not the file: 1920x1440 at 4 bytes per pixel is
        // 11,059,200 bytes, about 10.5 MB.
        return (bitmap.allocationByteCount / 1_048_576.0)
    }

    private fun compressBitmap(bitmap: Bitmap): Bitmap {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, stream)
        val imageByteArray: ByteArray = stream.toByteArray()
        return BitmapFactory.decodeByteArray(imageByteArray,0,imageByteArray.size)
    }
    private fun resizeBitmap(
            image: Bitmap,
            maxWidth: Int = BMP_RESIZE_DIMENSION_MAX,
            maxHeight: Int = BMP_RESIZE_DIMENSION_MAX): Bitmap {
        if (maxHeight > 0 && maxWidth > 0) {
            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

            var finalWidth = maxWidth
            var finalHeight = maxHeight
            // Whichever side reaches the box first sets the scale. 4000x3000 has ratio 1.33, which
            // is not below 1.0, so height becomes 1920/1.33 = 1440. 3000x4000 has ratio 0.75, so
            // width becomes 1440. Smaller images are scaled up too.
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        } else {
            return image
        }
    }
}
