/*
 * Uploads images to S3 through the AWS TransferUtility, using a Cognito credentials provider for
 * access. There are two routes to a TransferUtility. An AsyncTask builds one off the main thread
 * and publishes it, or the error that stopped it, through the transferData LiveData. The suspend
 * route builds its own utility on the IO dispatcher, compresses the bitmap into a temporary JPEG,
 * and uploads it under a random key. The uploadFile extension turns the listener callbacks into a
 * single suspended result. Starting and stopping the foreground TransferService, with its
 * connectivity receiver, is guarded by the shared serviceStarted flag.
 */
package com.velmerel.student.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.velmerel.student.R
import com.velmerel.student.util.data.AWSTSData

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object AWSTSUtil {
    /**
     * Name prefix for the temporary JPEG files created in the cache directory.
     */
    const val AWS_IMAGE_FILE_PREFIX = "AWS"
    /**
     * Used both as the temporary file's suffix and as the extension of the uploaded object key.
     */
    const val AWS_IMAGE_UPLOAD_SUFFIX = ".jpg"
    /**
     * Notification id handed to TransferService for its foreground notification.
     */
    private const val TS_INTENT_KEY_NOTIFICATION_ID = 1337
    /**
     * startTSService sets this flag and stopTSService clears it. Each checks it first, so the
     * receiver is registered once per start and unregistered once per stop.
     */
    private var serviceStarted = false
    /**
     * Holds the task most recently launched by createTransferUtilityAsyncTask.
     */
    private var transferUtilityTask: TransferUtilityAsyncTask? = null

    /**
     * Observers receive an AWSTSData that carries either a built TransferUtility or the Throwable
     * that prevented one.
     */
    var transferData = MutableLiveData<AWSTSData>()

    /**
     * A previous task that is neither finished nor cancelled is cancelled before a new one starts.
     * A cancelled AsyncTask does not run onPostExecute, so it does not publish its utility.
     */
    fun createTransferUtilityAsyncTask(context: Context) {
        // When no task exists yet, status is null, which differs from FINISHED. The inner
        // isCancelled check is then null, not false, so nothing is cancelled.
        if (transferUtilityTask?.status != AsyncTask.Status.FINISHED) {
            if (transferUtilityTask?.isCancelled == false) {
                transferUtilityTask?.cancel(true);
            }
        }
        transferUtilityTask = TransferUtilityAsyncTask()
        transferUtilityTask?.execute(context)
    }

    /**
     * The reference is cleared only when this call actually cancels a running task. A task that
     * has already finished stays referenced.
     */
    fun destroyTransferUtilityAsyncTask() {
        if (transferUtilityTask?.status != AsyncTask.Status.FINISHED) {
            if (transferUtilityTask?.isCancelled == false) {
                transferUtilityTask?.cancel(true);
                transferUtilityTask = null
            }
        }
    }

    /**
     * Builds the TransferUtility from the first Context passed to execute.
     */
    class TransferUtilityAsyncTask : AsyncTask<Context, Void, TransferUtility?>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Context): TransferUtility? {
            // On any Throwable, the error is posted here and null is returned, so onPostExecute
            // has nothing to publish.
            try {
                // Create Cognito credentials provider
                val credentialsProvider = CognitoCachingCredentialsProvider(
                    params.first(),
                    "us-west-2:00000000-0000-0000-0000-000000000000", // Cognito pool id
                    Regions.US_WEST_2, // Region
                    ServerAddress.awsConfiguration()
                )
                // Create an S3 client
                val s3Client =
                    AmazonS3Client(credentialsProvider.credentials, com.amazonaws.regions.Region.getRegion(Regions.US_WEST_2), ServerAddress.awsConfiguration())
                val transferUtility = TransferUtility.builder()
                    .context(params.first())
                    .s3Client(s3Client)
                    .awsConfiguration(
                        AWSConfiguration(params.first()),
                    )
                    .build()
                return transferUtility
            } catch (t: Throwable) {
                Log.e("AWSTSUtil", "Error when doing TransferUtility background processing.", t)
                // postValue is required because doInBackground runs off the main thread.
                transferData.postValue(
                    AWSTSData(
                        transferUtility = null,
                        transferError = t,
                    ),
                )
            }

            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: TransferUtility?) {
            // Only success is published here, because the failure case was already posted from
            // doInBackground.
            if (result != null) {
                transferData.postValue(
                    AWSTSData(
                        transferUtility = result,
                    ),
                )
            }
        }
    }

    /**
     * Start transfer service, used to handle interrupted uploads
     *
     * @param context
     */
    fun startTSService(
        context: Context,
    ) {
        // Repeated calls while the service is running do nothing.
        if (!serviceStarted) {
            //Register the library's connectivity change listener so interrupted transfers can resume
            context.registerReceiver(
                TransferNetworkLossHandler.getInstance(context.applicationContext),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            )
            val tsIntent = Intent(context.applicationContext, TransferService::class.java)
            //Run the transfer service in the foreground with an empty notification
            val channelId = "VELMEREL_STUDENT_TRANSFER_SERVICE_CHANNEL_ID"
            val channelName = context.resources.getString(R.string.transfer_service_channel_title)
            // IMPORTANCE_NONE keeps the required foreground notification from alerting the user.
            // NotificationChannel and startForegroundService both need Android 8.0 (API 26) or
            // later.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(context, channelId)
                .setContentTitle("")
                .setContentText("")
                .build()
            // TransferService reads the notification, its id and the removal flag from these
            // extras when it enters the foreground.
            tsIntent.putExtra(TransferService.INTENT_KEY_NOTIFICATION, notification)
            tsIntent.putExtra(TransferService.INTENT_KEY_NOTIFICATION_ID, TS_INTENT_KEY_NOTIFICATION_ID)
            tsIntent.putExtra(TransferService.INTENT_KEY_REMOVE_NOTIFICATION, true)
            context.applicationContext.startForegroundService(tsIntent)
            serviceStarted = true
        }
    }

    /**
     * Stop transfer service
     *
     * @param context
     */
    fun stopTSService(
        context: Context,
    ) {
        // Stopping without a prior start does nothing, so the receiver is never unregistered
        // unless it was registered.
        if (serviceStarted) {
            context.applicationContext.stopService(
                Intent(
                    context.applicationContext,
                    TransferService::class.java,
                ),
            )
            //Unregister the library's connectivity change listener
            context.unregisterReceiver(TransferNetworkLossHandler.getInstance(context.applicationContext))
            serviceStarted = false
        }
    }

    /**
     * Uploads the bitmap as a JPEG file to s3 and returns the generated file key.
     *
     * @param context
     * @param bitmap
     * @param bucketName
     */
    suspend fun uploadFileWithTransferUtilitySuspending(
        context: Context,
        bitmap: Bitmap,
        bucketName: String,
    ): Result<String> {
        // Any Exception from starting the service, building the utility, writing the file or
        // uploading becomes Result.failure. Coroutine cancellation is also an Exception, so it
        // lands in the catch too. The finally block stops the service on every path.
        return try {
            startTSService(
                context = context,
            )
            // File and network setup block, so they run on the IO dispatcher.
            val fileUrl = withContext(Dispatchers.IO) {
                val transferUtility = createTransferUtility(
                    context = context,
                )
                val jpgFile = convertBitmapToJpgFile(
                    context = context,
                    imageBitmap = bitmap,
                )
                // The key is a random UUID plus ".jpg", for example "<uuid>.jpg". This bare key,
                // not a full URL, is what the caller receives.
                val fileName = UUID.randomUUID().toString() + AWS_IMAGE_UPLOAD_SUFFIX
                // Suspends until the upload completes. It throws if the transfer fails or reports
                // an error.
                transferUtility.uploadFile(
                    bucketName = bucketName,
                    key = fileName,
                    file = jpgFile,
                )
                fileName
            }
            Result.success(fileUrl)
        } catch (exception: Exception) {
            Log.e("AWSTSUtil", "Error uploading file: ${exception.message}", exception)
            Result.failure(exception)
        } finally {
            // The service is always stopped once the upload ends
            stopTSService(
                context = context,
            )
        }
    }

    /**
     * Builds a fresh utility on each call, with the same region and configuration as the AsyncTask
     * path.
     */
    private fun createTransferUtility(
        context: Context,
    ): TransferUtility {
        // Create Cognito credentials provider
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "us-west-2:00000000-0000-0000-0000-000000000000", // Cognito pool id
            Regions.US_WEST_2, // Region
            ServerAddress.awsConfiguration()
        )
        // Create an S3 client
        val s3Client =
            AmazonS3Client(credentialsProvider.credentials, Region.getRegion(Regions.US_WEST_2), ServerAddress.awsConfiguration())
        val transferUtility = TransferUtility.builder()
            .context(context)
            .s3Client(s3Client)
            .awsConfiguration(
                AWSConfiguration(context),
            )
            .build()
        return transferUtility
    }

    /**
     * Compresses the bitmap to memory at the JPEG quality stored in the aws_jpg_image_quality
     * resource, then writes the bytes to a new temp file in cacheDir.
     */
    private fun convertBitmapToJpgFile(
        context: Context,
        imageBitmap: Bitmap,
    ): File {
        val compressedArray = ByteArrayOutputStream()
        imageBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            context.resources.getInteger(R.integer.aws_jpg_image_quality),
            compressedArray,
        )
        val iStreamArray = compressedArray.toByteArray()
        val jpgFile = File.createTempFile(AWS_IMAGE_FILE_PREFIX, AWS_IMAGE_UPLOAD_SUFFIX, context.cacheDir)
        jpgFile.createNewFile()
        // use closes the stream even if write throws.
        FileOutputStream(jpgFile).use {
            it.write(iStreamArray)
        }
        return jpgFile
    }
}

