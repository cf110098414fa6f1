/*
 * Callback that receives the country entry the user picked.
 */
package com.velmerel.student.profile

import com.velmerel.student.profile.data.CountryInfo

interface CountrySearchSelectClickListener {
    fun onCountrySelect(selectedCountry: CountryInfo)
}
