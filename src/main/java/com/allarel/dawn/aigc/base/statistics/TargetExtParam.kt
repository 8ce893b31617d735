/*
 * Collects optional string attributes for a statistics event and turns them into a key-value map.
 * Callers set fields directly or through the chained setters, each of which stores its argument,
 * null included, and returns the same instance; buildParam then reads the current field values and
 * copies every non-null one into a new map. Instances are mutable, so a reused object keeps
 * earlier values until they are overwritten with null. A subclass extends buildParam by adding
 * entries to the map the base version returns.
 */
package com.allarel.dawn.aigc.base.statistics

/**
 * Open so that subclasses can add fields and override buildParam; every field here is a nullable
 * string, and null means the attribute is left out of the map rather than sent empty.
 */
open class TargetExtParam {
    /**
     * Fields are public vars, so they can be assigned directly instead of through the setters;
     * both paths feed buildParam in the same way.
     */
    var chart_position: String? = null
    var work_id: String? = null
    var channel: String? = null
    var comment_length: String? = null
    var commented_user_id: String? = null
    var continuous_fast_swipes: String? = null
    var chart_type: String? = null
    var share_source: String? = null
    var keyword: String? = null
    var page: String? = null
    var play_duration_before_pause: String? = null
    var recommendation_position: String? = null
    var speed_threshold: String? = null
    var direction: String? = null
    var stay_duration: String? = null
    var video_position_during_swipe: String? = null
    var searchHis: String? = null
    var searchPosition: String? = null
    var wordDes: String? = null
    var query_duration: String? = null
    var result_count: String? = null
    var pic_position: String? = null
    var keywords_position: String? = null
    var topic: String? = null;
    var topic_list_source:String? = null
    var topic_id:String? = null

    /**
     * Builds a fresh map on every call, so callers may add or remove entries without touching the
     * fields. A field holding an empty string is still included, since only null is skipped: with
     * work_id = "42", page = "" and everything else null, the result holds exactly two entries,
     * work_id and page. Keys match the field names exactly, including camelCase ones such as
     * wordDes. mutableMapOf keeps insertion order, so entries iterate in the order of the checks
     * below, not in declaration order.
     */
    open fun buildParam(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // Inside apply, this is the non-null string value, so it is stored directly under its key.
        work_id?.apply {
            map["work_id"] = this
        }
        recommendation_position?.apply {
            map["recommendation_position"] = this
        }
        page?.apply {
            map["page"] = this
        }
        play_duration_before_pause?.apply {
            map["play_duration_before_pause"] = this
        }
        video_position_during_swipe?.apply {
            map["video_position_during_swipe"] = this
        }
        stay_duration?.apply {
            map["stay_duration"] = this
        }
        direction?.apply {
            map["direction"] = this
        }
        speed_threshold?.apply {
            map["speed_threshold"] = this
        }
        continuous_fast_swipes?.apply {
            map["continuous_fast_swipes"] = this
        }

        comment_length?.apply {
            map["comment_length"] = this
        }
        commented_user_id?.apply {
            map["commented_user_id"] = this
        }

        channel?.apply {
            map["channel"] = this
        }
        share_source?.apply {
            map["share_source"] = this
        }
        keyword?.apply {
            map["keyword"] = this
        }
        topic?.apply {
            map["topic"] = this
        }
        chart_position?.apply {
            map["chart_position"] = this
        }
        query_duration?.apply {
            map["query_duration"] = this
        }
        result_count?.apply {
            map["result_count"] = this
        }
        wordDes?.apply {
            map["wordDes"] = this
        }
        searchPosition?.apply {
            map["searchPosition"] = this
        }
        searchHis?.apply {
            map["searchHis"] = this
        }
        chart_type?.apply {
            map["chart_type"] = this
        }
        pic_position?.apply {
            map["pic_position"] = this
        }
        keywords_position?.apply {
            map["keywords_position"] = this
        }
        topic_list_source?.apply {
            map["topic_list_source"] = this
        }
        topic_id?.apply {
            map["topic_id"] = this
        }
        return map
    }

    /**
     * Fluent setters follow, one per field, each assigning without validation and returning this;
     * passing null clears a previously set value so that buildParam omits it.
     */
    fun channel(channel: String?): TargetExtParam {
        this.channel = channel
        return this
    }

    fun chart_position(chart_position: String?): TargetExtParam {
        this.chart_position = chart_position
        return this
    }

    fun chart_type(chart_type: String?): TargetExtParam {
        this.chart_type = chart_type
        return this
    }

    fun comment_length(comment_length: String?): TargetExtParam {
        this.comment_length = comment_length
        return this
    }

    fun commented_user_id(commented_user_id: String?): TargetExtParam {
        this.commented_user_id = commented_user_id
        return this
    }

    fun continuous_fast_swipes(continuous_fast_swipes: String?): TargetExtParam {
        this.continuous_fast_swipes = continuous_fast_swipes
        return this
    }

    fun direction(direction: String?): TargetExtParam {
        this.direction = direction
        return this
    }

    fun keyword(keyword: String?): TargetExtParam {
        this.keyword = keyword
        return this
    }

    fun keywords_position(keywords_position: String?): TargetExtParam {
        this.keywords_position = keywords_position
        return this
    }

    fun page(page: String?): TargetExtParam {
        this.page = page
        return this
    }

    fun pic_position(pic_position: String?): TargetExtParam {
        this.pic_position = pic_position
        return this
    }

    fun play_duration_before_pause(play_duration_before_pause: String?): TargetExtParam {
        this.play_duration_before_pause = play_duration_before_pause
        return this
    }

    fun query_duration(query_duration: String?): TargetExtParam {
        this.query_duration = query_duration
        return this
    }

    fun recommendation_position(recommendation_position: String?): TargetExtParam {
        this.recommendation_position = recommendation_position
        return this
    }

    fun result_count(result_count: String?): TargetExtParam {
        this.result_count = result_count
        return this
    }

    fun searchHis(searchHis: String?): TargetExtParam {
        this.searchHis = searchHis
        return this
    }

    fun searchPosition(searchPosition: String?): TargetExtParam {
        this.searchPosition = searchPosition
        return this
    }

    fun share_source(share_source: String?): TargetExtParam {
        this.share_source = share_source
        return this
    }

    fun speed_threshold(speed_threshold: String?): TargetExtParam {
        this.speed_threshold = speed_threshold
        return this
    }

    fun stay_duration(stay_duration: String?): TargetExtParam {
        this.stay_duration = stay_duration
        return this
    }

    fun topic(topic: String?): TargetExtParam {
        this.topic = topic
        return this
    }

    fun topic_id(topic_id: String?): TargetExtParam {
        this.topic_id = topic_id
        return this
    }

    fun topic_list_source(topic_list_source: String?): TargetExtParam {
        this.topic_list_source = topic_list_source
        return this
    }

    fun video_position_during_swipe(video_position_during_swipe: String?): TargetExtParam {
        this.video_position_during_swipe = video_position_during_swipe
        return this
    }

    fun wordDes(wordDes: String?): TargetExtParam {
        this.wordDes = wordDes
        return this
    }

    /**
     * Because the return type is TargetExtParam, a chain started on a subclass instance can no
     * longer reach subclass-only setters after any of these calls, so those setters go first in
     * the chain.
     */
    fun work_id(work_id: String?): TargetExtParam {
        this.work_id = work_id
        return this
    }
}
