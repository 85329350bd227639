/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

/**
 * A picker shown at the bottom of the activity's content over a shade; a tap on the shade closes
 * it. Its layout is the caller's, holding the wheels under the ids the picker looks up by name.
 */
public class BasePickerView {
    protected final Context context;
    protected final View contentView;
    private final FrameLayout shade;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor) {
        this.context = context;
        shade = new FrameLayout(context);
        shade.setBackgroundColor(0x7F000000);
        shade.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(context).inflate(layoutRes, shade, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        contentView.setClickable(true);
        if (bgColor != 0) {
            contentView.setBackgroundColor(bgColor);
        }
        shade.addView(contentView);
        customListener.customLayout(contentView);
    }

    /** The wheel of the layout with the id of that name; textColor 0 keeps the wheel's own. */
    protected WheelView findWheel(String idName, int textColor) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        WheelView wheel = contentView.findViewById(id);
        if (textColor != 0) {
            wheel.setTextColor(textColor);
        }
        return wheel;
    }

    public void show() {
        if (shade.getParent() == null) {
            ViewGroup host = activityOf(context).findViewById(android.R.id.content);
            host.addView(shade, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (shade.getParent() != null) {
            ((ViewGroup) shade.getParent()).removeView(shade);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
