package com.allarel.dawn.aigc.aiedit

/**
 * File-private, so only code in this file can read this tag.
 */
private const val TAG_CONTENT = "aiedit"
