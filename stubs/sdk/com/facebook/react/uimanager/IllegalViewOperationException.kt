// Stands in for React Native's IllegalViewOperationException.
package com.facebook.react.uimanager

open class IllegalViewOperationException(message: String) : RuntimeException(message)
