// Stand-in for the DSBridge library's DWebView (not served): a WebView that exposes a Java object to the page and calls page handlers.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import org.json.JSONArray;

public class DWebView extends WebView {
    public interface JavascriptCloseWindowListener {
        boolean onClose();
    }

    private JavascriptCloseWindowListener closeListener;

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null || namespace.isEmpty() ? "_dsbridge" : namespace);
    }

    /**
     * Unlike DSBridge, whose calls pass through its injected script to handlers registered by
     * dsBridge.register, this calls window[method] directly.
     */
    public void callHandler(String method, Object[] args) {
        String call = "window." + method + " && window." + method + ".apply(null," + new JSONArray(java.util.Arrays.asList(args)) + ")";
        evaluateJavascript(call, null);
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        closeListener = listener;
    }

}
