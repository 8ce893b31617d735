/*
 * Configuration value whose configVo is the only non-nullable field; the last four default to
 * null, so a constructor call may omit them.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class EvlauateConfigResp(
    val discordUrl: String?,
    val configVo: ConfigVo,
    val domainEmail: String?,
    val domainUrl: String?,
    val downloadUrl: String?,
    val vipEmail: String?,
    val abSwitchVo: AbSwitchVo?,
    val labVo: LabVo? = null,
    val bountyIconUrl : String ?= null,
    val storyPrologueList: List<String> ?= null,
    val personalMenuConfig : List<PersonalMenuConfig> ? = null
)
