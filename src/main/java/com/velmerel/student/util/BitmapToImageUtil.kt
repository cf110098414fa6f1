/*
 * Compresses a bitmap and encodes it as Base64 off the main thread, publishing the outcome through
 * the shared bmp2ImageData LiveData. Only the latest task is tracked: starting a new one cancels a
 * running predecessor, and destroyBMP2ImageAsyncTask cancels without starting another. Success is
 * posted from onPostExecute with the string. Failure is posted from the background thread with the
 * throwable and a null string.
 */
package com.velmerel.student.util

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velmerel.student.util.data.BMP2ImageData
import java.io.ByteArrayOutputStream

object BitmapToImageUtil {

    /**
     * Observers receive each result through postValue, so the value reaches the main thread later,
     * and posts that come close together may merge into the last one.
     */
    var bmp2ImageData = MutableLiveData<BMP2ImageData>()
    private var bmp2ImageUtilityTask: BMP2ImageAsyncTask? = null

    /**
     * Async task that compresses the bitmap and encodes it as base64
     */
    class BMP2ImageAsyncTask(
            private val bitmap: Bitmap,
            private val compressFormat: Bitmap.CompressFormat,
            private val imageQualityLevel: Int)
        : AsyncTask<Void, Void, String?>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg unused: Void?): String? {
            return try {
                val bitmapExtract = ByteArrayOutputStream()
                // compress our bmp to specified bmp config / quality
                bitmap.compress(compressFormat, imageQualityLevel, bitmapExtract)
                // convert compressed bmp data to base-64 bmp string
                Base64.encodeToString(bitmapExtract.toByteArray(), Base64.DEFAULT)
            } catch (t: Throwable) {
                Log.e("BitmapToImageUtil", "Error when doing BitmapToImageUtil background processing.", t)
                bmp2ImageData.postValue(BMP2ImageData(null, t))
                null
            }
        }

        /**
         * AsyncTask skips this for a cancelled task, so a replaced task publishes no success; a
         * null string means the error was already posted.
         */
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(encodedString: String?) {
            if (encodedString != null) {
                bmp2ImageData.postValue(BMP2ImageData(encodedString))
            }
        }
    }

    /**
     * convert a bitmap to a base64 image using an asynctask, this will recreate the UtilityTask each time
     */
    fun createBMP2ImageAsyncTask(
            bitmap: Bitmap,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
            imageQualityLevel: Int = 100) {
        if (bmp2ImageUtilityTask?.status != AsyncTask.Status.FINISHED
                && bmp2ImageUtilityTask != null && !bmp2ImageUtilityTask!!.isCancelled) {
            bmp2ImageUtilityTask?.cancel(true)
        }

        bmp2ImageUtilityTask =
                BMP2ImageAsyncTask(bitmap, compressFormat, imageQualityLevel)
        // execute uses AsyncTask's shared serial executor, so a new task may wait for other tasks
        // in the app to finish.
        bmp2ImageUtilityTask!!.execute()
    }

    /**
     * cancels and clears a running task
     */
    fun destroyBMP2ImageAsyncTask() {
        if (bmp2ImageUtilityTask?.status != AsyncTask.Status.FINISHED
                && bmp2ImageUtilityTask != null && !bmp2ImageUtilityTask!!.isCancelled) {
            bmp2ImageUtilityTask?.cancel(true)
            bmp2ImageUtilityTask = null
        }
    }
}
