/*
 * Decides which menu entries show a red dot, through two separate stores in MMKV. Version dots
 * compare each configured menu's newVersion with the version last saved under the menuCode key:
 * checkMenus and shouldShowRedDot read it, and markAsRead writes it. Local dots are display-once
 * flags kept in localDotConfig. That config is loaded from KEY_LOCAL_DOT JSON when the object is
 * first used and written back in full on every markLocalDotAsRead.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.PersonalMenuConfig

object RedDotManager {
    private const val TAG: String = "RedDotManager"

    /**
     * 本地保存红点显示状态的 key
     * */
    const val KEY_LOCAL_DOT: String = "key_local_dot"

    /**
     * 主发布入口红点分组
     * */
    const val LOCAL_DOT_GROUP_MAIN_PUBLISH: String = "dotMainGroupCreate"

    /**
     * AI创作二级入口红点分组
     * */
    const val LOCAL_DOT_GROUP_SUB_AI_CREATE: String = "dotGroupSubAiCreate"

    /**
     * AI生命二级入口红点分组
     * */
    const val LOCAL_DOT_GROUP_SUB_AI_SOUL: String = "dotGroupSubAiSoul"


    /**
     * 返回需要显示红点的菜单 menuCode 及其新版本
     */
    fun checkMenus(): HashMap<String, String> {
        val publishConfigs = PublishConfigManager.menuConfigList
        if (publishConfigs.isNullOrEmpty()) {
            return hashMapOf()
        }
        val changed: MutableList<PersonalMenuConfig> = arrayListOf()
        publishConfigs.forEach {
            if (shouldShowRedDot(it.menuCode, it.newVersion)) {
                changed.add(it)
            }
        }
        // If two configs share a menuCode, the later one's newVersion wins in the map.
        return changed.associate { it.menuCode to it.newVersion }.toMap(HashMap())
    }


    /**
     * 本地红点配置，以 JSON 形式保存在 KEY_LOCAL_DOT 中
     */
    var localDotConfig: LocalRetDotConfig = LocalRetDotConfig()

    /**
     * Runs after the default localDotConfig is assigned, so an empty store or unparsable JSON
     * leaves that empty default in place.
     */
    init {
        val config = MMkvUtils.mmKv.getString(KEY_LOCAL_DOT, "")
        if (!config.isNullOrEmpty()) {
            try {
                localDotConfig = GsonUtils.fromJson(config, LocalRetDotConfig::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 当前红点分组是否需要显示
     */
    fun isLocalDotGroupShouldDisplay(
        groupId: String
    ): Boolean {
        // A group with no records counts as unseen. Otherwise it shows while at least one of its
        // dots is not yet displayed.
        val configs = localDotConfig.dotConfigs?.filter { it.groupID == groupId }
        if (configs.isNullOrEmpty()) {
            return true
        }
        return !configs.all { it.isDisplayed }
    }

    /**
     * 当前红点是否需要显示
     */
    fun isLocalDotShouldDisplay(
        menuCode: String,
        groupId: String? = ""
    ): Boolean {
        val allDots = localDotConfig.dotConfigs
        // An empty or null groupId matches a dot in any group. The dot shows unless a matching
        // record has isDisplayed set to true.
        return allDots?.find {
            it.dotId == menuCode && (groupId.isNullOrEmpty() || it.groupID == groupId)
        }?.isDisplayed != true
    }


    /**
     * 标记升级后的版本为已读状态
     */
    fun markAsRead(
        menuCode: String,
        currentVersion: String?
    ) {
        if (currentVersion.isNullOrEmpty()) return
        // The version is stored under the raw menuCode as key, which is the same key
        // shouldShowRedDot reads.
        MMkvUtils.encode(menuCode, currentVersion)
    }

    /**
     * 标记当前红点已显示
     */
    fun markLocalDotAsRead(
        menuCode: String,
        groupId: String? = ""
    ) {
        if (menuCode.isEmpty()) return
        val allDots = localDotConfig.dotConfigs
        var itemConfig = allDots?.find {
            it.dotId == menuCode && (groupId.isNullOrEmpty() || it.groupID == groupId)
        }
        // With no matching record, a new one is appended already marked displayed; the list is
        // first made mutable, or created if it is absent.
        if (itemConfig == null) {
            itemConfig = DotConfig()
            itemConfig.dotId = menuCode
            itemConfig.groupID = groupId
            itemConfig.isDisplayed = true

            if (localDotConfig.dotConfigs == null) {
                localDotConfig.dotConfigs = arrayListOf()
            } else {
                localDotConfig.dotConfigs =
                    localDotConfig.dotConfigs!!.toMutableList()
            }
            localDotConfig.dotConfigs?.add(itemConfig)
        } else {
            itemConfig.isDisplayed = true
        }

        // The whole config is serialized again, so the init block sees this state on the next
        // start.
        MMkvUtils.mmKv.putString(KEY_LOCAL_DOT, GsonUtils.toJson(localDotConfig))
    }

    /**
     * 检查是否需要显示红点
     */
    fun shouldShowRedDot(
        menuCode: String,
        newVersion: String?
    ): Boolean {
        if (newVersion.isNullOrEmpty()) return false
        // A menu whose version was never saved always shows its dot.
        if (!MMkvUtils.mmKv.contains(menuCode)) return true
        val currentVersion: String = MMkvUtils.mmKv.decodeString(menuCode, "") as String
        // Any difference shows the dot, not only a newer version: a saved "2" against a new "1"
        // also returns true.
        return currentVersion != newVersion
    }
}
