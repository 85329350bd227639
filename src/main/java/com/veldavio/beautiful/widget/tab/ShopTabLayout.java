package com.veldavio.beautiful.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tab titles are given after setupWithViewPager, for pagers without titles.
 */
public class ShopTabLayout extends TabLayout {

    public ShopTabLayout(Context context) {
        super(context);
    }

    public ShopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Titles the existing tabs in order. Extra titles or extra tabs are left out.
     */
    public void bindTitle(String[] titles) {
        for (int i = 0; i < titles.length && i < getTabCount(); i++) {
            getTabAt(i).setText(titles[i]);
        }
    }
}
