/*
 * Builds an android-app URI by appending the given path directly after the running app's package
 * name.
 */
package com.velmerel.student.util

import android.content.Context
import android.net.Uri

class AppDeepLinkBuilder {
    companion object {
        fun parse(context: Context, path: String): Uri {
            return Uri.parse("android-app://${context.packageName}$path")
        }
    }
}
