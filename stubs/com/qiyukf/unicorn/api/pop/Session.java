/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. One chat with a shop. */
package com.qiyukf.unicorn.api.pop;

public interface Session {
    String getContactId();

    String getContent();

    long getTime();

    int getUnreadCount();
}
