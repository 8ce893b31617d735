// Stands in for React Native's BaseLayoutAnimation: a layout animation that runs forwards or in reverse.
package com.facebook.react.uimanager.layoutanimation

internal abstract class BaseLayoutAnimation {
    abstract val isReverse: Boolean
}
