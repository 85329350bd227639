/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api.msg;

public final class MessageService {
    private MessageService() {
    }

    /** No session is open, so nothing is sent. */
    public static void sendMessage(Object message) {
    }
}
