// Stand-in for the Basic-for-Android core library's Button wrapper.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ButtonWrapper extends AbsObjectWrapper<Button> {
    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }
}
