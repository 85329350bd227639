package com.veldavio.beautiful.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the assistant chat. The type is also the row type: 0 the settle-in flow card,
 * 1 a message from the assistant, 2 a message of the user.
 */
public class Assistant implements MultiItemEntity {

    private final int type;
    private String content;
    private long time;//毫秒

    public Assistant(int type) {
        this.type = type;
    }

    public Assistant(int type, String content, long time) {
        this.type = type;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
