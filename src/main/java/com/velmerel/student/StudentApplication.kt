/*
 * Sets up app-wide services when the process starts and supplies the image loader that Coil uses.
 * onCreate forces light mode on the main thread. It then starts one background thread each for the
 * app's utility objects and for the Amplify, Crisp and Clarity SDKs, and returns without waiting,
 * so these finish in no fixed order. onTerminate releases billing, and Coil calls newImageLoader
 * when it builds its shared loader.
 */
package com.velmerel.student

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.OrdinalUtil
import dagger.hilt.android.HiltAndroidApp
import im.crisp.client.external.Crisp

@HiltAndroidApp(Application::class)
class StudentApplication : Hilt_StudentApplication(), ImageLoaderFactory {

    override fun onCreate() {
        // super.onCreate must run first so that Hilt injection is set up before anything below
        // uses the application.
        super.onCreate()

        // Always use light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Runs methods on instantiation in background
        Thread { AppReviewUtil.init(applicationContext) }.start()
        // None of these threads is joined. Code that uses one of these utilities right after
        // start-up may therefore run before its init has completed.
        Thread { BillingUtil.init(applicationContext) }.start() // Initializes billing functionality
        Thread { FormatterUtil.init(applicationContext) }.start()
        Thread { OrdinalUtil.init(applicationContext) }.start()
        // Plugins must be added before Amplify.configure, which reads the app's Amplify
        // configuration. A failure is only logged, so the app keeps running without Amplify.
        Thread { // Initializes AWS Amplify
            try {
                Amplify.addPlugin(AWSCognitoAuthPlugin())
                Amplify.addPlugin(AWSS3StoragePlugin())
                Amplify.configure(applicationContext)
                Log.i("StudentApplication", "Initialized Amplify")
            } catch (error: AmplifyException) {
                Log.e("StudentApplication", "Could not initialize Amplify", error)
            }
        }.start()
        Thread { Crisp.configure(applicationContext, "YOUR_CRISP_WEBSITE_ID") }.start() // Runs method to initialize Crisp
        if ("prod".contains("prod")) { // Runs method to initialize Clarity
            Thread {
                try {
                    Clarity.initialize(
                        applicationContext, ClarityConfig(
                            projectId = "YOUR_CLARITY_PROJECT_ID", // sets the project id for Clarity
                            allowMeteredNetworkUsage = true
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from Clarity setup is logged and swallowed here, so it does
                    // not escape this background thread.
                    Log.e("StudentApplication", "Could not initialize Clarity", e)
                }
            }.start()
        }
        Thread { EventsUtil.init(applicationContext) }.start() // Runs method for Events utility
    }

    override fun onTerminate() {
        super.onTerminate()
        BillingUtil.destroy() // Releases billing functionality
    }

    /**
     * Coil calls this through ImageLoaderFactory when it first needs its singleton loader.
     * Crossfade makes loaded images fade in over whatever was shown before.
     */
    override fun newImageLoader(): ImageLoader {
        val imageLoader = ImageLoader.Builder(this)
            .crossfade(true)
            .build()
        return imageLoader
    }
}
