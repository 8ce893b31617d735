package com.allarel.dawn.aigc.scene.square.service

/**
 * 角色关注服务
 */
interface IRoleFollowService {
}
