/*
 * Holds one feed item in mutable properties, with its identity fixed by the constructor id.
 * Getters turn publishTimestamp, in epoch milliseconds, into date parts and checks against the
 * current time, and they return null or false when it is missing. Status helpers map integer codes
 * to booleans.
 */
package com.allarel.dawn.aigc.square

import com.allarel.dawn.aigc.role.StoryImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * equals, hashCode and toString replace the data-class versions and use id alone, so two items
 * with the same id are equal even if every other field differs.
 */
data class Content(val id: Long) {

    var images: List<Image>? = null
    var videoUri: String? = null
    var imageUrl: String? = null

    var npc: Npc? = null

    var npcId: String? = null

    var dynamicId: String? = null

    var userId: String? = null

    var npcName: String? = null

    var npcUrl: String? = null

    var storyId: String? = null

    var storyContent: String? = null

    var storyTitle: String? = null

    var storyImages: List<StoryImage>? = null

    var storyType: Int? = null

    var dialogueId: String? = null

    var isTop: Int = 0

    var mediaType: Int = 0

    var updateVersion: String? = null

    var createUser: String? = null

    var modifyTimestamp: String? = null

    var modifyUser: String? = null

    var subscribeStatus: Int? = 0
    var shareCount: Int? = 0
    var commentCount: Int? = 0
    var favoriteCount: Int? = 0
    var favorite: Boolean? = false
    var dalogueMessageNums: String? = null
    var lastMessage: LastMessage? = null

    var auditStatus: Int? = 0

    var localParam: Any? = null

    var dynamicContent: String? = null

    var createTimestamp: String? = null

    var publishTimestamp: Long? = null

    /**
     * A null npc gives false; only a logicalDeleted value of 1 counts.
     */
    fun deleted(): Boolean = npc?.logicalDeleted == 1

    /**
     * Calendar.getInstance uses the device default time zone, so the same timestamp can give a
     * different year, month or day in another zone.
     */
    val publishYear: Int?
        get() {
            if (publishTimestamp == null) return null
            val cal = Calendar.getInstance()
            cal.timeInMillis = publishTimestamp ?: 0L
            return cal.get(Calendar.YEAR)
        }

    val publishMonth: Int?
        get() {
            if (publishTimestamp == null) return null
            val cal = Calendar.getInstance()
            cal.timeInMillis = publishTimestamp ?: 0L
            // Calendar.MONTH is zero-based, so January yields 0 + 1 = 1 and December yields 12.
            return cal.get(Calendar.MONTH) + 1
        }

    val publishDay: Int?
        get() {
            if (publishTimestamp == null) return null
            val cal = Calendar.getInstance()
            cal.timeInMillis = publishTimestamp ?: 0L
            return cal.get(Calendar.DAY_OF_MONTH)
        }

    val publishEnMonth: String?
        get() {
            if (publishTimestamp == null) return null
            // The English locale fixes the label to forms like Jan or Dec, whatever the device
            // language.
            val dateFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            return dateFormat.format(Date(publishTimestamp!!))
        }

    fun isToYear():Boolean{
        if (publishTimestamp == null) return false
        val createCal = Calendar.getInstance()
        createCal.timeInMillis = System.currentTimeMillis()
        val nowYear = createCal[Calendar.YEAR]
        val publishCal = Calendar.getInstance()
        publishCal.timeInMillis = publishTimestamp ?: 0L
        //是否是今年
        return  nowYear == publishCal[Calendar.YEAR]
    }

    fun isToday():Boolean{
        if (publishTimestamp == null) return false
        val createCal = Calendar.getInstance()
        createCal.timeInMillis = System.currentTimeMillis()
        val nowDay = createCal[Calendar.DAY_OF_YEAR]
        val nowYear = createCal[Calendar.YEAR]

        val publishCal = Calendar.getInstance()
        publishCal.timeInMillis = publishTimestamp ?: 0L
        //是否是今天
        return  nowDay == publishCal[Calendar.DAY_OF_YEAR] && nowYear == publishCal[Calendar.YEAR]
    }

    /**
     * Codes other than 1 and 2, including the default 0 and null, make both subscription checks
     * false.
     */
    fun isSubscribing():Boolean{
        return this.subscribeStatus == 1
    }
    fun isSubscribeExpire():Boolean{
        return this.subscribeStatus == 2
    }
    fun isStory():Boolean{
        // Without an npc the right side is null, so any non-null storyId counts as a story and a
        // null storyId does not.
        return this.storyId != this.npc?.npcId
    }
    fun isSemiStory():Boolean{
        return this.storyType == 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Content(id=$id)"
    }


}
