/*
 * Declares an abstract class with no fields or methods.
 */
package com.allarel.dawn.aigc.base.file;

public abstract class FileBase {
}
