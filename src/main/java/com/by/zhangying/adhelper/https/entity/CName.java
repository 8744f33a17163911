package com.by.zhangying.adhelper.https.entity;

/**
 * One channel of the config as the developer screen shows it: whether the config has the channel
 * (c) and ads for each network (ac, at, ak, ah), whether it is the current (s) or the original (o)
 * channel, and which of them the config selection used (ca, aca, ata, aka, aha).
 */
public class CName {
    private final String n;
    private final boolean c, ac, at, ak, ah, s, o;
    private boolean ca, aca, ata, aka, aha;

    public CName(String n, ConfigInfo.Channel channel, ConfigInfo.Ads ads, String um, String cname) {
        this.n = n;
        c = channel != null;
        ac = ads != null && ads.getCsj() != null;
        at = ads != null && ads.getTx() != null;
        ak = ads != null && ads.getKs() != null;
        ah = ads != null && ads.getHw() != null;
        s = n.equals(cname);
        o = n.equals(um);
    }

    public String getN() {
        return n;
    }

    public String getNDisplay() {
        return n.isEmpty() ? "-" : n;
    }

    public boolean isC() {
        return c;
    }

    public boolean isAc() {
        return ac;
    }

    public boolean isAt() {
        return at;
    }

    public boolean isAk() {
        return ak;
    }

    public boolean isAh() {
        return ah;
    }

    public boolean isS() {
        return s;
    }

    public boolean isO() {
        return o;
    }

    public boolean isCa() {
        return ca;
    }

    public void setCa(boolean ca) {
        this.ca = ca;
    }

    public boolean isAca() {
        return aca;
    }

    public void setAca(boolean aca) {
        this.aca = aca;
    }

    public boolean isAta() {
        return ata;
    }

    public void setAta(boolean ata) {
        this.ata = ata;
    }

    public boolean isAka() {
        return aka;
    }

    public void setAka(boolean aka) {
        this.aka = aka;
    }

    public boolean isAha() {
        return aha;
    }

    public void setAha(boolean aha) {
        this.aha = aha;
    }
}
