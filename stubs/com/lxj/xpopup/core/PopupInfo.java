/* Stand-in for the XPopup library (not served by any registry here): a working replacement written
   from this project's callers. The options a popup is shown with. */
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
}
