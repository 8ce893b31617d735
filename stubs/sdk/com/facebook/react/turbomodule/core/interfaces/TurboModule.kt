// Stands in for React Native's TurboModule marker interface.
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule
