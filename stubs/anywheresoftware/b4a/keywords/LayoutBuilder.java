// Stand-in for the Basic-for-Android runtime's LayoutBuilder, which the designer scripts call:
// it scales a layout's views for the screen's size.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's text and fixed size by 1 + rate * (screen size / reference - 1), the
     * reference being a 320 x 480 dip screen; a rate of 0 leaves the views as they are.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor anchor : views.values()) {
            View view = anchor.view;
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            double screen = (metrics.widthPixels + metrics.heightPixels) / metrics.density;
            float factor = (float) (1 + scaleRate * (screen / (320 + 480) - 1));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (params.width > 0)
                    params.width = Math.round(params.width * factor);
                if (params.height > 0)
                    params.height = Math.round(params.height * factor);
            }
        }
    }

    /** One view of a layout, as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }
}
