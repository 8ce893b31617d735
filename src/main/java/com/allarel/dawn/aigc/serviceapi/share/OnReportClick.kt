/*
 * Parameterless callbacks, one per action, among them report, several share targets, copyLink,
 * poster, answer and role edits or deletes, and feedBack.
 */
package com.allarel.dawn.aigc.serviceapi.share

interface OnReportClick {
    fun report()
    fun unLike()
    fun share()
    fun shareTwitter()
    fun shareLine()
    fun shareDiscord()
    fun shareSys()
    fun copyLink()
    fun shareAnswer()
    fun poster()
    fun editAnswer()
    fun deleteAnswer()
    fun editRole()
    fun deleteRole()
    fun feedBack()
    fun unSeeAuthor()
    fun unPermissions()
}
