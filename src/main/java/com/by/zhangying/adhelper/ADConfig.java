/*
 * Holds the settings for one ad request and chooses which of four provider ID sets serves it.
 * getShowType asks ADControl for a show order and an ad count on first use. getId then maps show
 * type 1 to 4 onto resolveCinKey, resolveTinId, resolveKinId or resolveDisplayId and caches the
 * result in mId. Each resolver tries a per-type slot in an AD array first, then the provider's
 * module settings when its switch is on, then a per-type AD field, then a short literal. After a
 * failed show, createAnother copies the identity fields into a fresh config with the next show
 * order, and reset clears cached choices only after markComplete.
 */
package com.by.zhangying.adhelper;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.ADControl;

import java.util.Objects;

import util.LogUtil;

/**
 * 广告-配置类
 */
public class ADConfig {

    /**
     * -1 means no show type is chosen yet; getShowType fills it on first call, and reset puts it
     * back to -1 only after markComplete.
     */
    public int mShowType = -1; // 每次新对象的展示形式
    /**
     * Starts at 1; createAnother adds one to it, and shouldRetry passes it to
     * ADControl.hasShowOrderAt.
     */
    public int mShowRetry = 1; // 第几次尝试
    /**
     * Set by markComplete; reset only clears mShowType, mId and mAdIndex when this is true.
     */
    public boolean mComplete; // 是否已执行设置完成

    public Ad mAD = Ad.UNKNOWN; // 设置广告类型
    public PageType mPageType = PageType.UNKNOWN; // 页面类型
    public String mModuleId; // 模块ID
    public String mADId; // 页面广告ID
    /**
     * Only affects the link ID when mPageType is LIST.
     */
    public int mPosition; // 列表页面点击位置

    public String mSecondaryIdentifier; // 二级标识(对于同一个广告ID来说)
    /**
     * Bit mask tested by hasFlag.
     */
    public int mFlags; // 标记位
    /**
     * Built and cached by getLinkAdId; the setters never clear it, so set the ID parts before the
     * first call.
     */
    public String mLinkADId; // 广告唯一标识, 由 adId、二级标识和列表位置组成
    /**
     * Cached by getId; holds the literal "null" when the show type maps to no resolver.
     */
    public String mId; // 第三方广告ID
    /**
     * Stays null until getShowType runs; createAnother stores it as zero or negative in the copy.
     */
    public Long mAdIndex; // 广告索引
    // 9位长度
    public static int idLengthOne = 9;
    // 16位长度
    public static int idLengthTwo = 16;
    // 5位长度
    public static int idLengthThree = 5;
    /**
     * idLengthFour is both the minimum accepted length for show type 4 and the threshold at which
     * resolveDisplayId swaps to the spare ID. These lengths are static and not final, so a change
     * affects every config.
     */
    public static int idLengthFour = 5;

    public static Builder builder() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained; Builder.setFlags wraps it.
     */
    public void setFlags(int flags) {
        mFlags = flags;
    }

    public ADConfig setModuleId(String moduleId) {
        mModuleId = moduleId;
        return this;
    }

    public ADConfig setPageType(PageType pageType) {
        mPageType = pageType;
        return this;
    }

    public ADConfig setPosition(int position) {
        this.mPosition = position;
        return this;
    }

    /**
     * 广告配置重置
     */
    public void reset() {
        // The retry count always resets, while the cached show type, ID and index clear only for a
        // completed config. mLinkADId is never cleared here.
        mShowRetry = 1;
        if (mComplete) {
            mShowType = -1;
            mId = null;
            mAdIndex = null;
            mComplete = false;
        }
    }

    public ADConfig setSecondaryIdentifier(String secondaryIdentifier) {
        mSecondaryIdentifier = secondaryIdentifier;
        return this;
    }

    public Ad getAd() {
        return mAD;
    }

    public String getAdId() {
        return mADId;
    }

