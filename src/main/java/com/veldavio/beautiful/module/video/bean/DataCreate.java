/*
 * Builds a fixed, in-memory list of sample VideoInfo entries for the video feed. initData()
 * creates eight entries, each with a description, nickname, ready-made relative publish time, like
 * status, counts, and video and cover URLs. It then appends the same eight objects a second time,
 * so one call leaves sixteen entries in the shared static list. Nothing here clears the list, so
 * each further call adds sixteen more.
 */
package com.veldavio.beautiful.module.video.bean;

import java.util.ArrayList;

public class DataCreate {

    /**
     * This list is static and shared by every DataCreate instance. It stays empty until initData()
     * has run, and readers see whatever earlier calls have appended.
     */
    public static ArrayList<VideoInfo> videos=new ArrayList<>();
    /**
     * This must run before the list is read. It is an instance method even though it only fills
     * the static field.
     */
    public  void initData() {
        VideoInfo v0 = new VideoInfo();
        v0.setDescription("#街坊 #颜值打分 给自己颜值打100分的女生集合");
        v0.setNickname("晴空万里");
        // Publish times are stored as ready display text, not timestamps, so no date parsing or
        // formatting applies to them.
        v0.setPublishTime("1天前");
        v0.setLikeStatus(true);
        v0.setLikeNum(226823);
        // setCommentNum runs twice for each entry and the later call wins, so v0 ends with a
        // comment count of 5, not 3480.
        v0.setCommentNum(3480);
        v0.setTotalShowNum(4252);
        v0.setCommentNum(5);
        v0.setVideoUrl("https://v-cdn.zjol.com.cn/280443.mp4");
        v0.setCoverUrl("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1676389446,2669373466&fm=26&gp=0.jpg");
        videos.add(v0);

        VideoInfo v1 = new VideoInfo();
        v1.setDescription("直通现场新闻，直击社会热点，深入事件背后，探寻事实真相");
        v1.setNickname("山高水长");
        v1.setPublishTime("4天前");
        v1.setLikeStatus(true);
        v1.setLikeNum(32432);
        v1.setCommentNum(3123);
        v1.setTotalShowNum(321);
        // The same pattern applies here: v1 ends with 10 comments.
        v1.setCommentNum(10);
        v1.setVideoUrl("https://v-cdn.zjol.com.cn/276982.mp4");
        v1.setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597490137508&di=f6dce9fe9b62571f3e1bd868a95412aa&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201711%2F05%2F20171105132408_vSh3N.jpeg");
        videos.add(v1);

        VideoInfo v2 = new VideoInfo();
        v2.setDescription("科比生涯霸气庆祝动作，最后动作诠释了一生荣耀 #科比 @路人王篮球 ");
        // From v1 on, every entry has the same nickname, like count 32432 and view count 321; only
        // the description, publish time, comment count and URLs differ.
        v2.setNickname("山高水长");
        v2.setPublishTime("5天前");
        v2.setLikeStatus(true);
        v2.setLikeNum(32432);
        v2.setCommentNum(3123);
        v2.setTotalShowNum(321);
        // v2 through v7 all end with 22 comments.
        v2.setCommentNum(22);
        v2.setVideoUrl("https://v-cdn.zjol.com.cn/276984.mp4");
        v2.setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597490137507&di=1d229abbeeb851754c9b13ef456ae522&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201607%2F29%2F20160729214843_SGiLu.thumb.700_0.jpeg");
        videos.add(v2);

        VideoInfo v3 = new VideoInfo();
        v3.setDescription("美好的一天，从发现美开始 #莉莉柯林斯 ");
        v3.setNickname("山高水长");
        v3.setPublishTime("11天前");
        v3.setLikeStatus(true);
        v3.setLikeNum(32432);
        v3.setCommentNum(3123);
        v3.setTotalShowNum(321);
        v3.setCommentNum(22);
        v3.setVideoUrl("https://v-cdn.zjol.com.cn/276985.mp4");
        v3.setCoverUrl("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3761033107,4185202396&fm=26&gp=0.jpg");
        videos.add(v3);

        VideoInfo v4 = new VideoInfo();
        v4.setDescription("有梦就去追吧，我说到做到。 #网球  #网球小威 ");
        v4.setNickname("山高水长");
        v4.setPublishTime("12天前");
        // Every entry is created with like status true.
        v4.setLikeStatus(true);
        v4.setLikeNum(32432);
        v4.setCommentNum(3123);
        v4.setTotalShowNum(321);
        v4.setCommentNum(22);
        // v4 uses the same video URL as v3, so both entries play the same clip behind different
        // covers.
        v4.setVideoUrl("https://v-cdn.zjol.com.cn/276985.mp4");
        v4.setCoverUrl("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2751405407,2033340529&fm=26&gp=0.jpg");
        videos.add(v4);

        VideoInfo v5 = new VideoInfo();
        v5.setDescription("能力越大，责任越大，英雄可能会迟到，但永远不会缺席  #蜘蛛侠 ");
        v5.setNickname("山高水长");
        v5.setPublishTime("12天前");
        v5.setLikeStatus(true);
        v5.setLikeNum(32432);
        v5.setCommentNum(3123);
        v5.setTotalShowNum(321);
        v5.setCommentNum(22);
        // v5 through v7 load their videos over plain http rather than https.
        v5.setVideoUrl("http://vfx.mtime.cn/Video/2019/03/19/mp4/190319222227698228.mp4");
        v5.setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597490137505&di=ab2a46ba6099a243ce6429ebc70fd91d&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn02%2F179%2Fw640h1139%2F20180720%2F7f04-hfnsvzc1448668.jpg");
        videos.add(v5);

        VideoInfo v6 = new VideoInfo();
        v6.setDescription("真的拍不出来你的神颜！现场看大屏帅疯！#陈情令南京演唱会 #王一博 😭");
        v6.setNickname("山高水长");
        v6.setPublishTime("15天前");
        v6.setLikeStatus(true);
        v6.setLikeNum(32432);
        v6.setCommentNum(3123);
        v6.setTotalShowNum(321);
        v6.setCommentNum(22);
        v6.setVideoUrl("http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4");
        v6.setCoverUrl(
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597490137463&di=01dad9bdfcaa0d877d0b1eaf1651199a&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201609%2F25%2F20160925072639_WNYLH.thumb.700_0.jpeg");

        // Unlike the other entries, the cover URL is passed on its own line here; the value is set
        // the same way.
        videos.add(v6);

        VideoInfo v7 = new VideoInfo();
        v7.setDescription("逆序只是想告诉大家，学了舞蹈的她气质开了挂！");
        v7.setNickname("山高水长");
        v7.setPublishTime("15天前");
        v7.setLikeStatus(true);
        v7.setLikeNum(32432);
        v7.setCommentNum(3123);
        v7.setTotalShowNum(321);
        v7.setCommentNum(22);
        v7.setVideoUrl("http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4");
        v7.setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597490137463&di=f74650a1250446d5c7af509bdbf36b2a&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201810%2F15%2F20181015234924_oliev.thumb.700_0.jpeg");
        videos.add(v7);

        // The second pass adds the same object references, not copies. Entry 8 is v0 again, so
        // changing a field on it also changes entry 0, and the final order is v0 to v7 followed by
        // v0 to v7.
        videos.add(v0);
        videos.add(v1);
        videos.add(v2);
        videos.add(v3);
        videos.add(v4);
        videos.add(v5);
        videos.add(v6);
        // After this line one call has added 16 entries, and a second call would bring the list to
        // 32.
        videos.add(v7);
    }
}
