/*
 * Exposes native operations to page JavaScript through dsbridge. Each @JavascriptInterface method
 * logs its argument and hands it to the WebBridge given at construction. Calls that change the UI
 * (title, bars, right action, reload, share, values, insets) are posted to a main-looper Handler,
 * because WebView runs interface methods on a background thread. Routing, login, scheme, payment
 * and download calls, and the token and description getters, run directly on that calling thread.
 * Methods taking a CompletionHandler pass it on, mostly wrapped in WebBridgeProx, so the native
 * side can answer the page later.
 */
package com.allarel.dawn.aigc.web.common;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.allarel.dawn.aigc.base.utils.Logger;
import com.allarel.dawn.aigc.commonbusiness.bridge.CommonBridgeImpl;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi{
    public static final String TAG = "JsApi";

    /**
     * Target of every call. It is set once in the constructor, and most methods check it for null
     * before use.
     */
    WebBridge webInterface;

    /**
     * Bound to the main looper, so posted lambdas run on the UI thread whichever thread dsbridge
     * invokes from.
     */
    private Handler handler =new Handler(Looper.getMainLooper());



    public JsApi(WebBridge webInterface) {
        this.webInterface = webInterface;
    }

    @JavascriptInterface
    public void reload(Object param) {
        Logger.d(TAG, "reload,param" + param);
        if (webInterface != null && param!=null) {
            handler.post(()-> webInterface.reload());
        }
    }

    @JavascriptInterface
    public void setTitle(Object param) {
        Logger.d(TAG, "setTitle,title" + param);
        if (webInterface != null && param!=null) {
            handler.post(()-> webInterface.setTitle(param.toString()));
        }
    }

    @JavascriptInterface
    public void addRightAction(Object param, CompletionHandler handler) {
        Logger.d(TAG, "addRightAction," + param);
        if (webInterface != null && param!=null) {
            this.handler.post(()-> webInterface.addRightAction(param.toString(), handler));
        }
    }

    @JavascriptInterface
    public void removeRightAction(Object param) {
        Logger.d(TAG, "removeRightAction,");
        if (webInterface != null) {
            handler.post(()-> webInterface.removeRightAction());
        }
    }

    @JavascriptInterface
    public void openRoute(Object param) {
        Logger.d(TAG, "openRouter,"+"router"+param);
        if (webInterface != null && param!=null) {
            webInterface.openRouter(param.toString());
        }
    }

    @JavascriptInterface
    public String getToken(Object param) {
        return webInterface.getToken(param);
    }

    @JavascriptInterface
    public String getAppDescription(Object param) {
        return webInterface.getAppDescription(param);
    }

    @JavascriptInterface
    public void share(Object param) {
        Logger.d(TAG, "share,param" + param);
        if (webInterface != null && param!=null) {
            handler.post(()->webInterface.share(param.toString()));
        }
    }

    @JavascriptInterface
    public void shareNew(Object param) {
        Logger.d(TAG, "shareNew,param" + param);
        if (webInterface != null && param!=null) {
            handler.post(()->webInterface.shareNew(param.toString()));
        }
    }

    @JavascriptInterface
    public void login(Object param, CompletionHandler handler){
        Logger.d(TAG, "login param" + param);
        if (webInterface != null && param!=null) {
             webInterface.login(param.toString(), new WebBridgeProx<>(handler));
        }
    }


    @JavascriptInterface
    public void logout(Object param) {
        Logger.d(TAG, "logout");
        if (webInterface != null) {
            webInterface.logout();
        }
    }

    @JavascriptInterface
    public void setStatusBarStyle(Object param) {
        Logger.d(TAG, "setStatusBarStyle,"+ param );
        if (webInterface != null && param != null) {
            handler.post(()->webInterface.setStatusBarStyle(param.toString()));
        }
    }

    @JavascriptInterface
    public boolean canOpenScheme(Object param) {
        Log.d(TAG, "canOpenScheme,url" + param);
        if (webInterface != null && param != null) {
            return webInterface.canOpenScheme(param.toString());
        }
        return false;
    }


    @JavascriptInterface
    public void openScheme(Object param) {
        Logger.d(TAG, "openScheme,url" + param);
        if (webInterface != null && param != null) {
            webInterface.openScheme(param.toString());
        }
    }


    @JavascriptInterface
    public void closedAndGo(Object param) {
        Logger.d(TAG, "closedAndGo,"+ param);
        try {
            webInterface.closeAndGo(param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setNaviBarStyle(Object param) {
        Logger.d(TAG, "setNaviBarStyle,"+ param );
        if (webInterface != null && param != null) {
            handler.post(()->webInterface.setNaviBarStyle( param.toString()));
        }
    }

    @JavascriptInterface
    public void setStatusBarStyleImmersion(Object param) {

        Logger.d(TAG, "setStatusBarStyleImmersion begin,"+ param );
        if (webInterface != null && param != null) {
            String str = param.toString();

            try {
                JSONObject jsonObject = new JSONObject(param.toString());
                try {
                    // A color string is converted to its int value before passing it on
                    Object nvaColorObj = jsonObject.get("nvaColor");
                    if (nvaColorObj instanceof String){
                        try {
                            jsonObject.put("nvaColor", Color.parseColor((String)nvaColorObj));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Fallback color for unparsable values
                            jsonObject.put("nvaColor", 0xFF19191D);
                        }
                    }
                    str = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.d(TAG, "setStatusBarStyleImmersion end,"+ str );
            // Copied into an effectively final local so the lambda can capture it, because str is
            // reassigned above.
            String finalStr = str;
            handler.post(()->webInterface.setStatusBarImmersion(finalStr));
        }
    }


    @JavascriptInterface
    public void setValue(Object param) {
        Logger.d(TAG, "setValue,"+  param);
        try {
            JSONObject json = new JSONObject(param.toString());
            handler.post(()->webInterface.setValue(json));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void setTabBarStatus(Object param) {
        Logger.d(TAG, "setTabBarStatus,"+  param);
        try {
            JSONObject json = new JSONObject(param.toString());
            handler.post(()->webInterface.setTabBarStatus(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downloadFile(Object param, CompletionHandler completionHandler) {
        try {
            Logger.d(TAG, "downloadFile,"+  param);
            webInterface.download(param.toString(),new WebBridgeProx<>(completionHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setNaviBarHidden(Object param) {
        Logger.d(TAG, "setNaviBarHidden,hide" + param);
        if (webInterface != null && param!=null) {
            handler.post(()->webInterface.setNaviBarHidden((Boolean) param));
        }
    }

    @JavascriptInterface
    public void chargeXcoins(Object param, CompletionHandler completionHandler) {
        try {
            Logger.d(TAG, "startXcoinPay param=" + param);
            if (webInterface != null) {
                webInterface.xcoinPay(param,new WebBridgeProx<>(completionHandler));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startPay(Object param, CompletionHandler completionHandler) {
        try {
            Logger.d(TAG, "startPay param=" + param);
            if (webInterface != null) {
                webInterface.pay(param,new WebBridgeProx<>(completionHandler));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openRouteWithCallBack(Object param, CompletionHandler completionHandler){

        Logger.d(TAG, "openRouteWithCallBack,router" + param);
        if (webInterface != null && param!=null) {
            webInterface.openRouteWithCallBack(param.toString(),new WebBridgeProx<>(completionHandler));
        }
    }


    @JavascriptInterface
    public void getMoreBenefit(Object param, CompletionHandler completionHandler) {
        try {
            Logger.d(TAG, "startMemberRightBuy param=" + param);
            if (webInterface != null) {
                webInterface.memberRightBuy(param,new WebBridgeProx<>(completionHandler));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void registerAppSafeAreaInsetsAsync(Object param,CompletionHandler completionHandler){

        try {
            Logger.d(TAG, "registerAppSafeAreaInsetsAsync,");
            handler.post(() -> webInterface.registerAppSafeAreaInsetsAsync(completionHandler));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
