/*
 * BaseLayoutAnimation whose only change is that isReverse is fixed to true. The private
 * companion's initializer runs the legacy-architecture assertion at ERROR level once, when the
 * class is first initialized.
 */
package com.facebook.react.uimanager.layoutanimation

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogLevel
import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger

@Deprecated(
    message = "This class is part of Legacy Architecture and will be removed in a future release"
)
internal class LayoutDeleteAnimation : BaseLayoutAnimation() {
  private companion object {
    init {
      LegacyArchitectureLogger.assertLegacyArchitecture(
          "LayoutDeleteAnimation",
          LegacyArchitectureLogLevel.ERROR,
      )
    }
  }

  override val isReverse: Boolean
    get() = true
}
