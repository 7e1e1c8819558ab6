// Stand-in for the B4XComboBox custom view: a drop-down list backed by the layout's Spinner,
// which the layout loader binds to it.
package in.galvato;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xcombobox extends AbsObjectWrapper<Spinner> {
    public void _setitems(List items) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getObject().getContext(), android.R.layout.simple_spinner_item, items.getObject());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getObject().setAdapter(adapter);
    }

    public void _setselectedindex(int index) {
        getObject().setSelection(index);
    }

    /** The selected text, or "" when nothing is selected. */
    public String _getselecteditem() {
        Object item = getObject().getSelectedItem();
        return item == null ? "" : item.toString();
    }
}
