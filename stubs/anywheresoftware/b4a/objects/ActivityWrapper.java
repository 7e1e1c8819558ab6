// Stand-in for the Basic-for-Android core library's Activity wrapper: the layout of a screen.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
}
