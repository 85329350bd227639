/* Stand-in for FlycoTabLayout (not served by any registry here): a working replacement written from
   this project's callers. Custom XML attributes are ignored. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of equal title tabs tied to a ViewPager: a tap on a tab turns the pager, a page change
 * moves the selection. The selected title is dark and underlined, the others grey.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private final Paint indicatorPaint = new Paint();
    private final int padding;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        padding = Math.round(12 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * FlycoTabLayout throws IllegalStateException for a null pager or adapter, for empty titles,
     * or for a title count unlike the page count; this stub checks none of these.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        select(vp.getCurrentItem());
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void setCurrentTab(int tab) {
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void select(int tab) {
        currentTab = tab;
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setTextColor(i == tab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            int height = Math.max(2, padding / 6);
            canvas.drawRect(tab.getLeft() + padding, getHeight() - height, tab.getRight() - padding,
                    getHeight(), indicatorPaint);
        }
    }
}
