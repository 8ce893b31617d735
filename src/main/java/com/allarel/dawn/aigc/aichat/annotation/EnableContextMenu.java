/*
 * Marker annotation for classes, kept at runtime so reflection can check a class for it.
 */
package com.allarel.dawn.aigc.aichat.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableContextMenu {
}
