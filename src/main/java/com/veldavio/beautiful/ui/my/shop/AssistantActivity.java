/*
 * Shows a chat-style helper screen made of three parts: a vertical message list seeded with four
 * sample entries, a chat input menu whose sent text is added to that list, and a horizontal row of
 * quick-reply chips. initView wires all of it. Text sent from the input menu listener goes through
 * addAssistant into the adapter, and the list then scrolls to the newest item. Touching the
 * message list hides the soft keyboard and the extend menu, and back presses go to the input menu
 * first. The two extend-menu items report their clicks through onClick, keyed by their string
 * resource ids.
 */
package com.veldavio.beautiful.ui.my.shop;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.AssistantAdapter;
import com.veldavio.beautiful.adapter.AssistantQuickAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.model.Assistant;
import com.veldavio.beautiful.model.AssistantQuick;
import com.veldavio.beautiful.widget.chat.ChatExtendMenu;
import com.veldavio.beautiful.widget.chat.ChatInputMenu;

import java.util.ArrayList;
import java.util.List;

public class AssistantActivity extends BaseActivity implements ChatExtendMenu.ChatExtendMenuItemClickListener {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.chat_bottom)
    LinearLayout chatBottom;
    @BindView(R.id.input_menu)
    ChatInputMenu inputMenu;
    @BindView(R.id.recycler_view_quick)
    RecyclerView recyclerViewQuick;

    /**
     * Set in initView and used by the message list's touch listener to hide the keyboard.
     */
    private InputMethodManager inputManager;
    /**
     * Adapter behind the message list; addAssistant appends new messages to it.
     */
    private AssistantAdapter adapter;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_assistant;
    }

    @Override
    public void initView() {
        mTitle.setText("美呆了小助手");
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMenu.init();

        // The string resource id also serves as the item id passed back to onClick, so the cases
        // there must match these ids.
        inputMenu.registerExtendMenuItem(R.string.take_photo, R.mipmap.take_photo, this);
        inputMenu.registerExtendMenuItem(R.string.take_video, R.mipmap.take_video,this);
        inputMenu.setChatInputMenuListener(new ChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                Log.e("onSendMessage", content);
                // Code 2 is the same code the second seeded entry uses; the time is the send
                // moment in milliseconds.
                Assistant assistant = new Assistant(2);
                assistant.setContent(content);
                assistant.setTime(System.currentTimeMillis());
                addAssistant(assistant);
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {

            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssistantAdapter();
        recyclerView.setAdapter(adapter);
        // Runs on every touch on the list. It hides the keyboard when the window's soft input mode
        // is not the hidden state and some view holds focus, then closes the extend menu.
        recyclerView.setOnTouchListener((v, event) -> {
            if (AssistantActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                View view = AssistantActivity.this.getCurrentFocus();
                if (view != null) {
                    inputManager.hideSoftInputFromWindow(AssistantActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            inputMenu.hideExtendMenuContainer();
            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // its own clicks.
            return false;
        });

        // Offsets are milliseconds before now: (60 * 60 * 1000) * 3 = 10,800,000 is three hours,
        // 60 * 60 * 1000 is one hour, and 120 * 1000 is two minutes. Entries appear in the order
        // they are added, not sorted by time.
        List<Assistant> list = new ArrayList<>();
        list.add(new Assistant(0, "沟通入驻意向 -> 提供基本资料 -> 提供营业执照 -> 审核通过",System.currentTimeMillis() - (60 * 60 * 1000) * 3));
        list.add(new Assistant(2, "您好，我想咨询关于申请认证",System.currentTimeMillis() - 60 * 60 * 1000));
        list.add(new Assistant(1, "请提供一下基本资料（姓名、手机 号、省份证号、邮箱、地址、法人 信息）", System.currentTimeMillis() - 120 * 1000));
        list.add(new Assistant(1, "好的，明白",System.currentTimeMillis() - 60 * 60 * 1000));
        adapter.setList(list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation keeps the quick chips in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewQuick.setLayoutManager(linearLayoutManager);
        AssistantQuickAdapter assistantQuickAdapter = new AssistantQuickAdapter();
        recyclerViewQuick.setAdapter(assistantQuickAdapter);
        List<AssistantQuick> quickList = new ArrayList<>();
        quickList.add(new AssistantQuick("沟通入驻意向", R.mipmap.assistant_1));
        quickList.add(new AssistantQuick("提供基本资料", R.mipmap.assistant_2));
        quickList.add(new AssistantQuick("提供营业执照", R.mipmap.assistant_3));
        assistantQuickAdapter.setList(quickList);
        // Any chip, whatever its position, replaces the whole row with the same two follow-up
        // entries; later clicks set those two entries again.
        assistantQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<AssistantQuick> followUpList = new ArrayList<>();
                followUpList.add(new AssistantQuick("你好，我想上传商品"));
                followUpList.add(new AssistantQuick("还需要上传什么"));
                assistantQuickAdapter.setList(followUpList);
            }
        });
    }

    /**
     * Appends at the end, so after addData the list holds at least one item and size - 1 is the
     * new message's index; with three items before the call, it scrolls to index 3.
     */
    private void addAssistant(Assistant assistant) {
        adapter.addData(assistant);
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when inputMenu.onBackPressed() returns true; a false return
        // keeps the screen open.
        if (inputMenu.onBackPressed()) {
            super.onBackPressed();
        }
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

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        // Routes through onBackPressed, so the toolbar back button obeys the same input-menu check
        // as the system back key.
        onBackPressed();
    }

    @Override
    public void onClick(int itemId, View view) {
        // Ids other than the two registered resources fall to default and do nothing.
        switch (itemId) {
            case R.string.take_photo:
                showToast("take_photo");
                break;
            case R.string.take_video:
                showToast("take_video");
                break;
            default:
                break;
        }
    }

}
