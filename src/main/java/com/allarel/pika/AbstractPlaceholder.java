/*
 * Declares an empty abstract class that has no members and cannot be instantiated directly.
 */
package com.allarel.pika;

public abstract class AbstractPlaceholder {

}
