/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.List;

public final class POPManager {
    private POPManager() {
    }

    public static List<Session> getSessionList() {
        return new ArrayList<>();
    }

    public static ShopInfo getShopInfo(String shopId) {
        return null;
    }
}
