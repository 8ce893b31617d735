/*
 * Property delegate holding a value that can be set once: reading before the first write throws
 * IllegalStateException, and every later write is ignored apart from an error log.
 */
package ai.datatower.analytics.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WriteOnceDelegate<T : Any> : ReadWriteProperty<Any?, T> {

  var value: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return value ?: throw IllegalStateException()
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    if (this.value == null && value != null) {
      this.value = value
    } else {
      LogUtils.e("illegal value ,can not set a exist value")
    }
  }

}
