package com.allarel.dawn.aigc.personal.module.visitinguseredit

import com.allarel.dawn.aigc.personal.module.BaseAuthorModule

/**
 * The visitor's page module keyed by IVisitingUserEdit. A visitor edits nothing on another
 * user's page, so it only takes part in the module tree.
 */
class VisitingUserEditModule : BaseAuthorModule(), IVisitingUserEdit {
    override fun getKey(): Class<IVisitingUserEdit> = IVisitingUserEdit::class.java
}
