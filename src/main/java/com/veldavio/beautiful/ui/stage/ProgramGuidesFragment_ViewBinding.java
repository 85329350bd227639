/*
 * Binds ProgramGuidesFragment's grid and refresh layout to views found under the given root.
 * unbind clears them again and throws if it is called twice.
 */
package com.veldavio.beautiful.ui.stage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class ProgramGuidesFragment_ViewBinding implements Unbinder {
    private ProgramGuidesFragment target;

    /**
     * There is no one-argument form here, so the caller must pass the fragment's inflated view as
     * source.
     */
    public ProgramGuidesFragment_ViewBinding(ProgramGuidesFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProgramGuidesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
