/* Backend replacement (a stand-in for the app's server, which can't be had here): the mall,
   collects, the cart, orders and their payment, and the merchant's side. */
package backend;

import static backend.Backend.T;
import static backend.Backend.a;
import static backend.Backend.address;
import static backend.Backend.b;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.must;
import static backend.Backend.n;
import static backend.Backend.newest;
import static backend.Backend.nextId;
import static backend.Backend.no;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Backend.pub;
import static backend.Backend.s;
import static backend.Backend.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Serves the mall's JSON routes, which routes() registers: commodities on sale, collects, the
 * cart, orders and a merchant's own shop, all read and changed as JSON rows. commodity() builds
 * each commodity view, using the average of its reviews as the score, or the stored score when it
 * has none, and at most three newest comments. mall/apply turns one checkout into one UNPAID order
 * per shop with a 15-minute expiry; all of them share one payNo, which is the order's own number
 * when there is only one order. With BALANCE, mall/prepay checks stock on every line before
 * passing the summed total to Backend.pay, then lowers stock and sets each order to WAIT_CONFIRM
 * for APPLICATION orders or WAIT_DELIVER otherwise. Later steps go through myOrder, which admits
 * the buyer or the owner of the order's shop, and through move, which refuses any step whose
 * current status is not the expected one; expire() cancels UNPAID orders whose expiredAt has
 * passed.
 */
final class Mall {
    private Mall() { }

    /** UNPAID orders past their expiry time are canceled. */
    static void expire() {
        for (JsonObject o : T("orders")) {
            if (s(o, "orderStatus").equals("UNPAID") && n(o, "expiredAt") < System.currentTimeMillis()) o.addProperty("orderStatus", "CANCELED");
        }
    }

    static JsonObject shop(JsonObject c) { return find("shops", "shopId", n(c, "shopId")); }

    static JsonObject owner(JsonObject shop) { return find("users", "accountId", n(shop, "ownerId")); }

    static JsonObject myShop(JsonObject me) {
        for (JsonObject x : T("shops")) if (n(x, "ownerId") == n(me, "accountId")) return x;
        return null;
    }

    static boolean collected(JsonObject me, String type, long id) {
        return a(me, "collects").contains(new JsonPrimitive(type + ":" + id));
    }

    /** Adds or removes a collect of the signed-in account. */
    static Object toggle(JsonObject me, String type, long id) {
        JsonArray c = a(me, "collects");
        if (!c.remove(new JsonPrimitive(type + ":" + id))) c.add(type + ":" + id);
        me.add("collects", c);
        return null;
    }