    public Long getAdIndex() {
        return mAdIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ADConfig adConfig = (ADConfig) o;
        // Compares only the six identity fields; flags, show state and cached IDs are ignored.
        // This lets a config and its createAnother copy compare equal.
        return mPosition == adConfig.mPosition && mAD == adConfig.mAD &&
                mPageType == adConfig.mPageType && Objects.equals(mModuleId, adConfig.mModuleId)
                && Objects.equals(mADId, adConfig.mADId) &&
                Objects.equals(mSecondaryIdentifier, adConfig.mSecondaryIdentifier);
    }

    /**
     * @return 按广告类型取得的 cin 广告ID
     */
    public final String resolveCinKey() {
        String result = null;
        // UNKNOWN and COOPEN match no case here, so result stays null for them.
        switch (getAd()) {
            case INFO:
                result = AD.csjIds[AD.infoIndex];
                break;
            case LINFO:
                result = AD.csjIds[AD.infoLeftIndex];
                break;
            case SCREEN:
                result = AD.csjIds[AD.screenIndex];
                break;
            case VIDEO:
                result = AD.csjIds[AD.videoIndex];
                break;
            case BANNER:
                result = AD.csjIds[AD.bannerIndex];
                break;
        }
        // A non-empty array slot wins over every other source.
        if (LogUtil.isNotEmpty(result))
            return result;
        String cin = "cin";
        // With the module switch on, the method always returns inside this block. COOPEN uses the
        // open ID, a DIALOG_EXIT page uses the exit ID, and anything else uses the module map
        // keyed by mADId or "cin". The per-type fields below are then never reached.
        if (AD.csjModulesOn) {
            if (getAd() == Ad.COOPEN)
                return AD.csjOpen;
            else if (getPageType() == PageType.DIALOG_EXIT)
                return AD.csjExit;
            else {
                String mapId = AD.csjModules.get(mADId);
                return !LogUtil.isEmpty(mapId) ? mapId : cin;
            }
        }
        // Last stage when the module switch is off. UNKNOWN matches no case and gets "cin".
        switch (getAd()) {
            case INFO:
                return AD.csjInfo;
            case LINFO:
                return AD.csjInfoLeft;
            case SCREEN:
                return AD.csjLscr;
            case VIDEO:
                return AD.csjVideo;
            case BANNER:
                return AD.csjBan;
            case COOPEN:
                return AD.csjOpen;
        }
        return cin;
    }

    /*
     在特定模式下，hin 广告ID达到一定长度时改用按广告类型配置的ID
     */
    public final String resolveDisplayId() {
        // In test mode a resolved hin ID of at least idLengthFour (5) characters is swapped for
        // the spare ID. For example, a six-character ID is swapped, but the three-character
        // fallback "hin" is returned unchanged.
        String hinId = resolveHinId();
        if (AD.isHwTestMode() && hinId.length() >= idLengthFour) {
            return getTypeKey();
        }
        return hinId;
    }

    /**
     * @return 按广告类型取得的 hin 广告ID
     */
    public final String resolveHinId() {
        String result = null;
        // Same three-stage lookup as resolveCinKey, over the hw arrays, module map and fields,
        // with "hin" as the last resort.
        switch (getAd()) {
            case INFO:
                result = AD.hwIds[AD.infoIndex];
                break;
            case BANNER:
                result = AD.hwIds[AD.bannerIndex];
                break;
            case VIDEO:
                result = AD.hwIds[AD.videoIndex];
                break;
            case LINFO:
                result = AD.hwIds[AD.infoLeftIndex];
                break;
            case SCREEN:
                result = AD.hwIds[AD.screenIndex];
                break;
        }
        if (LogUtil.isNotEmpty(result)) {
            return result;
        }
        String hin = "hin";
        if (AD.hwModulesOn) {
            if (getAd() == Ad.COOPEN)
                return AD.hwOpen;
            else if (getPageType() == PageType.DIALOG_EXIT)
                return AD.hwExit;
            else {
                String mapId = AD.hwModules.get(mADId);
                return !LogUtil.isEmpty(mapId) ? mapId : hin;
            }
        }
        switch (mAD) {
            case INFO:
                return AD.hwInfo;
            case VIDEO:
                return AD.hwVideo;
            case BANNER:
                return AD.hwBan;
            case LINFO:
                return AD.hwInfoLeft;
            case SCREEN:
                return AD.hwLscr;
            case COOPEN:
                return AD.hwOpen;
        }
        return hin;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares; keep the two lists in step.
        return Objects.hash(mAD, mPageType, mModuleId, mADId, mPosition, mSecondaryIdentifier);
    }

