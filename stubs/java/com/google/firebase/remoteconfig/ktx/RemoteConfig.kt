// Stand-in for Firebase Remote Config's Kotlin extension (firebase-config-ktx, not served).
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The Remote Config instance of the default app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
