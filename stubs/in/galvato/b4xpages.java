// Stand-in for the B4XPages library's page manager, a code module: it keeps the pages by id
// (case-insensitive) and shows one page at a time in the activity, under that page's title.
package in.galvato;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class b4xpages {
    private static final HashMap<String, Object> pages = new HashMap<>();
    private static final HashMap<Object, B4XViewWrapper> roots = new HashMap<>();
    private static final HashMap<Object, String> titles = new HashMap<>();
    /** The pages shown, the one on screen last. */
    private static final ArrayList<Object> stack = new ArrayList<>();
    private static ActivityWrapper activity;

    public static void _initialize(BA ba, ActivityWrapper activityLayout) {
        pages.clear();
        roots.clear();
        titles.clear();
        stack.clear();
        activity = activityLayout;
    }

    public static void _addpage(BA ba, String id, Object page) {
        pages.put(id.toLowerCase(), page);
    }

    public static Object _getpage(BA ba, String id) {
        return pages.get(id.toLowerCase());
    }

    public static void _showpage(BA ba, String id) {
        Object page = _getpage(ba, id);
        stack.remove(page);
        stack.add(page);
        display(page);
    }

    /** Takes the page off the screen and shows the page under it again. */
    public static void _closepage(BA ba, Object page) {
        stack.remove(page);
        if (!stack.isEmpty())
            display(stack.get(stack.size() - 1));
    }

    public static void _settitle(BA ba, Object page, String title) {
        titles.put(page, title);
        if (!stack.isEmpty() && stack.get(stack.size() - 1) == page)
            ((Activity) ba.context).setTitle(title);
    }

    /** Puts the page's root in the activity; the first time, creates it and raises B4XPage_Created. */
    private static void display(Object page) {
        BALayout content = activity.getObject();
        B4XViewWrapper root = roots.get(page);
        boolean created = root != null;
        if (!created) {
            root = new B4XViewWrapper();
            root.setObject(new BALayout(content.getContext()));
            roots.put(page, root);
        }
        content.removeAllViews();
        content.addView((View) root.getObject());
        if (!created)
            ((B4AClass.ImplB4AClass) page).ba.raiseEvent2(null, true, "B4XPage_Created", false, root);
        ((Activity) content.getContext()).setTitle(titles.get(page));
    }
}
