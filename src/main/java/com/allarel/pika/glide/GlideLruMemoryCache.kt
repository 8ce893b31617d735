package com.allarel.pika.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.ObjectKey
import com.allarel.dawn.aigc.base.utilcode.util.ReflectUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger

class GlideLruMemoryCache(size: Long): LruResourceCache(size) {

    /**
     * Unlike the disk wrapper, this returns a new key (the mapped GlideUrl with the original key's
     * signature, size, transformations, classes and options) instead of changing the original key.
     * Any reflection failure, such as a key without a "model" field, falls back to the original
     * key.
     */
    private fun convert(key : Key) : Key {
        try {
            val modelInKey = ReflectUtils.reflect(key).field("model")
            var old = modelInKey.get().toString()
            val new = AppUtil.getGlideCacheUrl(old)
            if (old != new)
                return  ObjectKey(listOf("signature", "width", "height", "transformations", "resourceClass", "transcodeClass", "options")
                    .map { ReflectUtils.reflect(key).field(it).get() } + GlideUrl(new))
            else
                return key
        } catch (ex : Exception) {
            ex.printStackTrace()
            return key
        }
    }

    override fun get(key: Key): Resource<*>? {
        // All three paths convert the key the same way. An entry stored under a mapped URL is
        // found and removed by any key with that mapping and the same other parts.
        val newKey = convert(key)
        val resultFromNewKey = super.get(newKey)
       return resultFromNewKey
    }

    override fun put(key: Key, item: Resource<*>?): Resource<*>? {
        return super.put(convert(key), item)
    }

    override fun remove(key: Key): Resource<*>? {
        val newKey = convert(key)
        val remove = super.remove(newKey)
        Logger.d("GlideLruMemoryCache", "remove newKey $newKey, source $remove, key $key")
        return remove
    }
}
