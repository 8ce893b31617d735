package com.allarel.dawn.aigc.scene.square.service

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.role.BriefRole

/**
 * 角色详情页
 */
abstract class RoleDetailPage: BaseFragment() {

    // 只能外部传数据进来
    abstract fun setSlideData(brief: BriefRole)
}
