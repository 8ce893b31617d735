// Stands in for React Native's merged .so mapping (no native libraries on the JVM).
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping
