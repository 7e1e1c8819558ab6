package in.galvato;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The launcher activity. Its process globals are the folder the reports are written to and the
 * file provider that shares them. The page manager shows the main page in it.
 */
public class main extends Activity {
public static String _safedir = "";
public static in.galvato.fileprovider _provider = null;
public BA activityBA;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public in.galvato.b4xmainpage _mainpage = null;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this, "in.galvato.main");
_activity = new ActivityWrapper();
_activity.setObject(new BALayout(this));
setContentView(_activity.getObject());
try {
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public String  _activity_create(boolean _firsttime) throws Exception{
_safedir = getFilesDir().getAbsolutePath();
_provider = new in.galvato.fileprovider();
_provider._initialize(activityBA);
b4xpages._initialize(activityBA,_activity);
_mainpage = new in.galvato.b4xmainpage();
_mainpage._initialize(activityBA);
b4xpages._addpage(activityBA,"MainPage",_mainpage);
b4xpages._showpage(activityBA,"MainPage");
return "";
}
}
