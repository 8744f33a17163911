package sdk;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.ADControl;

/** The ad SDKs by their show type (1 CSJ, 2 GDT, 3 Kuaishou, 4 Huawei). */
public enum AdSdkType {
    NONE, CSJ, GDT, KS, HW;

    /** The SDK first in the configured show order. */
    public static AdSdkType current() {
        int[] order = ADControl.getUniqueShowOrder();
        int type = order == null || order.length == 0 ? 0 : order[0];
        return type > 0 && type < values().length ? values()[type] : NONE;
    }

    public String getVersionName() {
        switch (this) {
            case CSJ:
                return AD.getTtSdkVersionName();
            case GDT:
                return AD.getIntegrationVersion();
            case KS:
                return AD.getKsSdkVersionName();
            case HW:
                return AD.getKsSdkVersionReflect();
            default:
                return "";
        }
    }
}
