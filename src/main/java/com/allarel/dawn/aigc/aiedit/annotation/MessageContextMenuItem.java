/*
 * Runtime-retained annotation for methods with a required tag string, a confirm flag that defaults
 * to false, and a priority that defaults to 0.
 */
package com.allarel.dawn.aigc.aiedit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})//作用在方法上的注解
public @interface MessageContextMenuItem {
    public String tag();

    public boolean confirm() default false;

    public int priority() default 0;
}