    public final String getTypeKey() {
        // Spare IDs used by resolveDisplayId; UNKNOWN falls through to "hin".
        switch (mAD) {
            case INFO:
                return AD.spareInfo;
            case VIDEO:
                return AD.spareVideo;
            case BANNER:
                return AD.spareBan;
            case LINFO:
                return AD.spareInfoLeft;
            case SCREEN:
                return AD.spareLscr;
            case COOPEN:
                return AD.spareOpen;
        }
        return "hin";
    }

    public String getId() {
        // Resolved once and cached. getShowType may first call ADControl, and the cache stays
        // until a completed config is reset.
        if (mId == null) {
            switch (getShowType()) {
                case 1:
                    mId = resolveCinKey();
                    break;
                case 2:
                    mId = resolveTinId();
                    break;
                case 3:
                    mId = resolveKinId();
                    break;
                case 4:
                    mId = resolveDisplayId();
                    break;
            }
            // A show type outside 1 to 4, such as 0, leaves mId null. Storing "null" keeps later
            // length checks from throwing on a null string.
            if (mId == null)
                mId = "null";
            LogUtil.logInfo("ADConfig", "getId " + mLinkADId + " " + mId);
        }
        return mId;
    }


    /**
     * @return 获取数字形式的广告id，无法解析时为0
     */
    public long getIdAsLong() {
        try {
            // Long.valueOf throws NumberFormatException on text that is not a number. For example,
            // "123" gives 123, while "null" gives 0.
            return Long.valueOf(getId());
        } catch (Exception e) {
            return 0;
        }
    }

    public final String resolveKinId() {
        // Same three-stage lookup over the ks arrays, module map and fields, with "kin" as the
        // last resort.
        String result = null;
        switch (getAd()) {
            case INFO:
                result = AD.ksIds[AD.infoIndex];
                break;
            case VIDEO:
                result = AD.ksIds[AD.videoIndex];
                break;
            case BANNER:
                result = AD.ksIds[AD.bannerIndex];
                break;
            case SCREEN:
                result = AD.ksIds[AD.screenIndex];
                break;
            case LINFO:
                result = AD.ksIds[AD.infoLeftIndex];
                break;
        }
        if (LogUtil.isNotEmpty(result)) {
            return result;
        }
        String kin = "kin";
        if (AD.ksModulesOn) {
            if (getAd() == Ad.COOPEN)
                return AD.ksOpen;
            else if (getPageType() == PageType.DIALOG_EXIT)
                return AD.ksExit;
            else {
                String mapId = AD.ksModules.get(mADId);
                return !LogUtil.isEmpty(mapId) ? mapId : kin;
            }
        }
        switch (mAD) {
            case INFO:
                return AD.ksInfo;
            case BANNER:
                return AD.ksBan;
            case VIDEO:
                return AD.ksVideo;
            case LINFO:
                return AD.ksInfoLeft;
            case SCREEN:
                return AD.ksLscr;
            case COOPEN:
                return AD.ksOpen;
        }
        return kin;
    }

