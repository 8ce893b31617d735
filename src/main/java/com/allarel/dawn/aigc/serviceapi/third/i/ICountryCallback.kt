/*
 * A single-method callback that receives a country result, which may be null.
 */
package com.allarel.dawn.aigc.serviceapi.third.i

interface ICountryCallback {
    fun onCountryResult(country: String?)
}
