// Stand-in for the Basic-for-Android runtime's BALayout: the view group that is a page's root
// and the activity's content.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    public BALayout(Context context) {
        super(context);
    }
}
