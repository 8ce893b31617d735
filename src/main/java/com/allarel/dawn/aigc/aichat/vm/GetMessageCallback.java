/*
 * Passes back either a loaded message list with a load-more flag, or an integer error code.
 */
package com.allarel.dawn.aigc.aichat.vm;

import com.allarel.dawn.aigc.aichat.message.Message;

import java.util.List;

public interface GetMessageCallback {
    void onSuccess(List<Message> messageList, boolean isLoadMore);
    void onFail(int errorCode);
}