    public String getLinkAdId() {
        if (mLinkADId == null) {
            // An empty mADId always gives "", whatever the other fields are.
            if (LogUtil.isEmpty(mADId)) {
                mLinkADId = "";
            } else {
                // For example, with mADId "home", secondary "top", page LIST and position 3, the
                // result is "home$top"; the LIST step below then adds "$3" to give "home$top$3".
                mLinkADId = LogUtil.isEmpty(mSecondaryIdentifier) ? mADId : String.format(
                        "%s$%s", mADId, mSecondaryIdentifier);
                if (mPageType == PageType.LIST)
                    mLinkADId = String.format("%s$%d", mLinkADId, mPosition);
            }
            LogUtil.logInfo("ADConfig", "getLinkADId " + mADId + " --> " + mLinkADId);
        }
        return mLinkADId;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public PageType getPageType() {
        return mPageType;
    }

    public int getShowType() {
        // The ad count is recorded before the show order is chosen, and both run only while
        // mShowType is -1. createAnother sets mShowType itself, so a copy reaches these calls only
        // if that value is -1.
        if (mShowType == -1) {
            this.mAdIndex = ADControl.nextAdCount(mAD);
            mShowType = ADControl.firstShowOrderItem(mAD);
        }
        return mShowType;
    }

    public String describeShowType() {
        String result = "N/A";
        // Short labels for show types 0 to 4; any other value is printed as its number.
        switch (getShowType()) {
            case -1:
                result = "N/A";
                break;
            case 3:
                result = "快";
                break;
            case 4:
                result = "华";
                break;
            case 0:
                result = "NONE";
                break;
            case 1:
                result = "穿";
                break;
            case 2:
                result = "腾";
                break;
            default:
                result = String.valueOf(getShowType());
                break;
        }
        return result;
    }

    public final String resolveTinId() {
        // Same three-stage lookup over the tx arrays, module map and fields, with "tin" as the
        // last resort.
        String result = null;
        switch (getAd()) {
            case INFO:
                result = AD.txIds[AD.infoIndex];
                break;
            case BANNER:
                result = AD.txIds[AD.bannerIndex];
                break;
            case VIDEO:
                result = AD.txIds[AD.videoIndex];
                break;
            case SCREEN:
                result = AD.txIds[AD.screenIndex];
                break;
            case LINFO:
                result = AD.txIds[AD.infoLeftIndex];
                break;
        }
        if (LogUtil.isNotEmpty(result)) {
            return result;
        }
        String tin = "tin";
        if (AD.txModulesOn) {
            if (getAd() == Ad.COOPEN)
                return AD.txOpen;
            else if (getPageType() == PageType.DIALOG_EXIT)
                return AD.txExit;
            else {
                String mapId = AD.txModules.get(mADId);
                return !LogUtil.isEmpty(mapId) ? mapId : tin;
            }
        }
        switch (mAD) {
            case INFO:
                return AD.txInfo;
            case BANNER:
                return AD.txBan;
            case VIDEO:
                return AD.txVideo;
            case LINFO:
                return AD.txInfoLeft;
            case SCREEN:
                return AD.txLscr;
            case COOPEN:
                return AD.txOpen;
        }
        return tin;
    }

    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set. For example, with mFlags 0b0110, flag 0b0010 is
        // true and flag 0b0011 is false, and flag 0 is always true.
        return (mFlags & flag) == flag;
    }

