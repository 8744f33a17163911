/*
 * Holds the parsed config as plain fields read through getters: nine Channel fields and nine Ads
 * fields, plus the push-channel map and ZYPer. No constructor or setter writes any field, so
 * values arrive only from a reflective reader such as a JSON parser. Anything that reader leaves
 * out stays null, false or 0.
 */
package com.by.zhangying.adhelper.https.entity;

import java.util.List;
import java.util.Map;

/**
 * The app's config file: app id, per-channel settings and per-channel ad ids for each network,
 * push channels and the agreement texts' replacements.
 */
public class ConfigInfo {
    /**
     * Every getter returns its field as stored, so an entry missing from the config comes back
     * null and callers check it before use.
     */
    private String smd5, appid, dname, rid, sid, ycid, umAuth, umPush;
    private Channel oppo, vivo, xiaomi, other, zytest, huawei, samsung, honor, yyb;
    private Ads opads, vvads, xmads, qtads, ads, hwads, sxads, hnads, yybads;
    /**
     * Keyed by whatever strings the config holds; when the config has none, the map itself is null
     * rather than empty.
     */
    private Map<String, PushChannel> pushChannel;
    private ZYPer zyper;

    public String getSmd5() { return smd5; }
    public String getAppid() { return appid; }
    public String getDname() { return dname; }
    public String getRid() { return rid; }
    public String getSid() { return sid; }
    public String getYcid() { return ycid; }
    public String getUmAuth() { return umAuth; }
    public String getUmPush() { return umPush; }
    public Channel getOppo() { return oppo; }
    public Channel getVivo() { return vivo; }
    public Channel getXiaomi() { return xiaomi; }
    public Channel getOther() { return other; }
    public Channel getZytest() { return zytest; }
    public Channel getHuawei() { return huawei; }
    public Channel getSamsung() { return samsung; }
    public Channel getHonor() { return honor; }
    public Channel getYyb() { return yyb; }
    public Ads getOpads() { return opads; }
    public Ads getVvads() { return vvads; }
    public Ads getXmads() { return xmads; }
    public Ads getQtads() { return qtads; }
    public Ads getAds() { return ads; }
    public Ads getHwads() { return hwads; }
    public Ads getSxads() { return sxads; }
    public Ads getHnads() { return hnads; }
    public Ads getYybads() { return yybads; }
    public Map<String, PushChannel> getPushChannel() { return pushChannel; }
    public ZYPer getZyper() { return zyper; }

    public static class Channel {
        /**
         * Primitive flags and numbers read as false or 0 when the config omits them, so an absent
         * value and an explicit false or 0 look the same.
         */
        private boolean hasCsj, hasTx, hasKs, hasHw;
        private int show, vjump, tencent_sec, jrtt_sec, personal;
        private String video, dpscheme, um, share, shows, ps;
        /**
         * Null when the channel carries no agrt entry; each of its three strings may be null on
         * its own.
         */
        private AgrtDTO agrt;

        public boolean getHasCsj() { return hasCsj; }
        public boolean getHasTx() { return hasTx; }
        public boolean getHasKs() { return hasKs; }
        public boolean getHasHw() { return hasHw; }
        public int getShow() { return show; }
        public int getVjump() { return vjump; }
        public int getTencent_sec() { return tencent_sec; }
        public int getJrtt_sec() { return jrtt_sec; }
        public int getPersonal() { return personal; }
        public String getVideo() { return video; }
        public String getDpscheme() { return dpscheme; }
        public String getUm() { return um; }
        public String getShare() { return share; }
        public String getShows() { return shows; }
        public String getPs() { return ps; }
        public AgrtDTO getAgrt() { return agrt; }

        public static class AgrtDTO {
            private String addr, name, phone;

            public String getAddr() { return addr; }
            public String getName() { return name; }
            public String getPhone() { return phone; }
        }
    }

    public static class Ads {
        /**
         * CName counts a network as present when its getter here returns non-null, and counts none
         * of the four when the whole Ads is null.
         */
        private AdInfo csj, tx, ks, hw;

        public AdInfo getCsj() { return csj; }
        public AdInfo getTx() { return tx; }
        public AdInfo getKs() { return ks; }
        public AdInfo getHw() { return hw; }

        public static class AdInfo {
            private String appid, ban, info, info_left, lscr, video, open, exit;
            /**
             * The eight ids and the modules map are taken as stored; modules is null, not empty,
             * when absent.
             */
            private Map<String, String> modules;

            public String getAppid() { return appid; }
            public String getBan() { return ban; }
            public String getInfo() { return info; }
            public String getInfo_left() { return info_left; }
            public String getLscr() { return lscr; }
            public String getVideo() { return video; }
            public String getOpen() { return open; }
            public String getExit() { return exit; }
            public Map<String, String> getModules() { return modules; }
        }
    }

    public static class PushChannel {
        private String id, key;

        public String getId() { return id; }
        public String getKey() { return key; }
    }

    public static class ZYPer {
        private int v;
        /**
         * Null rather than empty when the config has no channelPers, so callers check it before
         * iterating; each Per may also lack rname or info.
         */
        private List<Per> channelPers;

        public int getV() { return v; }
        public List<Per> getChannelPers() { return channelPers; }

        public static class Per {
            private String rname, info;

            public String getRname() { return rname; }
            public String getInfo() { return info; }
        }
    }
}
