/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.allarel.dawn.aigc.base.utils;

public abstract class HelperUtil {}
