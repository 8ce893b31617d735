/*
 * Runtime-visible annotation for message content classes, declaring their numeric message type and
 * whether the content is persisted. Left unset, it means type 0 and not persisted.
 */
package com.allarel.dawn.aigc.scene.chat.message;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentTag {

    /**
     * 消息类型
     */
    int type() default 0;

    /**
     * 消息内容是否入库
     */
    PersistFlag flag() default PersistFlag.No_Persist;
}
