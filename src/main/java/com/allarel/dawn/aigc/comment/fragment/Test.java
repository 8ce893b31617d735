/*
 * Declares an empty public class with no fields or methods.
 */
package com.allarel.dawn.aigc.comment.fragment;

public class Test {
}
