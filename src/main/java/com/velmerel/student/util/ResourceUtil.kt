package com.velmerel.student.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ResourceUtil {

    /**
     *  Gets a string res ID via context and a string literal.
     *
     *  @param resourceName String resourceName of the desired string resource
     *  @param context [Context]
     *  @return Desired string resource's [Int] ID
     */
    fun getStringResId(resourceName: String, context: Context) : Int {
        // getIdentifier returns 0 when this package has no string of that name, so callers must
        // treat 0 as not found.
        return context.resources.getIdentifier(resourceName, "string", context.packageName)
    }

    /**
     *  Gets a drawable res ID via context and a string literal.
     *
     *  @param resourceName String resourceName of the desired drawable resource
     *  @param context [Context]
     *  @return Desired drawable resource's [Int] ID
     */
    fun getDrawableResId(resourceName: String, context: Context) : Int {
        // Same lookup for drawables, and 0 again means not found.
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    /**
     *  Set a TextView's drawableTint equal to a color resource.
     *
     *  @param textView Desired [TextView] to tint the drawable from
     *  @param color Desired color res ID to set as the tint
     */
    fun setTextViewDrawableColor(textView: TextView, @ColorRes color: Int) {
        // compoundDrawables always has four slots (left, top, right, bottom). Empty slots are null
        // and are skipped.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha and replaces its colors with the
                // tint.
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
