/*
 * Creates one LazySingleton on the first getInstance call and returns that same instance on every
 * later call.
 */
package ai.datatower.thirdparty

/**
 * 简单实现单例模式
 */
class LazySingleton {

    companion object {
        private val lazyInstance: Lazy<LazySingleton> = lazy { LazySingleton() }

        fun getInstance(): LazySingleton {
            return lazyInstance.value
        }
    }
}
