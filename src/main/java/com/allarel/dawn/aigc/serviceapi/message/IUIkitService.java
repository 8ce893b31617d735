/*
 * Contract for logging in to messaging with a sign, app id and Application.
 */
package com.allarel.dawn.aigc.serviceapi.message;

import android.app.Application;

/**
 * 消息kit模块提供的功能
 */
public interface IUIkitService {

    void loginIM(String sign, String sdkAppId, Application application);

}
