/*
 * Receives either a message list with a data-changed flag, or an integer error code.
 */
package com.allarel.dawn.aigc.aiedit.vm;

import com.allarel.dawn.aigc.aiedit.message.Message;

import java.util.List;

public interface GetMessageCallback {
    void onSuccess(List<Message> messages, boolean isDataChanged);

    void onFail(int errorCode);
}