    static List<JsonObject> reviews(Predicate<JsonObject> which) {
        return newest(T("reviews").stream().filter(which).map(v -> {
            JsonObject u = find("users", "accountId", n(v, "accountId"));
            return obj("commentId", n(v, "commentId"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "score", v.get("score"),
                    "commentContent", s(v, "commentContent"), "commentPictures", s(v, "commentPictures"), "createTime", s(v, "createTime"));
        }).toList());
    }

    static double score(JsonObject c) {
        List<JsonObject> l = T("reviews").stream().filter(v -> n(v, "commodityId") == n(c, "commodityId")).toList();
        return l.isEmpty() ? c.get("score").getAsDouble() : l.stream().mapToDouble(v -> v.get("score").getAsDouble()).average().orElse(0);
    }

    /** A commodity as the app's Commodity bean, with its collect state for this account. */
    static JsonObject commodity(JsonObject c, JsonObject me) {
        JsonObject shop = shop(c), owner = owner(shop);
        long id = n(c, "commodityId");
        List<JsonObject> comments = reviews(v -> n(v, "commodityId") == id);
        return obj("commodityId", id, "categoryName", s(find("categories", "categoryId", n(c, "categoryId")), "categoryName"),
                "commodityName", s(c, "commodityName"), "commodityPicture", s(c, "commodityPicture"), "commodityDescription", s(c, "commodityDescription"),
                "commodityPrice", n(c, "commodityPrice"), "score", score(c), "orderDetailId", 0, "cartId", 0, "commodityQty", 0,
                "collectStatus", collected(me, "COMMODITY", id), "saleStatus", b(c, "saleStatus"), "accountId", String.valueOf(n(shop, "ownerId")),
                "nickname", s(owner, "nickname"), "avatar", s(owner, "avatar"), "comments", comments.subList(0, Math.min(3, comments.size())));
    }

    static List<JsonObject> onSale(Predicate<JsonObject> which, Backend.Req r) {
        return page(T("commodities").stream().filter(c -> b(c, "saleStatus") && which.test(c)).toList(), r.pageNo(), 10)
                .stream().map(c -> commodity(c, r.me)).toList();
    }

    /** An order as MineOrderResponse (the detail adds expressName, trackingNo and packages). */
    static JsonObject order(JsonObject o, JsonObject me) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : a(o, "lines")) {
            JsonObject l = e.getAsJsonObject(), c = commodity(must("commodities", "commodityId", n(l, "commodityId")), me);
            for (String k : List.of("orderDetailId", "commodityQty", "commodityPrice")) c.add(k, l.get(k));
            lines.add(c);
        }
        long left = s(o, "orderStatus").equals("UNPAID") ? Math.max(0, (n(o, "expiredAt") - System.currentTimeMillis()) / 1000) : 0;
        return obj("orderId", n(o, "orderId"), "orderNo", s(o, "orderNo"), "orderStatus", s(o, "orderStatus"), "shopId", n(o, "shopId"),
                "shopName", s(find("shops", "shopId", n(o, "shopId")), "shopName"), "commodities", lines, "commodityAmount", n(o, "commodityAmount"),
                "thankAmount", n(o, "thankAmount"), "totalAmount", n(o, "totalAmount"), "createTime", s(o, "createTime"),
                "expiredTime", time(n(o, "expiredAt")), "downTime", left, "orderAddress", o.get("orderAddress"));
    }

    /** An order the signed-in account may see: as buyer (or, when seller is true, as its shop). */
    static JsonObject myOrder(Backend.Req r, boolean seller) {
        JsonObject o = must("orders", "orderId", r.id(0)), shop = myShop(r.me);
        boolean mine = seller ? shop != null && n(shop, "shopId") == n(o, "shopId") : n(o, "buyerId") == n(r.me, "accountId");
        if (!mine) throw fail("数据不存在或已删除");
        return o;
    }

    static JsonObject move(JsonObject o, String from, String to) {
        if (!s(o, "orderStatus").equals(from)) throw fail("订单状态已变化，请刷新");
        o.addProperty("orderStatus", to);
        return null;
    }

    static void routes() {
        pub("GET", "mall/home", r -> obj("categories", T("categories"), "commodities", onSale(c -> true, r)));
        pub("GET", "mall/search", r -> {
            String k = r.q("keyword");
            return onSale(c -> (s(c, "commodityName") + s(c, "commodityDescription") + s(shop(c), "shopName")
                    + s(find("categories", "categoryId", n(c, "categoryId")), "categoryName")).contains(k), r);
        });
        pub("GET", "mall/commodities", r -> onSale(c -> String.valueOf(n(c, "categoryId")).equals(r.q("categoryId")), r));
        pub("GET", "mall/commodities/{}", r -> {
            JsonObject c = must("commodities", "commodityId", r.id(0)), shop = shop(c), p = find("producers", "producerId", n(shop, "producerId"));
            JsonObject d = commodity(c, r.me);
            for (String k : List.of("commodityCover", "stockNum", "shopId")) d.add(k, c.get(k));
            for (String k : List.of("cultureName", "cultureBackgroundUrl", "introductionVideoUrl", "introductionVideoCoverUrl", "producerIntroduction", "producerName")) {
                d.addProperty(k, s(p, k));
            }
            d.addProperty("shortProcuerName", s(p, "shortName"));
            d.addProperty("shopName", s(shop, "shopName"));
            d.addProperty("shopPictureUrl", s(shop, "shopIcon"));
            return obj("commodityDetail", d, "produceProcesses", a(p, "produceProcesses"), "producerIntroductions", a(p, "introductions"), "culture", a(p, "culture"));
        });
        pub("GET", "mall/commodities/{}/comments", r -> page(reviews(v -> n(v, "commodityId") == r.id(0)), r.pageNo(), 10));
        on("POST", "mall/commodities/{}/collect", r -> toggle(r.me, "COMMODITY", must("commodities", "commodityId", r.id(0)).get("commodityId").getAsLong()));
        pub("GET", "mall/commodities/{}/shop/{}", r -> {
            JsonObject shop = must("shops", "shopId", r.id(1)), p = find("producers", "producerId", n(shop, "producerId"));
            return obj("commodities", onSale(c -> n(c, "shopId") == r.id(1), r), "shopInfo", obj("shopName", s(shop, "shopName"),
                    "shopIntroduction", s(shop, "shopIntroduction"), "cultureUrl", s(shop, "cultureUrl"), "introductions", a(shop, "introductions"),
                    "paintingUrl", s(p, "paintingUrl"), "producerName", s(p, "producerName"), "producerTitle", s(p, "producerTitle"),
                    "titleAndName", s(p, "producerTitle") + " " + s(p, "producerName")));
        });

        on("GET", "mine/collects", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : newest(Backend.list(a(r.me, "collects")))) {
                String[] k = e.getAsString().split(":");
                if (!k[0].equals(r.q("collectType"))) continue;
                JsonObject row = obj("commodityId", 0, "commodityName", "", "commodityPicture", "", "commodityPrice", 0, "categoryName", "",
                        "score", 0, "shopId", "", "shopName", "", "shopIcon", "", "videoId", 0, "videoType", "", "coverUrl", "", "description", "");
                JsonObject x = find(k[0].equals("VIDEO") ? "videos" : "commodities", k[0].equals("VIDEO") ? "videoId" : "commodityId", Long.parseLong(k[1]));
                if (x == null) continue;
                if (k[0].equals("VIDEO")) {
                    for (String f : List.of("videoId", "videoType", "coverUrl", "description")) row.add(f, x.get(f));
                    JsonObject u = find("users", "accountId", n(x, "accountId"));
                    row.addProperty("nickname", s(u, "nickname"));
                    row.addProperty("avatar", s(u, "avatar"));
                } else {
                    JsonObject c = commodity(x, r.me), shop = shop(x);
                    for (String f : List.of("commodityId", "commodityName", "commodityPicture", "commodityPrice", "categoryName", "score", "nickname", "avatar")) {
                        row.add(f, c.get(f));
                    }
                    row.addProperty("description", s(c, "commodityDescription"));
                    row.addProperty("shopId", String.valueOf(n(shop, "shopId")));
                    row.addProperty("shopName", s(shop, "shopName"));
                    row.addProperty("shopIcon", s(shop, "shopIcon"));
                }
                out.add(row);
            }
            return page(out, r.pageNo(), 10);
        });

        on("GET", "mine/carts", r -> {
            Map<Long, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject row : T("carts")) {
                if (n(row, "accountId") != n(r.me, "accountId")) continue;
                JsonObject c = must("commodities", "commodityId", n(row, "commodityId")), shop = shop(c), item = commodity(c, r.me);
                item.add("cartId", row.get("cartId"));
                item.add("commodityQty", row.get("commodityQty"));
                shops.computeIfAbsent(n(shop, "shopId"), id -> obj("shopId", id, "shopName", s(shop, "shopName"), "shopStatus", s(shop, "shopStatus"),
                        "enabledStatus", b(shop, "enabledStatus"), "thankAmount", 0, "commodities", new JsonArray())).getAsJsonArray("commodities").add(item);
            }
            return new ArrayList<>(shops.values());
        });
        on("POST", "mine/carts", r -> {
            JsonObject b = r.body(), c = must("commodities", "commodityId", n(b, "commodityId"));
            if (!b(c, "saleStatus")) throw fail("商品已下架");
            JsonObject row = null;
            for (JsonObject x : T("carts")) if (n(x, "accountId") == n(r.me, "accountId") && n(x, "commodityId") == n(c, "commodityId")) row = x;
            long qty = Math.max(1, n(b, "commodityQty")) + n(row, "commodityQty");
            if (qty > n(c, "stockNum")) throw fail("库存不足");
            if (row == null) T("carts").add(row = obj("cartId", nextId(), "accountId", n(r.me, "accountId"), "commodityId", n(c, "commodityId")));
            row.addProperty("commodityQty", qty);
            return null;
        });
        on("PUT", "mine/carts/{}", r -> {
            JsonObject row = must("carts", "cartId", r.id(0));
            long qty = n(r.body(), "commodityQty");
            if (n(row, "accountId") != n(r.me, "accountId")) throw fail("数据不存在或已删除");
            if (qty < 1) throw fail("数量不能小于1");
            if (qty > n(must("commodities", "commodityId", n(row, "commodityId")), "stockNum")) throw fail("库存不足");
            row.addProperty("commodityQty", qty);
            return null;
        });
        on("DELETE", "mine/carts/{}", r -> {
            List<String> ids = List.of(r.p[0].split(","));
            T("carts").removeIf(x -> n(x, "accountId") == n(r.me, "accountId") && ids.contains(String.valueOf(n(x, "cartId"))));
            return null;
        });

        on("POST", "mall/apply", r -> {
            JsonObject b = r.body(), ad = must("addresses", "addressId", n(b, "addressId"));
            if (n(ad, "accountId") != n(r.me, "accountId")) throw fail("请选择收货地址");
            String type = s(b, "orderType").isEmpty() ? "COMMON" : s(b, "orderType"), payNo = no();
            long expired = System.currentTimeMillis() + 15 * 60_000, total = 0;
            List<JsonObject> made = new ArrayList<>();
            List<Long> bought = new ArrayList<>();
            for (JsonElement se : a(b, "shops")) {
                JsonObject sh = se.getAsJsonObject(), shop = must("shops", "shopId", n(sh, "shopId"));
                if (!b(shop, "enabledStatus")) throw fail(s(shop, "shopName") + "暂停营业");
                JsonArray lines = new JsonArray();
                long amount = 0;
                for (JsonElement ce : a(sh, "commodities")) {
                    JsonObject x = ce.getAsJsonObject(), c = must("commodities", "commodityId", n(x, "commodityId"));
                    long qty = n(x, "commodityQty");
                    if (!b(c, "saleStatus") || n(c, "shopId") != n(shop, "shopId")) throw fail(s(c, "commodityName") + "已下架");
                    if (qty < 1 || qty > n(c, "stockNum")) throw fail(s(c, "commodityName") + "库存不足");
                    lines.add(obj("orderDetailId", nextId(), "commodityId", n(c, "commodityId"), "commodityQty", qty, "commodityPrice", n(c, "commodityPrice")));
                    amount += qty * n(c, "commodityPrice");
                    bought.add(n(c, "commodityId"));
                }
                if (lines.size() == 0) continue;
                long thank = Math.max(0, n(sh, "thankAmount"));
                JsonObject addr = obj("contactName", s(ad, "contactName"), "contactPhone", s(ad, "contactPhone"), "province", s(ad, "province"),
                        "city", s(ad, "city"), "district", s(ad, "district"), "detailAddress", s(ad, "detailAddress"));
                made.add(obj("orderId", nextId(), "orderNo", no(), "payNo", payNo, "buyerId", n(r.me, "accountId"), "shopId", n(shop, "shopId"),
                        "orderType", type, "orderAddress", addr, "lines", lines, "commodityAmount", amount, "thankAmount", thank, "totalAmount", amount + thank,
                        "createTime", now(), "expiredAt", expired, "orderStatus", "UNPAID", "payType", "", "packages", new JsonArray()));
                total += amount + thank;
            }
            if (made.isEmpty()) throw fail("请选择商品");
            if (made.size() == 1) payNo = s(made.get(0), "orderNo");
            for (JsonObject o : made) o.addProperty("payNo", payNo);
            T("orders").addAll(made);
            if (b(b, "fromCart")) T("carts").removeIf(x -> n(x, "accountId") == n(r.me, "accountId") && bought.contains(n(x, "commodityId")));
            return obj("orderNo", payNo, "expiredTime", time(expired), "totalAmount", total);
        });
        on("POST", "mall/prepay", r -> {
            JsonObject b = r.body();
            String orderNo = s(b, "orderNo"), payType = s(b, "payType");
            List<JsonObject> os = T("orders").stream().filter(o -> n(o, "buyerId") == n(r.me, "accountId") && s(o, "orderStatus").equals("UNPAID")
                    && (s(o, "payNo").equals(orderNo) || s(o, "orderNo").equals(orderNo))).toList();
            if (os.isEmpty()) throw fail("订单不存在或已失效");
            if ("BALANCE".equals(payType)) {
                for (JsonObject o : os) {
                    for (JsonElement e : a(o, "lines")) {
                        JsonObject l = e.getAsJsonObject(), c = must("commodities", "commodityId", n(l, "commodityId"));
                        if (n(l, "commodityQty") > n(c, "stockNum")) throw fail(s(c, "commodityName") + "库存不足");
                    }
                }
                Backend.pay(r.me, os.stream().mapToLong(o -> n(o, "totalAmount")).sum(), "ORDER", "商城订单" + orderNo, payType);
                for (JsonObject o : os) {
                    for (JsonElement e : a(o, "lines")) {
                        JsonObject l = e.getAsJsonObject(), c = must("commodities", "commodityId", n(l, "commodityId"));
                        c.addProperty("stockNum", n(c, "stockNum") - n(l, "commodityQty"));
                    }
                    o.addProperty("payType", payType);
                    o.addProperty("orderStatus", s(o, "orderType").equals("APPLICATION") ? "WAIT_CONFIRM" : "WAIT_DELIVER");
                }
            }
            return Backend.prepay(orderNo, payType);
        });

        on("GET", "mine/orders", r -> {
            boolean sold = r.q("dataType").equals("SOLD");
            JsonObject shop = myShop(r.me);
            return page(newest(T("orders").stream().filter(o -> (sold ? shop != null && n(o, "shopId") == n(shop, "shopId") : n(o, "buyerId") == n(r.me, "accountId"))
                    && (r.q("orderStatus").isEmpty() || r.q("orderStatus").equals(s(o, "orderStatus")))).toList()), r.pageNo(), 10)
                    .stream().map(o -> order(o, r.me)).toList();
        });
        on("GET", "mine/orders/{}", r -> {
            JsonObject o = find("orders", "orderId", r.id(0));
            o = o != null && n(o, "buyerId") == n(r.me, "accountId") ? o : myOrder(r, true);
            JsonObject d = order(o, r.me), first = a(o, "packages").size() == 0 ? null : a(o, "packages").get(0).getAsJsonObject();
            d.addProperty("expressName", s(first, "expressName"));
            d.addProperty("trackingNo", s(first, "trackingNo"));
            d.add("packages", a(o, "packages"));
            return obj("orderAddress", o.get("orderAddress"), "orderDetail", d);
        });
        on("GET", "mine/orders/{}/deliveryinfo", r -> {
            JsonObject o = find("orders", "orderId", r.id(0));
            return a(o != null && n(o, "buyerId") == n(r.me, "accountId") ? o : myOrder(r, true), "packages");
        });
        on("PUT", "mine/orders/{}/cancel", r -> move(myOrder(r, false), "UNPAID", "CANCELED"));
        on("POST", "mine/orders/{}/confirmproduce", r -> {
            JsonObject o = myOrder(r, true);
            if (!s(r.body(), "operationType").equals("REJECT")) return move(o, "WAIT_CONFIRM", "WAIT_DELIVER");
            move(o, "WAIT_CONFIRM", "CANCELED");
            JsonObject buyer = must("users", "accountId", n(o, "buyerId"));
            // Refunds what the balance paid; no trade type exists for it, so no trade row.
            if (s(o, "payType").equals("BALANCE")) buyer.addProperty("balance", n(buyer, "balance") + n(o, "totalAmount"));
            return null;
        });
        on("POST", "mine/orders/{}/deliver", r -> {
            JsonObject o = myOrder(r, true);
            JsonArray packages = a(r.body(), "packages");
            if (packages.size() == 0) throw fail("请填写运单信息");
            for (JsonElement e : packages) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "trackingNo").isEmpty()) throw fail("请填写运单号");
                if (s(p, "expressName").isEmpty()) p.addProperty("expressName", s(must("expresses", "expressId", n(p, "expressId")), "expressName"));
            }
            move(o, "WAIT_DELIVER", "WAIT_TAKE");
            o.add("packages", packages);
            return null;
        });
        on("POST", "mine/orders/{}/confirmtake", r -> move(myOrder(r, false), "WAIT_TAKE", "WAIT_COMMENT"));
        on("POST", "mine/orders/{}/comment", r -> {
            JsonObject o = myOrder(r, false);
            List<Long> ids = Backend.list(a(o, "lines")).stream().map(e -> n(e.getAsJsonObject(), "commodityId")).toList();
            JsonArray comments = a(r.body(), "comments");
            if (comments.size() == 0) throw fail("请填写评价");
            move(o, "WAIT_COMMENT", "FINISHED");
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                if (!ids.contains(n(c, "commodityId"))) continue;
                T("reviews").add(obj("commentId", nextId(), "commodityId", n(c, "commodityId"), "orderId", n(o, "orderId"), "accountId", n(r.me, "accountId"),
                        "score", Math.min(5, Math.max(1, c.get("score").getAsDouble())), "commentContent", s(c, "commentContent"), "commentPictures", s(c, "commentPictures"),
                        "createTime", now()));
            }
            return null;
        });
        on("GET", "mall/order/orders/{}/comments", r -> reviews(v -> n(v, "orderId") == r.id(0)));
        on("POST", "mall/order/orders/{}/apply", r -> {
            JsonObject o = myOrder(r, false);
            if (!List.of("WAIT_TAKE", "WAIT_COMMENT").contains(s(o, "orderStatus"))) throw fail("当前订单不能退货");
            List<String> ids = Backend.list(a(r.body(), "orderDetailIds")).stream().map(JsonElement::getAsString).toList();
            for (JsonElement e : a(o, "lines")) {
                if (ids.contains(String.valueOf(n(e.getAsJsonObject(), "orderDetailId")))) e.getAsJsonObject().addProperty("returnStatus", "APPLIED");
            }
            return null;
        });

        on("GET", "mine/merchant/profile", r -> {
            JsonObject shop = myShop(r.me);
            return obj("shopName", s(shop, "shopName"), "contactName", s(shop, "contactName"), "contactPhone", s(shop, "contactPhone"),
                    "detailAddress", s(shop, "detailAddress"), "licencePicture", s(shop, "licencePicture"), "shopStatus", s(shop, "shopStatus"));
        });
        on("POST", "mine/merchant/profile", r -> {
            JsonObject b = r.body(), shop = applyShop(r.me);
            for (String k : List.of("shopName", "contactName", "contactPhone", "detailAddress", "licencePicture")) {
                if (!s(b, k).isEmpty()) shop.addProperty(k, s(b, k));
            }
            return null;
        });
        on("POST", "mine/merchant/apply", r -> {
            applyShop(r.me);
            return null;
        });
        on("GET", "mine/merchant/commodities", r -> {
            JsonObject shop = myShop(r.me), p = find("producers", "producerId", n(shop, "producerId"));
            return page(T("commodities").stream().filter(c -> shop != null && n(c, "shopId") == n(shop, "shopId") && b(c, "saleStatus")).toList(), r.pageNo(), 10).stream()
                    .map(c -> obj("commodityId", n(c, "commodityId"), "commodityName", s(c, "commodityName"), "commodityPicture", s(c, "commodityPicture"),
                            "commodityPrice", n(c, "commodityPrice"), "stockNum", n(c, "stockNum"), "nickname", s(r.me, "nickname"), "producerName", s(p, "producerName")))
                    .toList();
        });
    }

    /** The account's shop, made as an application (not yet approved) when it has none. */
    private static JsonObject applyShop(JsonObject me) {
        JsonObject shop = myShop(me);
        if (shop == null) {
            T("shops").add(shop = obj("shopId", nextId(), "ownerId", n(me, "accountId"), "producerId", 0, "shopName", s(me, "nickname") + "的店铺",
                    "shopIcon", s(me, "avatar"), "shopIntroduction", "", "cultureUrl", "", "enabledStatus", false, "shopStatus", "APPLYING",
                    "contactName", "", "contactPhone", s(me, "phoneNumber"), "detailAddress", s(address(me), "detailAddress"), "licencePicture", "",
                    "introductions", new JsonArray()));
        }
        return shop;
    }
}
