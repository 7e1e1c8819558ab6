// Stand-in for the Basic-for-Android core library's WebView wrapper.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewWrapper extends AbsObjectWrapper<WebView> {
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns nothing here, while B4A's RequestFocus returns a Boolean.
     */
    public void RequestFocus() {
        getObject().requestFocus();
    }
}
