// Stand-in for the Basic-for-Android core library's List: a wrapper around a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }
}
