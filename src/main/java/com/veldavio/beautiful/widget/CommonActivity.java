/*
 * A generic host activity that shows one or more fragments under an optional title bar, set up
 * entirely from Intent extras. The static start overloads pack either fragment classes with
 * per-index argument Bundles, or a single fragment instance that is also Parcelable, together with
 * a title and a title-bar flag. initView unpacks these, creates the classes through their no-arg
 * constructors, and adds one fragment to fragment_common or several to fragment_list inside the
 * scroll container. Key presses go to fragments implementing OnKeyDownListener before the activity
 * handles them. Fragments implementing CommonActivityLifecycleObserver are registered on the
 * activity's lifecycle.
 */
package com.veldavio.beautiful.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CommonActivity extends BaseActivity {
    /**
     * The extra keys must match between the start overloads that write them and initView that
     * reads them.
     */
    private static String FRAGMENT_BUNDLE = "FRAGMENT_BUNDLE";
    private static String FRAGMENT_KEY = "FRAGMENT_KEY";
    private static String FRAGMENT_OBJ = "FRAGMENT_OBJ";
    private static String TITLE_KEY = "TITLE_KEY";
    private static String SHOW_TITLE_BAR = "SHOW_TITLE_BAR";
    /**
     * The fragments list is filled in initView and read by onKeyDown, in the same order in which
     * the fragments were added to the screen.
     */
    private List<Fragment> fragments;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.fragment_common)
    View fragmentCommon;
    @BindView(R.id.fragment_scroll)
    View fragmentScroll;

    /**
     * Shows the title bar and passes no argument bundle.
     */
    public static void start(Context context, String title, Class<? extends Fragment> fragment) {
        ArrayList<Class<? extends Fragment>> fragments = new ArrayList<>();
        fragments.add(fragment);
        start(context, title, true, null, fragments);
    }


    /**
     * Wraps the single class and bundle into parallel lists, so bundle index 0 belongs to class
     * index 0. A null bundle is allowed and is simply not applied.
     */
    public static void start(Context context, String title, boolean showTitleBar, Bundle bundle, Class<? extends Fragment> fragment) {
        ArrayList<Class<? extends Fragment>> fragments = new ArrayList<>();
        ArrayList<Bundle> bundles = new ArrayList<>();
        fragments.add(fragment);
        bundles.add(bundle);
        start(context, title, showTitleBar, bundles, fragments);
    }


    /**
     * Both ArrayLists and Class objects are Serializable, so they travel as Serializable extras
     * and come back through getSerializableExtra. bundles may be null; when it is non-null, it is
     * matched to fragments by index.
     */
    public static void start(Context context, String title, boolean showTitleBar, ArrayList<Bundle> bundles, ArrayList<Class<? extends Fragment>> fragments) {
        Intent starter = new Intent(context, CommonActivity.class);
        starter.putExtra(FRAGMENT_BUNDLE, bundles);
        starter.putExtra(FRAGMENT_KEY, fragments);
        starter.putExtra(TITLE_KEY, title);
        starter.putExtra(SHOW_TITLE_BAR, showTitleBar);
        context.startActivity(starter);
    }


    /**
     * A fragment that does not also implement Parcelable cannot be put in the Intent, so the
     * method returns without starting anything.
     */
    public static void start(Context context, String title, boolean showTitleBar, Fragment fragment) {
        if (!(fragment instanceof Parcelable)) {
            return;
        }
        Intent starter = new Intent(context, CommonActivity.class);
        starter.putExtra(FRAGMENT_OBJ, (Parcelable) fragment);
        starter.putExtra(TITLE_KEY, title);
        starter.putExtra(SHOW_TITLE_BAR, showTitleBar);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common;
    }

    @Override
    public void initView() {
        String titleStr = getIntent().getStringExtra(TITLE_KEY);
        mTitle.setText(titleStr);
        // When the extra is missing, the title bar defaults to visible.
        titleBar.setVisibility(getIntent().getBooleanExtra(SHOW_TITLE_BAR, true) ? View.VISIBLE : View.GONE);
        fragments = new ArrayList<>();
        Fragment fragmentObj = null;
        // A failure while reading the Parcelable extra is swallowed and leaves fragmentObj null,
        // so the class-list path is tried instead.
        try {
            fragmentObj = getIntent().getParcelableExtra(FRAGMENT_OBJ);
        } catch (Exception e) {
        }
        if (fragmentObj == null) {
            List<Class<? extends Fragment>> list = (List<Class<? extends Fragment>>) getIntent().getSerializableExtra(FRAGMENT_KEY);
            List<Bundle> bundles = (List) getIntent().getSerializableExtra(FRAGMENT_BUNDLE);
            // i keeps bundles aligned with the class list. It is also incremented for classes that
            // fail to instantiate, so with classes [A, B, C] where B fails, C still gets
            // bundles.get(2). When bundles is non-null, it must be at least as long as list, or
            // get throws.
            int i = 0;
            if (list != null) {
                for (Class<? extends Fragment> aClass : list) {
                    Fragment fragment = null;
                    try {
                        // newInstance needs an accessible no-arg constructor. A failure is logged
                        // and that class is skipped.
                        fragment = aClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fragment == null) {
                        i++;
                        continue;
                    }
                    // The observer is registered before the fragment is added to the screen.
                    if (fragment instanceof CommonActivityLifecycleObserver) {
                        getLifecycle().addObserver((CommonActivityLifecycleObserver) fragment);
                    }
                    if (bundles != null && bundles.get(i) != null) {
                        fragment.setArguments(bundles.get(i));
                    }
                    i++;
                    fragments.add(fragment);
                }
            }
        } else {
            fragments.add(fragmentObj);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Zero fragments, for example no extras or every class failing, is an error. One fragment
        // fills fragment_common and hides the scroll container. Several are stacked in list order
        // into fragment_list, and fragment_common is hidden.
        if (fragments.size() == 0) {
            throw new RuntimeException("CommonActivity 中 fragment不能为空");
        } else if (fragments.size() == 1) {
            fragmentCommon.setVisibility(View.VISIBLE);
            fragmentScroll.setVisibility(View.GONE);
            fragmentTransaction.add(R.id.fragment_common, fragments.get(0));
        } else {
            fragmentScroll.setVisibility(View.VISIBLE);
            fragmentCommon.setVisibility(View.GONE);
            for (Fragment fragment : fragments) {
                fragmentTransaction.add(R.id.fragment_list, fragment);
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fragments are asked in list order, and the first one that returns true consumes the key. If
     * none does, the activity's default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof OnKeyDownListener) {
                boolean result = ((OnKeyDownListener) fragment).onKeyDown(keyCode, event);
                if (result) {
                    return result;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back button in the title bar closes the activity.
     */
    @OnClick(R.id.m_back)
    public void clickMethod(View v) {
        if (v.getId() == R.id.m_back) {
            finish();
        }
    }

    public interface OnKeyDownListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Annotated callbacks are invoked with the activity as owner when it resumes, pauses and is
     * destroyed, once initView has registered the fragment.
     */
    public interface CommonActivityLifecycleObserver extends LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner lifecycleOwner);

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(LifecycleOwner lifecycleOwner);

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestory(LifecycleOwner lifecycleOwner);
    }
}