/**
 * Starts the upload and suspends until the listener reports COMPLETED, FAILED or an error,
 * resuming with the transfer's observer on success.
 */
suspend fun TransferUtility.uploadFile(
    bucketName: String,
    key: String,
    file: File
): TransferObserver = suspendCancellableCoroutine { cont ->
    val transferObserver = this.upload(bucketName, key, file)

    transferObserver.setTransferListener(object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            when (state) {
                TransferState.COMPLETED -> cont.resume(transferObserver)
                // Failure paths resume only while the continuation is active, so a failure
                // reported after cancellation or after an earlier resume is ignored.
                TransferState.FAILED -> if (cont.isActive) cont.resumeWithException(Exception("File upload failed"))
                else -> {}
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // Percentage is computed for logging only. For example, 512 of 2048 bytes gives
            // 512/2048*100 = 25.
            val halfway = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
            Log.d("TransferUtility", "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal $halfway%")
        }

        override fun onError(id: Int, ex: Exception?) {
            // A null exception from the library is replaced by a generic one, so the caller always
            // gets a non-null cause.
            if (cont.isActive) cont.resumeWithException(ex ?: Exception("Unknown error occurred"))
        }

    })

    // On cancellation, the listener is detached and the transfer is cancelled by id, so no
    // callback tries to resume the continuation afterwards.
    cont.invokeOnCancellation {
        transferObserver.cleanTransferListener()
        this.cancel(transferObserver.id)
    }
}
