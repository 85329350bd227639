/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api.pop;

public interface ShopInfo {
    String getName();

    String getAvatar();
}
