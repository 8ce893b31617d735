/*
 * Declares the operations a web host implements for its pages: title, status and navigation bar
 * styling, tab bar state, reload, close-and-go, a right-side action and safe-area insets. The last
 * two answer through a dsbridge CompletionHandler.
 */
package com.allarel.dawn.aigc.web.common;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public interface IWebInterface {


    void setStatusBarImmersion(String json);

    void setValue(JSONObject value);

    void setTabBarStatus(JSONObject json);

    void setTitle(String title);

    void setStatusBarStyle(String style);

    void setNaviBarStyle(String style);

    void setNaviBarHidden(boolean hide);

    void reload();

    void closeAndGo(String url);

    void addRightAction(String actionName, CompletionHandler handler);

    void removeRightAction();

    void registerAppSafeAreaInsetsAsync(CompletionHandler handler);
}
