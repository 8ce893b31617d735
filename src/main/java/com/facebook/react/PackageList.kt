package com.facebook.react

import android.app.Application
import com.norbetec.NorbeTecPackage

/**
 * The RN packages of the app's linked native libraries (what React Native's autolinking writes).
 */
class PackageList(private val application: Application) {
    val packages: ArrayList<ReactPackage>
        get() = arrayListOf(NorbeTecPackage())
}
