/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api.pop;

import java.io.Serializable;

public class SessionListEntrance implements Serializable {

    public static class Builder {
        public SessionListEntrance build() {
            return new SessionListEntrance();
        }
    }
}
