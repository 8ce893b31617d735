package com.allarel.dawn.aigc.personal.fragment

/**
 * 我的关注和粉丝
 */
class MyFollowSubFragment : UserFollowFragment() {
}
