package com.velmerel.student.util

import android.content.Context
import android.net.Uri
import android.os.FileUtils
import android.util.Log
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object FileUtil {
    /**
     * Gets the extension of a file Uri from the file itself
     *
     * @param context the context to be used for getting the extension
     * @param uri The Uri to determine the extension
     * @return The extension of the file as a string or null if it could not be determined
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        // Yields null when the resolver reports no MIME type or the type has no known extension;
        // the caller then omits the dot.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    }

    /**
     * Takes a file content Uri, copies the file to a temp file in the given context and returns the
     * File object
     *
     * @param context        The context to use the cahce file directory from to create the temp file in
     * @param contentUri     The content Uri to copy into the new temp file
     * @param tempFilePrefix The prefix to use for the temp file name, default will be random
     * @return The cached copy of the given content uri located in a new temp file
     */
    fun fileFromContentUri(context: Context, contentUri: Uri, tempFilePrefix: String? = UUID.randomUUID().toString()): File {
        // Preparing Temp file name
        val fileExtension = getFileExtension(context, contentUri)
        // With prefix "abc" and type image/png this gives "abc.png"; a null prefix is written as
        // the text "null".
        val fileName = tempFilePrefix + if (fileExtension != null) ".$fileExtension" else ""

        // Creating Temp file
        val tempFile = File(context.cacheDir, fileName)
        // Returns false and leaves the file in place if the name already exists; the stream below
        // then overwrites it.
        tempFile.createNewFile()
        try {
            val oStream = FileOutputStream(tempFile)
            // use closes the output stream even when the copy throws, so the cache file handle is
            // released.
            oStream.use {
                val inputStream = context.contentResolver.openInputStream(contentUri)
                // A null input stream skips the copy and leaves an empty file.
                inputStream?.use { FileUtils.copy(it, oStream) }
                oStream.flush()
            }
        } catch (e: Exception) {
            // Failures are only logged, so callers can get back an empty or partly written file.
            Log.e("FileUtil", "Error generating the file from a ContentUri", e)
        }
        return tempFile
    }
}
