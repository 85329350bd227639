package com.veldavio.beautiful.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavio.beautiful.R;

/**
 * The grid under the chat input with extra actions (photo, video...), four a row.
 */
public class ChatExtendMenu extends GridLayout {

    public ChatExtendMenu(Context context) {
        this(context, null);
    }

    public ChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    /**
     * Adds an icon with its name at the end of the grid. A click hands itemId and the item's
     * view to the listener.
     */
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, ChatExtendMenuItemClickListener listener) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.widget_chat_extend_item, this, false);
        ((ImageView) item.findViewById(R.id.chat_extend_item_icon)).setImageResource(drawableRes);
        ((TextView) item.findViewById(R.id.chat_extend_item_name)).setText(nameRes);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(itemId, v);
            }
        });
        // Equal column weights share the width among the four columns.
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        addView(item, params);
    }

    public interface ChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
