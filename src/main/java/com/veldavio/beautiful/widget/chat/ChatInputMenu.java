package com.veldavio.beautiful.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldavio.beautiful.R;

/**
 * The bottom bar of a chat: a text field, a send button that shows once there is text, and a "+"
 * button that opens the extend menu below.
 */
public class ChatInputMenu extends LinearLayout {

    private final EditText mEditText;
    private final View mMoreButton;
    private final View mSendButton;
    private final ChatExtendMenu mExtendMenu;
    private ChatInputMenuListener mListener;

    public ChatInputMenu(Context context) {
        this(context, null);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_chat_input_menu, this);
        mEditText = findViewById(R.id.chat_input_edit);
        mMoreButton = findViewById(R.id.chat_input_more);
        mSendButton = findViewById(R.id.chat_input_send);
        mExtendMenu = findViewById(R.id.chat_extend_menu);
    }

    /**
     * Wires the field and the buttons. Call once, before the menu is used.
     */
    public void init() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                mMoreButton.setVisibility(s.length() > 0 ? GONE : VISIBLE);
                if (mListener != null) {
                    mListener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditText.setOnClickListener(v -> hideExtendMenuContainer());
        mSendButton.setOnClickListener(v -> {
            String content = mEditText.getText().toString();
            mEditText.setText("");
            if (mListener != null) {
                mListener.onSendMessage(content);
            }
        });
        mMoreButton.setOnClickListener(v -> {
            if (mExtendMenu.getVisibility() == VISIBLE) {
                hideExtendMenuContainer();
            } else {
                // The keyboard and the menu share the space under the field, so one closes the other.
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                mExtendMenu.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Adds an item to the extend menu. The name's string id is also the item id handed to the
     * listener.
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, ChatExtendMenu.ChatExtendMenuItemClickListener listener) {
        mExtendMenu.registerMenuItem(nameRes, drawableRes, nameRes, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        mListener = listener;
    }

    public void hideExtendMenuContainer() {
        mExtendMenu.setVisibility(GONE);
    }

    /**
     * Closes the extend menu if it is open and returns false, so the back press goes no further;
     * true when there was nothing to close.
     */
    public boolean onBackPressed() {
        if (mExtendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onTyping(CharSequence s, int start, int before, int count);
    }
}
