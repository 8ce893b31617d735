/*
 * A method annotation kept at runtime, carrying a required tag, an int priority defaulting to 0
 * and a confirm flag defaulting to false.
 */
package com.allarel.dawn.aigc.scene.chat.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 聊天消息菜单
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageContextMenuItem {
    String tag();
    int priority() default 0;
    boolean confirm() default false;
}
