package app.ads.adapter;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.banner.BannerView;

/**
 * Ad listener for a banner view, holding both the adapter and that view.
 */
public class ViewAdListener extends AdListener {

    private final BannerAdapter adapter;

    private final BannerView view;

    public ViewAdListener(BannerAdapter adapter, BannerView view) {
        this.adapter = adapter;
        this.view = view;
    }

}
