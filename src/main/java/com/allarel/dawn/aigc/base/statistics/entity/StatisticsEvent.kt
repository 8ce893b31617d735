/*
 * Builds a statistics event through chained setters, each returning this same instance; the fields
 * are private and this class has no readers for them.
 */
package com.allarel.dawn.aigc.base.statistics.entity

/** 当前统计的事件 */
open class StatisticsEvent {
    private var event_id: String? = null
    private var event_name: String? = null
    /**
     * Starts as an empty map, while ID and name stay null until set.
     */
    private var extParam: Map<String, String> = mutableMapOf()

    fun event_id(event_id: String): StatisticsEvent {
        this.event_id = event_id
        return this
    }

    fun event_name(event_name: String): StatisticsEvent {
        this.event_name = event_name
        return this
    }

    /**
     * Replaces the stored map reference rather than merging entries into it.
     */
    fun extParam(extParam: Map<String, String>): StatisticsEvent {
        this.extParam = extParam
        return this
    }
}
