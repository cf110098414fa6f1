/*
 * Gson model that holds the country list read from the JSON key country_codes.
 */
package com.velmerel.student.profile.data

import com.google.gson.annotations.SerializedName

data class CountryCodeData (
    @SerializedName("country_codes")
    var countryCodes: ArrayList<CountryInfo>
)
