// Stands in for React Native's com.facebook.react.ReactPackage (the native runtime can't load on the JVM).
package com.facebook.react

interface ReactPackage
