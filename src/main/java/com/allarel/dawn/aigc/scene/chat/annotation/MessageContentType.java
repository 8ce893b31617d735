package com.allarel.dawn.aigc.scene.chat.annotation;

import com.allarel.dawn.aigc.scene.chat.message.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message contents a view holder shows; MessageViewHolderManager reads it when registering.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageContentType {
    Class<? extends MessageContent>[] value();
}
