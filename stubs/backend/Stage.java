/* Backend replacement (a stand-in for the app's server, which can't be had here): the stage
   (videos, shows, comments, collects) and the account's own videos. */
package backend;

import static backend.Backend.T;
import static backend.Backend.a;
import static backend.Backend.b;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.must;
import static backend.Backend.n;
import static backend.Backend.newest;
import static backend.Backend.nextId;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Stage {
    private Stage() { }

    /** Videos on show of a type ("" = all), newest first. */
    static List<JsonObject> shows(String type) {
        return newest(T("videos").stream().filter(v -> b(v, "onShow") && (type.isEmpty() || s(v, "videoType").equals(type))).toList());
    }

    static List<JsonObject> comments(long videoId) {
        return newest(T("videoComments").stream().filter(c -> n(c, "videoId") == videoId).toList());
    }

    /** A video as the app's Video bean, with its collect state for this account. */
    static JsonObject video(JsonObject v, JsonObject me) {
        long id = n(v, "videoId");
        JsonObject u = find("users", "accountId", n(v, "accountId"));
        long collects = T("users").stream().filter(x -> Mall.collected(x, "VIDEO", id)).count();
        return obj("videoId", id, "videoType", s(v, "videoType"), "videoUrl", s(v, "videoUrl"), "coverUrl", s(v, "coverUrl"), "description", s(v, "description"),
                "bgMusicUrl", s(v, "bgMusicUrl"), "bgMusicName", s(v, "bgMusicName"), "publishTime", s(v, "publishTime"), "nickname", s(u, "nickname"),
                "commentNum", comments(id).size(), "commodityNum", a(v, "commodityIds").size(), "collectNum", collects,
                "collectStatus", Mall.collected(me, "VIDEO", id), "totalShowNum", 0);
    }

    static JsonObject brief(JsonObject v) {
        return obj("videoId", n(v, "videoId"), "videoType", s(v, "videoType"), "videoUrl", s(v, "videoUrl"), "coverUrl", s(v, "coverUrl"));
    }

    static List<JsonObject> mine(JsonObject me) {
        return newest(T("videos").stream().filter(v -> n(v, "accountId") == n(me, "accountId")).toList());
    }

    static void routes() {
        on("GET", "stage/home", r -> {
            List<JsonObject> shows = shows("");
            JsonObject show = shows.isEmpty() ? null : shows.get(0);
            List<String> texts = new ArrayList<>();
            if (show != null) for (JsonObject c : comments(n(show, "videoId"))) if (texts.size() < 10) texts.add(s(c, "commentContent"));
            List<String> audiences = T("users").stream().filter(u -> b(u, "online")).map(u -> s(u, "avatar")).toList();
            return obj("audiences", audiences, "comments", texts, "onlineNum", audiences.size(), "showDetail",
                    obj("videoId", n(show, "videoId"), "videoUrl", s(show, "videoUrl"), "coverUrl", s(show, "coverUrl"), "bgMusicUrl", s(show, "bgMusicUrl")));
        });
        on("GET", "stage/shows", r -> page(shows(r.q("videoType")), r.pageNo(), 10).stream().map(v -> {
            JsonObject u = find("users", "accountId", n(v, "accountId"));
            return obj("videoId", n(v, "videoId"), "videoType", s(v, "videoType"), "coverUrl", s(v, "coverUrl"), "description", s(v, "description"),
                    "nickname", s(u, "nickname"), "avatar", s(u, "avatar"));
        }).toList());
        on("GET", "stage/shows/mine", r -> {
            JsonArray common = new JsonArray(), culture = new JsonArray();
            for (JsonObject v : mine(r.me)) {
                if (b(v, "onShow")) (s(v, "videoType").equals("COMMON") ? common : culture).add(obj("videoId", n(v, "videoId"), "coverUrl", s(v, "coverUrl")));
            }
            return obj("commonVideos", common, "cultureVideos", culture);
        });
        // Id 0 pages the whole stage; another id answers that one video.
        on("GET", "stage/shows/{}", r -> {
            List<JsonObject> all = shows("");
            List<JsonObject> l = r.id(0) == 0 ? page(all, r.pageNo(), 10) : List.of(must("videos", "videoId", r.id(0)));
            return obj("totalShowNum", all.size(), "videos", l.stream().map(v -> video(v, r.me)).toList());
        });
        // Slides one video at a time: pageNo is the 1-based place in the shows of videoType.
        on("GET", "stage/shows/{}/slide", r -> {
            List<JsonObject> all = shows(r.q("videoType"));
            return obj("totalShowNum", all.size(), "videos", page(all, r.pageNo(), 1).stream().map(v -> video(v, r.me)).toList());
        });
        on("POST", "stage/shows/order", r -> {
            JsonArray ids = new JsonArray();
            for (String id : s(r.body(), "videoIds").split(";")) {
                if (id.isBlank()) continue;
                JsonObject v = must("videos", "videoId", Long.parseLong(id.trim()));
                if (n(v, "accountId") != n(r.me, "accountId") || b(v, "onShow")) throw fail("作品不可展示");
                ids.add(n(v, "videoId"));
            }
            if (ids.size() == 0) throw fail("请选择作品");
            return Backend.payOrder(r.me, "SHOW_VIDEO", ids.size() * n(Backend.settings, "showPrice"), obj("videoIds", ids));
        });
        on("POST", "stage/shows/prepay", r -> {
            JsonObject o = Backend.payOrderFor(r, "SHOW_VIDEO");
            String payType = s(r.body(), "payType");
            if ("BALANCE".equals(payType)) {
                Backend.pay(r.me, n(o, "amount"), "SHOW_VIDEO", "大舞台展示作品" + a(o, "videoIds").size() + "个", payType);
                o.addProperty("paid", true);
                for (JsonElement id : a(o, "videoIds")) must("videos", "videoId", id.getAsLong()).addProperty("onShow", true);
            }
            return Backend.prepay(s(o, "orderNo"), payType);
        });
        on("GET", "stage/videos", r -> page(mine(r.me).stream().filter(v -> !b(v, "onShow")).toList(), r.pageNo(), 10).stream().map(Stage::brief).toList());
        on("GET", "stage/videos/{}", r -> {
            JsonObject v = must("videos", "videoId", r.id(0));
            List<JsonObject> all = comments(r.id(0)), l = new ArrayList<>();
            for (JsonObject c : page(all, r.pageNo(), 5)) {
                JsonObject u = find("users", "accountId", n(c, "accountId"));
                l.add(obj("commentId", n(c, "commentId"), "commentContent", s(c, "commentContent"), "createTime", s(c, "createTime"),
                        "nickname", s(u, "nickname"), "avatar", s(u, "avatar")));
            }
            return obj("commentNum", all.size(), "comments", l,
                    "videoDetail", obj("videoId", n(v, "videoId"), "videoUrl", s(v, "videoUrl"), "bgMusicUrl", s(v, "bgMusicUrl")));
        });
        on("POST", "stage/videos/{}/comment", r -> {
            String text = s(r.body(), "commentContent").trim();
            if (text.isEmpty()) throw fail("请输入评论内容");
            T("videoComments").add(obj("commentId", nextId(), "videoId", n(must("videos", "videoId", r.id(0)), "videoId"), "accountId", n(r.me, "accountId"),
                    "commentContent", text, "createTime", now()));
            return null;
        });
        on("POST", "stage/videos/{}/collect", r -> Mall.toggle(r.me, "VIDEO", n(must("videos", "videoId", r.id(0)), "videoId")));
        on("PUT", "stage/videos/{}/click", r -> {
            JsonObject v = must("videos", "videoId", r.id(0));
            v.addProperty("clicks", n(v, "clicks") + 1);
            return null;
        });
        on("GET", "stage/videos/{}/commodities", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : a(must("videos", "videoId", r.id(0)), "commodityIds")) {
                JsonObject c = find("commodities", "commodityId", id.getAsLong());
                if (c == null) continue;
                JsonObject x = Mall.commodity(c, r.me), o = new JsonObject();
                for (String k : List.of("commodityId", "commodityName", "commodityPicture", "commodityPrice", "categoryName", "nickname", "avatar")) o.add(k, x.get(k));
                out.add(o);
            }
            return out;
        });

        on("GET", "mine/videos", r -> page(mine(r.me), r.pageNo(), 10).stream().map(Stage::brief).toList());
        on("POST", "mine/videos", r -> {
            JsonObject b = r.body();
            if (s(b, "videoUrl").isEmpty()) throw fail("请上传视频");
            JsonArray ids = new JsonArray();
            JsonObject shop = Mall.myShop(r.me);
            for (JsonElement id : a(b, "commodityIds")) {
                JsonObject c = find("commodities", "commodityId", id.getAsLong());
                if (c != null && shop != null && n(c, "shopId") == n(shop, "shopId")) ids.add(n(c, "commodityId"));
            }
            T("videos").add(obj("videoId", nextId(), "accountId", n(r.me, "accountId"), "description", s(b, "description"), "videoUrl", s(b, "videoUrl"),
                    "coverUrl", s(b, "coverUrl"), "bgMusicUrl", s(b, "bgMusicUrl"), "bgMusicName", s(b, "bgMusicName"), "commodityIds", ids,
                    "videoType", s(r.me, "accountType").equals("MERCHANT") ? "CULTURAL_HERITAGE" : "COMMON", "publishTime", now(), "onShow", false, "clicks", 0));
            return null;
        });
        on("DELETE", "mine/videos/{}", r -> {
            List<String> ids = List.of(r.p[0].split(","));
            T("videos").removeIf(v -> n(v, "accountId") == n(r.me, "accountId") && ids.contains(String.valueOf(n(v, "videoId"))));
            return null;
        });
    }
}
