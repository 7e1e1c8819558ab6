// Stand-in for the Basic-for-Android XUI library's B4XView: a wrapper around a view. Loading a
// layout into it inflates the layout, binds the views by id to the module's fields, wires the
// buttons' clicks and runs the layout's designer script.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    /**
     * Unlike B4A, which reads a layout from a designer file in the assets, this stub inflates the
     * Android layout resource of the lowercased name and then calls a generated designer-script
     * class in a fixed package.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        String layout = name.toLowerCase();
        Context context = ba.context;
        ViewGroup parent = (ViewGroup) getObject();
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        if (id == 0)
            throw new IllegalArgumentException("No layout " + layout);
        LayoutInflater.from(context).inflate(id, parent, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        bind(parent, ba, views);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Class.forName("in.galvato.designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase();
            views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(view));
            try {
                Field field = ba.target.getClass().getField("_" + name);
                ((AbsObjectWrapper<Object>) field.get(ba.target)).setObject(view);
            } catch (NoSuchFieldException e) {
                // a view that the module does not bind
            }
            if (view instanceof Button)
                view.setOnClickListener(v -> ba.raiseEvent2(v, false, name + "_click", false));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                bind(group.getChildAt(i), ba, views);
        }
    }

    /**
     * Empty in this stub, unlike the XUI library's class, which has members.
     */
    public static class XUI {
    }
}
