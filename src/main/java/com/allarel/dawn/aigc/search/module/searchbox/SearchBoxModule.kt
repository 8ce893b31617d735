package com.allarel.dawn.aigc.search.module.searchbox

/**
 * Public so callers outside this file can pass it; the HOME value stays file-private.
 */
const val SEARCH_TYPE_TOPIC = "TOPIC_HOME"
private const val SEARCH_TYPE_HOME = "HOME"
