/*
 * Marker annotation that is kept at runtime, can be placed only on classes, and carries no values.
 */
package com.allarel.dawn.aigc.aiedit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})//作用在类上
public @interface EnableContextMenu {
}
