/*
 * Sets the layout scale rate and then scales all views the designer map holds.
 */
package in.galvato.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designer, int width, int height, float scale) {

// Ordering matters here, since scaleAll uses the rate set here.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(designer);

}

}
