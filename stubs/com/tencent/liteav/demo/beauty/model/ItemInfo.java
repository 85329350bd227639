/* Stand-in for the beauty panel item of the Tencent LiteAV beauty module (not served by any registry
   here): a plain stand-in written from this project's callers. */
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
    private final String itemName;
    private final int itemIconNormal;

    /** @param itemIconNormal a drawable resource id */
    public ItemInfo(String itemName, int itemIconNormal) {
        this.itemName = itemName;
        this.itemIconNormal = itemIconNormal;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIconNormal() {
        return itemIconNormal;
    }
}
