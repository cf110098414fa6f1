/*
 * Maps nine subscription value-prop entries to Android string resource ids, and turns a name
 * string back into its entry.
 */
package com.velmerel.student.util.data

import androidx.annotation.StringRes
import com.velmerel.student.R

enum class SubInfoValueProp(@StringRes val stringResId: Int) {
    VALUE_PROP_0(stringResId = R.string.subscription_info_value_prop_0),
    VALUE_PROP_1(stringResId = R.string.subscription_info_value_prop_1),
    VALUE_PROP_2(stringResId = R.string.subscription_info_value_prop_2),
    VALUE_PROP_3(stringResId = R.string.subscription_info_value_prop_3),
    VALUE_PROP_4(stringResId = R.string.subscription_info_value_prop_4),
    VALUE_PROP_5(stringResId = R.string.subscription_info_value_prop_5),
    VALUE_PROP_6(stringResId = R.string.subscription_info_value_prop_6),
    VALUE_PROP_7(stringResId = R.string.subscription_info_value_prop_7),
    VALUE_PROP_8(stringResId = R.string.subscription_info_value_prop_8);

    companion object {
        fun fromName(name: String?): SubInfoValueProp? {
            // The input is uppercased before it is compared with the constant names, so
            // "value_prop_3" gives VALUE_PROP_3. A null or unmatched name returns null rather than
            // a default.
            return entries.firstOrNull { it.name == name?.uppercase() }
        }
    }
}
