/*
 * Holds text, numeric and label fields plus image URLs and a nested CharacterCache. Every field is
 * nullable and defaults to null, so a partly filled instance can be built from any subset of
 * values.
 */
package com.allarel.dawn.aigc.scene.role.response

/**
 * The URL fields and secondCache are val, so as a data class it must use copy() to get a changed
 * instance.
 */
data class CreateCache(
    var name: String? = null,
    var genderType: Int? = null,
    var desc: String? = null,
    var labels: List<NpcDescriptionLabel>? = null,
    var lifeExperience: String? = null,
    var privateStatus: Int? = null,
    var original: Int? = null,
    var birthday: String? = null,
    var age: String? = null,
    var character: String? = null,
    val profileUrl: String? = null,
    val stylesUrl:String? = null,

    val localStyleUrl: String? = null,
    val localProfileUrl: String? = null,
    val secondCache: CharacterCache? = null
)
