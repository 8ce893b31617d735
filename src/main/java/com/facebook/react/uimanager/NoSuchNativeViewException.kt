/*
 * IllegalViewOperationException subtype that adds nothing but its type, passing the message
 * straight to its parent. The private companion's initializer runs the legacy-architecture check
 * at ERROR level once, when the class is first initialized.
 */
package com.facebook.react.uimanager

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogLevel
import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger

@Deprecated(
    message = "This class is part of Legacy Architecture and will be removed in a future release"
)
class NoSuchNativeViewException(detailMessage: String) :
    IllegalViewOperationException(detailMessage) {
  private companion object {
    init {
      LegacyArchitectureLogger.assertLegacyArchitecture(
          "NoSuchNativeViewException",
          LegacyArchitectureLogLevel.ERROR,
      )
    }
  }
}
