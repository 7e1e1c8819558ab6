// Stand-in for the Basic-for-Android Phone library: only the keyboard call.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
    public void HideKeyboard(ActivityWrapper activity) {
        InputMethodManager manager = (InputMethodManager) activity.getObject().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
    }
}
