package callback;

import com.by.zhangying.adhelper.activity.AgreementActivity;
import com.by.zhangying.adhelper.activity.PerManageActivity;
import com.by.zhangying.adhelper.activity.PermissionListActivity;
import com.by.zhangying.adhelper.activity.PersonalInformationActivity;
import com.by.zhangying.adhelper.activity.PersonalInformationInfoActivity;
import com.by.zhangying.adhelper.activity.ZyBaseModeActivity;
import com.by.zhangying.adhelper.activity.impl.IZyPerManagerActivity;

/**
 * Routes the consent pages to their activities. An app overrides a page to show its own screen.
 */
public interface PerManageProvider {
    /** The privacy management screen. */
    default Class<? extends IZyPerManagerActivity> getLayoutId() {
        return PerManageActivity.class;
    }

    default Class<?> getPrivacyActivity() {
        return getLayoutId();
    }

    default Class<?> getAgreementActivity() {
        return AgreementActivity.class;
    }

    /** The permission list that PermissionListActivity.start fills before AD.openThirdPage. */
    default Class<?> getThirdPartyActivity() {
        return PermissionListActivity.class;
    }

    /** Answers full or base mode in the result's intent_mode. */
    default Class<?> getApproveActivity() {
        return ZyBaseModeActivity.class;
    }

    default Class<?> getPersonalInfoActivity() {
        return PersonalInformationActivity.class;
    }

    default Class<?> getPersonalItemActivity() {
        return PersonalInformationInfoActivity.class;
    }
}
