/*
 * Holds role-type and tag-id constants plus helpers over TagResp: two report whether a hot or
 * recommend config is checked, and toList flattens configs, labels and genders into Tag filter
 * items. The selection checks give false unless the resource is Resource.Success.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.getString

/**
 * 推荐﹑热门
 *
 */
const val ROLE_TYPE_RECOMMEND = 1

const val ROLE_TYPE_HOT = 2

/**
 * Id of the gender Tag that toList appends, which isSex matches.
 */
const val TAG_ID_SEX = "_sex"
const val TAG_ID_RECOMMEND = "_recommend"

/**
 * Tag#id == ""
 *
 * @receiver Tag?
 * @return Boolean
 */
fun Tag?.isConfig() = this?.id.isNullOrEmpty() && this != Tag.UNDEFINE

fun Tag?.isSex() = this?.id == TAG_ID_SEX
const val GENDER_UNLIMITED = -1

/**
 * 获取热门角色的选中状态
 *
 * @receiver Resource<TagResp>?
 * @return Boolean
 */
fun Resource<TagResp>?.isHotSelected(): Boolean {
    if (this !is Resource.Success) return false
    // True only if some config has type ROLE_TYPE_HOT and check exactly true; a null config gives
    // false.
    return data?.config
        ?.filter { recommend -> recommend.type == ROLE_TYPE_HOT && recommend.check == true }
        .let { !it.isNullOrEmpty() }
}

/**
 * 获取推荐角色的选中状态
 *
 * @receiver Resource<TagResp>?
 * @return Boolean
 */
fun Resource<TagResp>?.isRecommendSelected(): Boolean {
    if (this !is Resource.Success) return false
    return data?.config
        ?.filter { recommend -> recommend.type == ROLE_TYPE_RECOMMEND && recommend.check == true }
        .let { !it.isNullOrEmpty() }
}

/**
 * 转换角色筛选项数据
 *
 * @receiver TagResp?
 * @return MutableList<Tag>
 */
fun TagResp?.toList(): MutableList<Tag> = mutableListOf<Tag>().apply {
    if (this@toList == null) return@apply
    // The order is valid configs first, as Tags with a null id so isConfig holds for them, then
    // labels, then one gender Tag if genders is non-empty.
    config
        ?.filter { it.valid() }
        ?.map { Tag(id = null, title = it.description ?: "", type = it.type, selected = it.check == true) }
        ?.toMutableList()
        .let {
            if (!it.isNullOrEmpty()) addAll(it)
        }
    if (!labels.isNullOrEmpty()) {
        addAll(labels)
    }
    if (!genders.isNullOrEmpty()) {
        add(Tag(id = TAG_ID_SEX, title = getString(R.string.GAIUserCenter_EditProfilePage_sexToString)))
    }
}
