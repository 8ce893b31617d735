/*
 * Declares an empty interface with no methods or constants.
 */
package com.allarel.dawn.aigc.web.common;

public interface AgentWebInterface {
}
