/*
 * Declares an empty interface with no members, usable as a type marker.
 */
package com.allarel.dawn.aigc.search.module.suggestion

interface ISuggestion