    /**
     * @return 判断ID长度是否有效
     */
    public boolean isIdLengthValid() {
        // getId runs first and may fix the show type, which the switch below then reads from the
        // cache.
        String adId = getId();
        switch (getShowType()) {
            case 3:
                // Show types 3 and 4 need a minimum length, while 1 and 2 need an exact one. For
                // example, the literal "null" has 4 characters and fails every case.
                return adId.length() >= idLengthThree;
            case 1:
                return adId.length() == idLengthOne;
            case 2:
                return adId.length() == idLengthTwo;
            case 4:
                return adId.length() >= idLengthFour;
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints the raw fields and triggers no lazy resolution, so unresolved values appear as -1
        // or null.
        return "ADConfig{" +
                "mShowType=" + mShowType +
                ", mShowRetry=" + mShowRetry +
                ", mComplete=" + mComplete +
                ", mAD=" + mAD +
                ", mPageType=" + mPageType +
                ", mModuleId='" + mModuleId + '\'' +
                ", mADId='" + mADId + '\'' +
                ", mPosition=" + mPosition +
                ", mSecondaryIdentifier='" + mSecondaryIdentifier + '\'' +
                ", mFlags=" + mFlags +
                ", mLinkADId='" + mLinkADId + '\'' +
                ", mId='" + mId + '\'' +
                ", mAdIndex=" + mAdIndex +
                '}';
    }

    /**
     * @return 展示类型是否为1（穿）
     */
    public boolean isShowTypeOne() {
        // May trigger the first-time ADControl calls in getShowType.
        return getShowType() == 1;
    }

    /**
     * @return 是否还可以再次尝试
     */
    public boolean shouldRetry() {
        // Passes the current attempt number.
        return ADControl.hasShowOrderAt(mShowRetry);
    }

    /**
     * @return 创建一个新的 ADConfig
     */
    public ADConfig createAnother() {
        // The copy starts with mComplete false and mId null, so getId resolves afresh for the new
        // show type.
        ADConfig newAnother = new ADConfig();
        newAnother.mShowType = ADControl.nextShowOrderAfter(mShowType);
        newAnother.mShowRetry = mShowRetry + 1;
        newAnother.mAD = mAD;
        newAnother.mPageType = mPageType;
        newAnother.mModuleId = mModuleId;
        newAnother.mADId = mADId;
        newAnother.mPosition = mPosition;
        newAnother.mSecondaryIdentifier = mSecondaryIdentifier;
        newAnother.mFlags = mFlags;
        // Copies the cached link ID as it stands, which may still be null.
        newAnother.mLinkADId = mLinkADId;
        // Marks the copy's index as nonpositive. For example, 7 becomes -7, 0 or -3 stay as they
        // are, and null becomes 0.
        if (mAdIndex != null) {
            if (mAdIndex > 0)
                newAnother.mAdIndex = -mAdIndex;
            else
                newAnother.mAdIndex = mAdIndex;
        } else {
            newAnother.mAdIndex = 0L;
        }
        LogUtil.logInfo("ADConfig", "newAnother " + mLinkADId + " self: " + this);
        LogUtil.logInfo("ADConfig", "newAnother " + mLinkADId + " another: " + newAnother);
        return newAnother;
    }

    public ADConfig setAd(Ad ad) {
        // Does not clear a cached mId or mLinkADId.
        mAD = ad;
        return this;
    }

    public ADConfig setAdId(String adId) {
        mADId = adId;
        return this;
    }

    /**
     * 此时广告设置完成
     */
    public void markComplete() {
        // Lets the next reset clear the cached show type, ID and index.
        this.mComplete = true;
    }

    public enum Ad {
        /**
         * UNKNOWN matches no per-type case in the resolvers, so it gets their literal fallback,
         * except when a module switch is on.
         */
        UNKNOWN, INFO, LINFO, BANNER, VIDEO, SCREEN, COOPEN
    }

    public enum PageType {
        /**
         * LIST adds the position to the link ID; DIALOG_EXIT selects the exit ID when a module
         * switch is on.
         */
        UNKNOWN, NORMAL, DIALOG, DIALOG_EXIT, LIST
    }

    /**
     * 内部静态类，ADConfig的构造器
     */
    public static class Builder {

        /**
         * build returns this same instance, so builder calls made after build still change that
         * config.
         */
        public ADConfig config;

        public Builder() {
            config = new ADConfig();
        }

        public ADConfig build() {
            return config;
        }

        /**
         * @param adId 设置ID
         * @return Builder
         */
        public Builder setAdId(String adId) {
            config.setAdId(adId);
            return this;
        }

        public Builder setFlags(int flags) {
            config.setFlags(flags);
            return this;
        }

        public Builder setModuleId(String moduleId) {
            config.setModuleId(moduleId);
            return this;
        }

        /**
         * @param pageType PageType
         * @param position 列表中的位置
         * @return Builder
         */
        public Builder setPageTypeAndPosition(PageType pageType, int position) {
            // Both values go on the same config through the chained setters.
            config.setPageType(pageType).setPosition(position);
            return this;
        }

        public Builder setSecondaryIdentifier(String secondaryIdentifier) {
            config.setSecondaryIdentifier(secondaryIdentifier);
            return this;
        }
    }
}
