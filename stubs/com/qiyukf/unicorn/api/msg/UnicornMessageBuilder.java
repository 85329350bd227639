/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api.msg;

public final class UnicornMessageBuilder {
    private UnicornMessageBuilder() {
    }

    /** No session is open. */
    public static String getSessionId() {
        return null;
    }

    /** The message is its text. */
    public static Object buildTextMessage(String sessionId, String text) {
        return text;
    }
}
