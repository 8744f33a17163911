package com.zy.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.by.zhangying.adhelper.AdManager;

import java.util.Comparator;

import listener.AdListener2;

/** Scrolling root of a page built from ZYGridLayouts. */
public class ZYScrollView extends ScrollView {
    /** False only inside the IDE's layout preview (layoutlib), where no ads or real sizes exist. */
    public static final boolean isNotLayoutlibThread = !isLayoutlib();

    /** Order of the children of a parent-ordered grid: by their order value, ascending. */
    public static final Comparator<View> orderComparator = Comparator.comparingInt(
            v -> v instanceof ZYGridLayout ? ((ZYGridLayout) v).getOrderValue() : 0);

    /** Shows the ads of grids marked isAD: ad type 1 as an info-flow ad, type 2 as a left-image one. */
    public interface ADShowBridge {
        void showAd(String adIdCopy, String adId, Activity activity, ViewGroup container, AdListener2 listener);

        void showAlternateAd(String adIdCopy, String adId, Activity activity, ViewGroup container, AdListener2 listener);
    }

    private static final ADShowBridge adShowBridge = new ADShowBridge() {
        @Override
        public void showAd(String adIdCopy, String adId, Activity activity, ViewGroup container, AdListener2 listener) {
            AdManager.getInstance().showInfoNamed(activity, container, 0, adId, listener);
        }

        @Override
        public void showAlternateAd(String adIdCopy, String adId, Activity activity, ViewGroup container, AdListener2 listener) {
            AdManager.getInstance().showLinfoNamed(activity, container, 0, adId, listener);
        }
    };

    public static ADShowBridge getADShowBridge() {
        return adShowBridge;
    }

    private static boolean isLayoutlib() {
        try {
            Class.forName("com.android.layoutlib.bridge.Bridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public ZYScrollView(Context context) {
        super(context);
    }

    public ZYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
