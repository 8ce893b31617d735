/*
 * Runtime-retained method annotation with a required tag, a confirm flag that defaults to false
 * and a priority that defaults to 0, all readable through reflection.
 */
package com.allarel.dawn.aigc.aichat.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MessageContextMenuItem {

    /**
     * 响应的点击tag
     */
    String tag();


    /**
     * 是否需要弹框确认
     */
    boolean confirm() default false;

    /**
     * 显示时的排序
     */
    int priority() default 0;
}
