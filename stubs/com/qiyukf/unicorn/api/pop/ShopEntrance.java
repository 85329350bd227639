/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. The shop shown at the top of a chat. */
package com.qiyukf.unicorn.api.pop;

import java.io.Serializable;

public class ShopEntrance implements Serializable {
    public String name;
    public String logo;

    public static class Builder {
        private final ShopEntrance entrance = new ShopEntrance();

        public Builder setName(String name) {
            entrance.name = name;
            return this;
        }

        public Builder setLogo(String logo) {
            entrance.logo = logo;
            return this;
        }

        public ShopEntrance build() {
            return entrance;
        }
    }
}
