/*
 * Adapts a TTNativeExpressAd to the AdCallback base. bindListeners installs an express interaction
 * listener that routes click, show and render results through static notify helpers to the base
 * record methods. Render results arrive only through that listener, so it must be in place before
 * renderAd runs. renderAd binds dislike handling and then starts the SDK render.
 * ADControl.useDislikeDialog chooses between a custom DislikeDialog and the SDK's own dislike
 * callback. On each dislike outcome the container is emptied, the root view is detached if it is
 * attached, and recordDislike receives a "[number,flag,text]" string.
 */
package ad.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.helper.ADControl;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.base.AdCallback;

import ui.dialog.DislikeDialog;

public class TtExpressAd extends AdCallback<TTNativeExpressAd> {

    /**
     * 缓存有效时长
     */
    public static long cacheDuration = 60 * 60 * 1000;

    public TtExpressAd(ADConfig.Ad adConfig, TTNativeExpressAd ad) {
        super(adConfig, ad);
    }

    @Override
    public long getCacheDuration() {
        return cacheDuration;
    }

    @Override
    public View getAdView() {
        // The displayed view is the SDK's express view, not the ad object that the base holds.
        return ad.getExpressAdView();
    }

    /*
     * 绑定自定义dislike
     * */
    public final void bindDislike() {
        // Both branches need getActivity() to return the activity that hosts the dialog or the
        // SDK's dislike UI.
        if (ADControl.useDislikeDialog){
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), this.ad.getDislikeInfo()){
                @Override
                public void showFallback() {
                    if(TtExpressAd.this.getContainer() != null){
                        TtExpressAd.this.getContainer().removeAllViews();
                    }
                    if(TtExpressAd.this.isAttached()){
                        // A failed detach is caught and ignored, so the dislike is still recorded.
                        try{
                            ViewParent parent = TtExpressAd.this.getRootView().getParent();
                            if(parent != null && parent instanceof ViewGroup){
                                ((ViewGroup)parent).removeView(TtExpressAd.this.getRootView());
                            }
                        }catch (Throwable ignored){
                        }
                    }
                    // The message is always "[0,true,FORCE_CANCEL]".
                    notifyForceCancel(TtExpressAd.this, String.format("[%d,%b,%s]", 0, true, "FORCE_CANCEL"));
                }
            };
            dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    if(getContainer() != null){
                        getContainer().removeAllViews();
                    }
                    if(isAttached()){
                        try{
                            ViewParent parent = getRootView().getParent();
                            if(parent != null && parent instanceof ViewGroup){
                                ((ViewGroup)parent).removeView(getRootView());
                            }
                        }catch (Throwable ignored){
                        }
                    }
                    // The message is built from the chosen word's name: a word named "spam" gives
                    // "[1,true,spam]".
                    notifyFilterWordSelected(TtExpressAd.this, String.format("[%d,%b,%s]", 1, true, filterWord.getName()));
                }
            });
            // The dialog is handed to the SDK, which shows it; this class never shows it directly.
            this.ad.setDislikeDialog(dislikeDialog);
        }else {
            // The SDK-driven path is used when useDislikeDialog is false; cleanup matches the
            // custom dialog.
            this.ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if(getContainer() != null){
                        getContainer().removeAllViews();
                    }
                    if(isAttached()){
                        try{
                            ViewParent parent = getRootView().getParent();
                            if(parent != null && parent instanceof ViewGroup){
                                ((ViewGroup)parent).removeView(getRootView());
                            }
                        }catch (Throwable ignored){
                        }
                    }
                    // The SDK's values pass through unchanged: i=2, b=false and s="reason" give
                    // "[2,false,reason]".
                    notifyDislikeSelected(TtExpressAd.this, String.format("[%d,%b,%s]", i, b, s));
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
    }


    /*
     * 绑定事件监听器
     * */
    public final void bindExpressListener() {
        // Replaces any listener set before; the view and type arguments are ignored for clicks and
        // shows.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                notifyClicked(TtExpressAd.this);
            }

            @Override
            public void onAdShow(View view, int type) {
                notifyShow(TtExpressAd.this);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The SDK reports (msg, code), but recordRenderFail takes (code, msg), so the
                // arguments are swapped here.
                notifyRenderFail(TtExpressAd.this, code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view and the float size reported by the SDK are recorded as they
                // arrive.
                notifyRenderSuccess(TtExpressAd.this, view, width, height);
            }
        });
    }

    @Override
    public void bindListeners() {
        bindExpressListener();
    }

    @Override
    public void destroyAd() {
        // The SDK ad is destroyed before base state is released.
        ad.destroy();
        releaseAd();
    }

    @Override
    public void renderAd() {
        // Dislike handling is bound again on every render call, before render starts.
        bindDislike();
        ad.render();
    }


    /**
     * Static helpers that route SDK events to record methods; the three dislike helpers below all
     * call recordDislike and differ only in the message they receive.
     */
    public static void notifyClicked(TtExpressAd ad) {
        ad.recordClick();
    }

    public static void notifyShow(TtExpressAd ad){
        ad.recordShow();
    }

    public static void notifyRenderFail(TtExpressAd ad, int code, String msg){
        ad.recordRenderFail(code, msg);
    }

    public static void notifyRenderSuccess(TtExpressAd ad, View adView, float width, float height){
        ad.recordRenderSuccess(adView, width, height);
    }

    public static void notifyForceCancel(TtExpressAd ad, String msg){
        ad.recordDislike(msg);
    }

    public static void notifyFilterWordSelected(TtExpressAd ad, String msg){
        ad.recordDislike(msg);
    }

    public static void notifyDislikeSelected(TtExpressAd ad, String msg) {
        ad.recordDislike(msg);
    }

}
