// Stand-in for the Basic-for-Android core library's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    public void Initialize(String action, String uri) {
        setObject(uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable)
            getObject().putExtra(name, (Parcelable) value);
        else
            getObject().putExtra(name, String.valueOf(value));
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
