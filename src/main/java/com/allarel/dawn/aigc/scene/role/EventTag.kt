package com.allarel.dawn.aigc.scene.role

/** LiveEventBus keys of role creation. */
object EventTag {
    /** Posted when the user leaves the create page through its back confirmation. */
    const val CREATE_CRATE_BACK = "create_crate_back"
}
