/* Stand-in for the XPopup library (not served by any registry here): a working replacement written
   from this project's callers. A popup in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
