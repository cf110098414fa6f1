/*
 * Encodes a bitmap as PNG and then Base64 on a background AsyncTask, and publishes the text or the
 * thrown error through the shared bmp2pngData LiveData. One task is kept at a time, and starting a
 * new one cancels the one still running. Observers read results from the LiveData, not from a
 * return value.
 */
package com.velmerel.student.util

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velmerel.student.util.data.BMP2PNGData
import java.io.ByteArrayOutputStream

object BitmapToPNGUtil {
    var bmp2pngData: MutableLiveData<BMP2PNGData> = MutableLiveData()
    private var bmp2pngUtilityTask: BMP2PNGAsyncTask? = null

    fun createBMP2PNGAsyncTask(bitmap: Bitmap, pngQualityLevel: Int) {
        // With no prior task both checks pass and cancel is a no-op on null; a cancelled task
        // never reaches onPostExecute, so its result is dropped.
        if (bmp2pngUtilityTask?.status != AsyncTask.Status.FINISHED) {
            if (bmp2pngUtilityTask?.isCancelled != true) {
                bmp2pngUtilityTask?.cancel(true)
            }
        }

        bmp2pngUtilityTask = BMP2PNGAsyncTask(bitmap, pngQualityLevel)
        bmp2pngUtilityTask?.execute()
    }

    fun destroyBMP2PNGAsyncTask() {
        if (bmp2pngUtilityTask?.status != AsyncTask.Status.FINISHED) {
            if (bmp2pngUtilityTask?.isCancelled != true) {
                bmp2pngUtilityTask?.cancel(true)
                bmp2pngUtilityTask = null
            }
        }
    }

    class BMP2PNGAsyncTask(
        private val bitmap: Bitmap,
        private val pngQualityLevel: Int
    ) : AsyncTask<Void, Void, String?>() {

        override fun doInBackground(vararg params: Void?): String? {
            // Encoding Bitmap as Base64 String.
            return try {
                val byteStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, pngQualityLevel, byteStream)
                val encodedString = Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT)
                encodedString
            } catch (e: Throwable) {
                Log.e("BitmapToPNGUtil", "Error when doing BitmapToPNGUtil background processing.", e)
                // postValue is needed because this runs on the worker thread; the error is posted
                // here since onPostExecute ignores a null result.
                bmp2pngData.postValue(BMP2PNGData(encodingError = e))
                null
            }
        }

        override fun onPostExecute(encodedString: String?) {
            encodedString?.let {
                bmp2pngData.postValue(BMP2PNGData(encodedString))
            }
        }
    }

}
