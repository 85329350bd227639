/* Stand-in for the XPopup library (not served by any registry here): a working replacement written
   from this project's callers. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A popup shown over the activity's content: a full-size shade holding the layout of
 * getImplLayoutId. The layout is inflated on the first show, just before onCreate.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View contentView;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    protected void beforeDismiss() {
    }

    int getContentGravity() {
        return Gravity.CENTER;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = activityOf(getContext());
        ViewGroup host = activity.findViewById(android.R.id.content);
        // Shade and content appear and vanish without animation in this stub, unlike XPopup, which
        // animates both.
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            params.gravity = getContentGravity();
            if (params.gravity == Gravity.BOTTOM) {
                params.width = LayoutParams.MATCH_PARENT;
            }
            // Taps inside the popup stay there; taps on the shade around it may close it.
            contentView.setClickable(true);
            addView(contentView);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            });
            onCreate();
        }
        // Back closes the popup only in a ComponentActivity here; XPopup handles the back key
        // itself in any activity.
        if (popupInfo.dismissOnBackPressed && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        // Runs at once in this stub; XPopup calls it once its show animation ends.
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        beforeDismiss();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
