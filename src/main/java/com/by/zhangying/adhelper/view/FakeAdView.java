/*
 * Builds a fake ad card from a layout and replays the ad SDK's express-ad and dislike callbacks on
 * it, so callers can handle it like a real express ad. The constructor inflates the card and wires
 * root and close-icon clicks to whichever listeners have been set. The text can be replaced later
 * by setADConfig or setMessage. render() then reports render success and ad show. Listeners can be
 * set at any time before the events fire, because each click or render reads the current field.
 */
package com.by.zhangying.adhelper.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.ADControl;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Date;

import util.LogUtil;

public class FakeAdView  {
    private ViewHolder mViewHolder;
    /**
     * Taken once from ADControl.generateFakeId() at construction and also printed as FAKE_<id> in
     * the message.
     */
    private long mFakeId;
    private Activity mActivity;

    private TTNativeExpressAd.ExpressAdInteractionListener mExpressAdInteractionListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback;

    public FakeAdView() {
        this(null);
    }

    public FakeAdView(String text) {
        mFakeId = ADControl.generateFakeId();

        // The layout is inflated without a parent, so the root view gets no layout params until
        // the caller adds it from view() to a container.
        View view = LayoutInflater.from(RequestApplication.getContext()).inflate(R.layout.zy_view_fake_ad, null, false);
        mViewHolder = new ViewHolder(view);
        mViewHolder.mRoot.setOnClickListener(view1 -> {
            if (mExpressAdInteractionListener != null) {
                mExpressAdInteractionListener.onAdClicked(mViewHolder.mRoot, 0);
            }
        });
        mViewHolder.mIvClose.setOnClickListener(v -> {
            if (mDislikeInteractionCallback != null) {
                // A tap on the close icon reports a dislike selection at position 0 with the
                // enforce flag set to true.
                mDislikeInteractionCallback.onSelected(0, "", true);
            }
        });
        mViewHolder.mTvMsg.setText(text);
    }

    public long getFakeId() {
        return mFakeId;
    }

    public void render() {
        // Posted so the callbacks run later on the view's message queue, when the measured size
        // may be known. A root not yet measured reports 0 width and height.
        mViewHolder.mRoot.post(() -> {
            if (mExpressAdInteractionListener != null) {
                mExpressAdInteractionListener.onRenderSuccess(mViewHolder.mRoot, mViewHolder.mRoot.getMeasuredWidth(), mViewHolder.mRoot.getMeasuredHeight());
                mExpressAdInteractionListener.onAdShow(mViewHolder.mRoot, 0);
            }
        });
    }

    public void setADConfig(ADConfig adConfig) {
        // Builds a multi-line label: the current time, then FAKE_<id>-<ad name> (for example
        // FAKE_3-BANNER), then the slot value, linked id, show type and config id.
        setMessage(String.format("%s\nFAKE_%d-%s\n广告位[%s %s], %sID[%s]",
                CommonUtils.getDateTimeFormat().format(new Date()),
                getFakeId(),
                adConfig.getAd().name(),
                AD.getAdValue(adConfig.getModuleId(), adConfig.getAdId()),
                adConfig.getLinkAdId(),
                adConfig.describeShowType(),
                adConfig.getId()));
        // Gives each ad kind a minimum text height in dp, converted to pixels, so the card has a
        // size of that kind of ad. Other kinds keep the layout's own minimum.
        switch (adConfig.getAd()) {
            case BANNER:
                mViewHolder.mTvMsg.setMinHeight(LogUtil.ScreenUtils.dpToPx(75.0F));
                break;
            case INFO:
                mViewHolder.mTvMsg.setMinHeight(LogUtil.ScreenUtils.dpToPx(277.5F));
                break;
            case LINFO:
                mViewHolder.mTvMsg.setMinHeight(LogUtil.ScreenUtils.dpToPx(136.0F));
                break;
            default:
                break;
        }
    }

    public void setDislikeCallback(TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        mDislikeInteractionCallback = dislikeInteractionCallback;
    }

    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        mExpressAdInteractionListener = expressAdInteractionListener;
    }

    public void setMessage(String message) {
        mViewHolder.mTvMsg.setText(message);
    }

    public View view() {
        return mViewHolder.mRoot;
    }

    public void destroy() {

    }

    /**
     * Holds the root and its close icon and message text, looked up once by id from the inflated
     * layout.
     */
    public class ViewHolder {
        private View mRoot;
        private TextView mTvMsg;
        private ImageView mIvClose;

        private ViewHolder(View view) {
            this.mRoot = view;
            mIvClose = mRoot.findViewById(R.id.iv_close);
            mTvMsg = mRoot.findViewById(R.id.tv_msg);
        }
    }
}
