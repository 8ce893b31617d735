/*
 * Declares an empty class that has no fields or behaviour.
 */
package com.allarel.dawn.aigc.reward

class Title {

}
