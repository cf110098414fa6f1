package com.velmerel.student.util

import android.util.Base64
import android.util.Log

import com.google.gson.Gson
import com.velmerel.student.authentication.data.TokenUser

import java.io.UnsupportedEncodingException

object JwtUtil {
    @Throws(Exception::class)
    fun decoded(JWTEncoded: String): TokenUser? {
        var user: TokenUser? = null
        try {
            // Split the JWT string into its individual parts
            val parts = JWTEncoded.split(".")

            // Log the header and payload
            Log.d("JwtUtil", "Header: " + getJson(parts[0]))
            // Header and payload are only Base64 decoded here; the signature part is never
            // checked.
            Log.d("JwtUtil", "Body: " + getJson(parts[1]))

            // Deserialize the payload into a java object
            user = Gson().fromJson(getJson(parts[1]), TokenUser::class.java)
        } catch (e: UnsupportedEncodingException) {
            // An undecodable token yields null
        }
        // Null when decoding fails with UnsupportedEncodingException; other errors, such as a
        // token without a dot, propagate.
        return user
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        // URL_SAFE decodes the '-' and '_' alphabet JWT segments use.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
