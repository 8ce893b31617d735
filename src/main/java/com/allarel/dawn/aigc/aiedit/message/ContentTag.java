/*
 * Runtime-visible type annotation carrying an integer type code and a PersistFlag, defaulting to 0
 * and No_Persist, so both can be read reflectively at run time.
 */
package com.allarel.dawn.aigc.aiedit.message;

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
     * 具体子类对应的类型
     */
    int type() default 0;

    /**
     * 消息存储标签，mapping
     */
    PersistFlag flag() default PersistFlag.No_Persist;

}
