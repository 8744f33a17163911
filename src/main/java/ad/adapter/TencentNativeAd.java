/*
 * Wraps one Tencent unified native ad so that it can be inflated into a view, bound to the SDK,
 * rendered and later torn down. getHolder lazily picks a layout and builds either SimpleAdHolder
 * or ThreeImagesAdHolder. render fills the text views and then calls bindAllViews, which registers
 * clickable, download and image views with the SDK, wires the SDK event callbacks and sizes the
 * media container. The downloadConfirmed flag is shared between the outer object and its holders;
 * it decides whether the real download button or its mirror is shown. onDestroy clears the
 * holder's pattern views before destroying the SDK data.
 */
package ad.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import ui.dialog.DownloadConfirmFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.LogUtil;

import ad.base.AdCallback;

import com.bumptech.glide.request.target.Target;

/***
 * 说明: 腾讯信息流广告区
 */
public class TencentNativeAd extends AdCallback<NativeUnifiedADData> implements DownloadConfirmCallBack {
    /**
     * Candidate layouts for every pattern type except 3; getHolder picks one of them at random.
     */
    @LayoutRes
    public static final int[] layoutIds = new int[]{
            R.layout.zy_tx_native_unified_ad_simple,
            R.layout.zy_tx_native_unified_ad_simple_1,
            R.layout.zy_tx_native_unified_ad_simple_2,
    };
    /**
     * Shared by all instances because it is static, so two ads built back to back never get the
     * same layout; -1 means no layout has been drawn yet, so the first draw is unrestricted.
     */
    public static int lastLayoutIndex = -1;
    /**
     * 3600 × 1000 = 3,600,000 ms, returned by getValidDuration as this ad's lifetime.
     */
    public static long oneHourMillis = 3600 * 1000;
    /**
     * Created lazily by getHolder; onConfirm checks it for null so that confirming before any view
     * exists only sets the flag.
     */
    public NativeAdHolder holder;
    /**
     * Once set to true, nothing shown here resets it to false; when there is no CTA text it keeps
     * the real download button visible instead of the mirror.
     */
    public boolean downloadConfirmed;


    /**
     * Only logs the ad's metadata and extra info for diagnostics; no fields are set beyond what
     * the super constructor stores.
     */
    public TencentNativeAd(ADConfig.Ad ad, NativeUnifiedADData unifiedADData) {
        super(ad, unifiedADData);
        NativeUnifiedADAppMiitInfo miitInfo = nativeAd.getAppMiitInfo();
        LogUtil.logDetail("TencentUnifiedInfoAd",
                "bind miitInfo: " + (miitInfo != null
                        ? new StringBuilder()
                        .append("miit info ")
                        .append("appName ='")
                        .append(miitInfo.getAppName())
                        .append('\'')
                        .append(", authorName='")
                        .append(miitInfo.getAuthorName())
                        .append('\'')
                        .append(", packageSizeBytes=")
                        .append(miitInfo.getPackageSizeBytes())
                        .append(", permissionsUrl='")
                        .append(miitInfo.getPermissionsUrl())
                        .append('\'')
                        .append(", privacyAgreement='")
                        .append(miitInfo.getPrivacyAgreement())
                        .append('\'')
                        .append(", versionName='")
                        .append(miitInfo.getVersionName())
                        .append('\'')
                        .append(", descriptionUrl='")
                        .append(miitInfo.getDescriptionUrl())
                        .append('\'')
                        .append(", icpNumber='")
                        .append(miitInfo.getIcpNumber())
                        .append('\'')
                        .append(", suitableAge='")
                        .append(miitInfo.getSuitableAge())
                        .append('\'')
                        .append('}')
                        .toString()
                        : "miit info is null")
        );
        LogUtil.log("TencentUnifiedInfoAd",
                String.format(Locale.getDefault(),
                        "(pic_width,pic_height) = (%d , %d)",
                        nativeAd.getPictureWidth(), nativeAd.getPictureHeight())
        );

        // The extra-info map is read without a null check, so these lookups rely on the SDK
        // returning a map.
        Map extraInfo = nativeAd.getExtraInfo();
        Object testExtraInfo = extraInfo.get("mp");
        Object requestId = extraInfo.get("request_id");
        Object token = extraInfo.get("token");


        LogUtil.logDetail("TencentUnifiedInfoAd", "eCPMLevel = " + nativeAd.getECPMLevel() + "， ECPM: " + nativeAd.getECPM() + " ,videoDuration = " + nativeAd.getVideoDuration()
                + ", testExtraInfo:" + testExtraInfo + ", token:" + token + ", request_id:" + requestId);
        LogUtil.logDetail("TencentUnifiedInfoAd", "widget_info:" + extraInfo.get("widget_info"));
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getAdPatternType(): " + nativeAd.getAdPatternType());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getIconUrl(): " + nativeAd.getIconUrl());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getTitle(): " + nativeAd.getTitle());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getDesc(): " + nativeAd.getDesc());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getButtonText(): " + nativeAd.getButtonText());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getCTAText(): " + nativeAd.getCTAText());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getPictureWidth(): " + nativeAd.getPictureWidth());
        LogUtil.logDetail("TencentUnifiedInfoAd", "TencentUnifiedInfoAd-getPictureHeight(): " + nativeAd.getPictureHeight());
    }

    /**
     * Null-tolerant because layouts may lack a title or description view, in which case
     * findViewById returned null.
     */
    public static void setTextOrEmpty(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Resets a view by its type: an ImageView loses its bitmap, a TextView gets empty text, and a
     * WebView stops loading and is cleared; any other view type, or null, is left untouched.
     */
    public static void clearView(View view) {
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(null);
            } else if (view instanceof TextView) {
                ((TextView) view).setText("");
            } else if (view instanceof WebView) {
                WebView wv = (WebView) view;
                wv.stopLoading();
                wv.clearView();
            }
        }
    }

    /**
     * The base class presumably compares this against the ad's age when deciding expiry; the value
     * is the fixed one-hour constant.
     */
    @Override
    public long getValidDuration() {
        return oneHourMillis;
    }

    @Override
    public View getAdView() {
        return getHolder().rootView;
    }

    /**
     * Double-checked lock so the holder is inflated at most once per ad. Pattern type 3 gets the
     * three-image template; every other type gets a random simple layout.
     */
    public NativeAdHolder getHolder() {
        if (holder == null) {
            synchronized (this) {
                if (holder == null) {
                    if (getNativeAd().getAdPatternType() != 3) {
                        int index;
                        // pick a layout different from the one used last time
                        do {
                            // Redraws until the index differs from the previous one. Example: last
                            // was 1 and the draws give 1, then 0, so layout 0 is used. With three
                            // layouts the loop ends quickly.
                            index = CommonUtils.getRandom().nextInt(layoutIds.length);
                        } while (lastLayoutIndex == index);

                        NativeUnifiedADData nativeAd = getNativeAd();
                        // Inflated with no parent, so the root view has no layout params until a
                        // caller attaches it.
                        View rootView = LayoutInflater.from(getContext()).inflate(layoutIds[index], null, false);
                        // Only the simple-layout branch updates the shared index; three-image ads
                        // leave it unchanged.
                        lastLayoutIndex = index;
                        holder = new SimpleAdHolder(nativeAd, rootView);
                    } else {
                        NativeUnifiedADData nativeAd = getNativeAd();
                        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.zy_tx_native_unified_three_images_template, null, false);
                        holder = new ThreeImagesAdHolder(nativeAd, rootView);
                    }
                }
            }
        }
        return holder;
    }

    @Override
    public void registerDownloadListener() {
        // The download-confirm listener is installed only when this setting equals 1; otherwise
        // onConfirm is not wired in through this method.
        if (AD.getTencentSec() == 1) {
            nativeAd.setDownloadConfirmListener(DownloadConfirmFactory.create(this));
        }
    }

    @Override
    public void onDestroy() {
        // Clears the pattern-specific views before the SDK data is destroyed. If no holder existed
        // yet, getHolder inflates one here just to clear it.
        getHolder().bindPatternViews();
        nativeAd.destroy();
        releaseResources();
    }

    @Override
    public void onConfirm() {
        // Records the confirmation even when no view exists, so a holder built later shows the
        // real download button during bindAllViews.
        downloadConfirmed = true;
        if (holder != null) {
            holder.showDownloadButton();
        }
    }

    /**
     * Cancelling changes nothing, so the mirror button stays in place.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public boolean isExpired() {
        // Expired either by the base rule or because the SDK reports the ad data as no longer
        // valid.
        return super.isExpired() || !getNativeAd().isValid();
    }

    @Override
    public void refreshLayout() {
        // render binds text and SDK views; the measured size read next is whatever the root last
        // measured, which is 0×0 if it has never been measured.
        getHolder().render();
        updateViewSize(getHolder().rootView,
                getHolder().rootView.getMeasuredWidth(),
                getHolder().rootView.getMeasuredHeight());
    }

    /**
     * Holds every view a layout may contain, looked up by id; any id missing from the chosen
     * layout leaves its field null.
     */
    public abstract class NativeAdHolder {
        public NativeAdContainer adContainer;
        public NativeUnifiedADData nativeAd;
        public View rootView;
        public LinearLayout containerLayout;
        public TextView titleView;
        public TextView descView;
        public Button ctaButton;
        public Button downloadButton;
        public Button downloadMirrorButton;
        public MediaView mediaView;
        public ImageView posterView;
        public ImageView logoView;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView closeView;
        public FrameLayout customContainer;


        public NativeAdHolder(NativeUnifiedADData nativeAd, View rootView) {
            this.nativeAd = nativeAd;
            this.rootView = rootView;

            // The SDK container that bindAdToView attaches to; the other lookups feed
            // collectViews, the button logic and the image binding.
            adContainer = rootView.findViewById(R.id.native_ad_container);
            containerLayout = rootView.findViewById(R.id.ad_container);
            logoView = rootView.findViewById(R.id.img_logo);
            titleView = rootView.findViewById(R.id.text_title);
            closeView = rootView.findViewById(R.id.iv_close);
            descView = rootView.findViewById(R.id.text_desc);
            customContainer = rootView.findViewById(R.id.custom_container);
            mediaView = rootView.findViewById(R.id.gdt_media_view);
            posterView = rootView.findViewById(R.id.img_poster);
            image1 = rootView.findViewById(R.id.img_1);
            image2 = rootView.findViewById(R.id.img_2);
            image3 = rootView.findViewById(R.id.img_3);
            downloadButton = rootView.findViewById(R.id.btn_download);
            downloadMirrorButton = rootView.findViewById(R.id.btn_download_mirror);
            ctaButton = rootView.findViewById(R.id.btn_cta);
        }


        /**
         * The base set makes the content area, the logo and the mirror button clickable, and makes
         * the real download button the download view; subclasses add image views, and an empty
         * image list later selects the video path.
         */
        public void collectViews(List<View> nativeAdViews,
                                 List<View> nativeAdDownloadViews, List<ImageView> imageViews) {
            nativeAdViews.add(containerLayout);
            nativeAdViews.add(logoView);
            nativeAdViews.add(downloadMirrorButton);
            nativeAdDownloadViews.add(downloadButton);
        }

        /**
         * Text is bound first so that titles and icons are present before the SDK binding and the
         * layout sizing in bindAllViews.
         */
        public void render() {
            bindTextViews();
            bindAllViews();
        }

        public final void initVideo() {
            // Auto-play policy 1, starting muted, with a cover image and a progress bar and
            // without user control; the listener only logs each video lifecycle event.
            nativeAd.bindMediaView(mediaView, new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).setNeedCoverImage(true).setNeedProgressBar(true).setEnableUserControl(false).build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoReady");
                }

                @Override
                public void onVideoStart() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoStart:" + nativeAd.getVideoCurrentPosition());
                }

                @Override
                public void onVideoPause() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoPause: ");
                }

                @Override
                public void onVideoStop() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoStop");
                }

                @Override
                public void onVideoCompleted() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoError: ");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoLoaded: ");
                }

                @Override
                public void onVideoClicked() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoClicked");
                }

                @Override
                public void onVideoResume() {
                    LogUtil.log("TencentUnifiedInfoAd", "onVideoResume: ");
                }
            });
        }

        /**
         * Central binding step: collects views, attaches them to the SDK, chooses between images
         * and video, wires events and buttons, then sizes the custom container.
         */
        public void bindAllViews() {
            List<View> nativeAdViews = new ArrayList<>();
            List<View> nativeAdDownloadViews = new ArrayList<>();
            List<ImageView> imageViews = new ArrayList<>();
            collectViews(nativeAdViews, nativeAdDownloadViews, imageViews);
            int left = LogUtil.ScreenUtils.dpToPx(15);
            int bottom = LogUtil.ScreenUtils.dpToPx(18);
            // Layout params of 60×24 dp placed at bottom-start with a 15 dp start margin and an 18
            // dp bottom margin, handed to bindAdToView together with adContainer.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(LogUtil.ScreenUtils.dpToPx(60), LogUtil.ScreenUtils.dpToPx(24));
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.setMarginStart(left);
            params.bottomMargin = bottom;
            nativeAd.bindAdToView(getContext(), adContainer, params, nativeAdViews, nativeAdDownloadViews);

            // Any collected image views are handed to the SDK; with none, only pattern type 2
            // switches the poster off and the media view on for video.
            if (!imageViews.isEmpty()) {
                nativeAd.bindImageViews(imageViews, 0);
            } else {
                int adPatternType = nativeAd.getAdPatternType();
                boolean isVideoAd = adPatternType == 2;
                if (isVideoAd) {
                    posterView.setVisibility(View.GONE);
                    mediaView.setVisibility(View.VISIBLE);
                    initVideo();
                    // Muted again after binding, in addition to the muted auto-play set in
                    // initVideo.
                    nativeAd.setVideoMute(true);
                }
            }

            // Click, error and exposure are forwarded to the outer ad's handlers; a status change
            // refreshes both download button labels, which may also flip downloadConfirmed.
            nativeAd.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADClicked() {
                    LogUtil.log("TencentUnifiedInfoAd", "onADClicked: ");
                    TencentNativeAd.this.handleClick();
                }

                @Override
                public void onADError(AdError adError) {
                    LogUtil.log("TencentUnifiedInfoAd", "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                    TencentNativeAd.this.handleError(adError.getErrorCode(), adError.getErrorMsg());
                }

                @Override
                public void onADExposed() {
                    LogUtil.log("TencentUnifiedInfoAd", "onADExposed: ");
                    TencentNativeAd.this.handleExposure();
                }

                @Override
                public void onADStatusChanged() {
                    LogUtil.log("TencentUnifiedInfoAd", "onADStatusChanged: ");
                    NativeAdHolder.this.setButtonText(new TextView[]{downloadButton, downloadMirrorButton});
                }

            });

            // Closing detaches the ad's views and resets the outer state through cleanupAdViews.
            closeView.setOnClickListener(v -> {
                        cleanupAdViews(v);
                    }
            );

            // Sets the initial labels; this can already mark the download as confirmed before the
            // visibility choice below.
            setButtonText(downloadButton, downloadMirrorButton);

            // The CTA button is bound separately from the other clickable views, through
            // bindCTAViews.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);
            nativeAd.bindCTAViews(clickableViews);
            String ctaText = nativeAd.getCTAText();
            // When CTA text exists, only the CTA button shows and both download buttons are
            // hidden; INVISIBLE rather than GONE keeps their space in the layout.
            if (!TextUtils.isEmpty(ctaText)) {
                ctaButton.setText(ctaText);
                ctaButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.INVISIBLE);
                downloadMirrorButton.setVisibility(View.INVISIBLE);

            } else {
                ctaButton.setVisibility(View.INVISIBLE);

                // Without CTA text exactly one of the two download buttons is visible, chosen by
                // the shared confirmation flag.
                if (downloadConfirmed) {
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadMirrorButton.setVisibility(View.INVISIBLE);
                } else {
                    downloadButton.setVisibility(View.INVISIBLE);
                    downloadMirrorButton.setVisibility(View.VISIBLE);
                }
            }

            nativeAd.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    LogUtil.log("TencentUnifiedInfoAd", "onComplainSuccess ");
                }
            });

            adjustImageHeight();
        }

        /**
         * Empties the outer container and, if view removal is enabled, detaches the current view
         * from its parent, swallowing any error from that. The state reset runs in every case.
         */
        private void cleanupAdViews(View v) {
            if (TencentNativeAd.this.getContainer() != null) {
                TencentNativeAd.this.getContainer().removeAllViews();
            }

            if (TencentNativeAd.this.isRemoveViewEnabled()) {
                try {
                    ViewParent parent = TencentNativeAd.this.getCurrentView().getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(TencentNativeAd.this.getCurrentView());
                    }
                } catch (Throwable ignore) {
                }
            }
            TencentNativeAd.this.resetState();
        }

        public void bindTextViews() {
            setTextOrEmpty(titleView, nativeAd.getTitle());
            setTextOrEmpty(descView, nativeAd.getDesc());
        }

        /**
         * Each subclass clears the views its pattern type filled; onDestroy calls this method.
         */
        public abstract void bindPatternViews();

        /**
         * A visible CTA button takes priority, so the download buttons are left alone in that
         * case.
         */
        public final void showDownloadButton() {
            if (ctaButton.getVisibility() == View.VISIBLE) {
                return;
            }

            downloadButton.setVisibility(View.VISIBLE);
            downloadMirrorButton.setVisibility(View.INVISIBLE);
        }

        /**
         * Copies the SDK's button text onto each given view. Text lacking the literal label
         * checked below counts as confirmed and swaps in the real download button; this happens
         * only while the flag is still false.
         */
        public final void setButtonText(TextView... tv) {
            String buttonText = nativeAd.getButtonText();
            for (TextView textView : tv) {
                textView.setText(buttonText);
            }

            if (!downloadConfirmed &&
                    !buttonText.contains("立即下载")) {
                downloadConfirmed = true;
                this.showDownloadButton();
            }
        }

        public final void adjustImageHeight() {
            // The shorter screen side minus 20 dp, in raw pixels from the system display metrics.
            int maxWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels) - LogUtil.ScreenUtils.dpToPx(20);
            // The longer screen side minus 20 dp.
            int maxHeight = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels) - LogUtil.ScreenUtils.dpToPx(20);

            if (nativeAd != null) {
                int width = this.nativeAd.getPictureWidth();
                int height = this.nativeAd.getPictureHeight();
                // Scales both sides by the picture's height/width ratio and swaps them. Example:
                // 1020 and 2280 px with a 1280×720 picture give maxHeight = 1020·720/1280 = 573
                // and maxWidth = 2280·720/1280 = 1282. Both use integer division, and a zero side
                // leaves the values unscaled.
                if (height != 0 && width != 0) {
                    int scaledMaxHeight = maxHeight * height / width;
                    maxHeight = maxWidth * height / width;
                    maxWidth = scaledMaxHeight;
                }
            }

            // Layouts without a custom container skip sizing, after the values above have been
            // computed.
            if (customContainer == null) {
                return;
            }

            final int finalMaxHeight = maxHeight;
            final int finalMaxWidth = maxWidth;
            // Posted so that the height is applied on the view's message queue, after the current
            // binding pass has finished.
            customContainer.post(new Runnable() {
                @Override
                public void run() {
                    Configuration configuration = getContext().getResources().getConfiguration();
                    ViewGroup.LayoutParams params = customContainer.getLayoutParams();
                    // Landscape uses the value based on the long side and portrait the one based
                    // on the short side, so the container keeps the picture's aspect across the
                    // screen width; any other orientation leaves the height unchanged.
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        params.height = finalMaxWidth;
                    } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        params.height = finalMaxHeight;
                    }
                    customContainer.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Used for every pattern type except 3, with one of the random simple layouts.
     */
    public class SimpleAdHolder extends NativeAdHolder {
        public SimpleAdHolder(NativeUnifiedADData nativeAd, View rootView) {
            super(nativeAd, rootView);
        }

        @Override
        public void collectViews(List<View> nativeAdViews, List<View> nativeAdDownloadViews, List<ImageView> imageViews) {
            super.collectViews(nativeAdViews, nativeAdDownloadViews, imageViews);
            // Pattern types 1 and 4 show their picture in the poster view; other types leave the
            // image list empty, so pattern 2 takes the video path.
            if (nativeAd.getAdPatternType() == 1 || nativeAd.getAdPatternType() == 4) {
                imageViews.add(posterView);
            }
        }

        @Override
        public void bindTextViews() {
            super.bindTextViews();
            // The icon is loaded into the logo view only for pattern types 1 and 2.
            if (nativeAd.getAdPatternType() == 1 ||
                    nativeAd.getAdPatternType() == 2) {
                loadImageInto(getContext(), logoView, nativeAd.getIconUrl());
            }
        }

        @Override
        public void bindPatternViews() {
            // Types 1, 2 and 4 clear the same four views; any other type clears nothing.
            if (nativeAd.getAdPatternType() == 1 ||
                    nativeAd.getAdPatternType() == 2) {
                clearView(logoView);
                clearView(posterView);
                clearView(titleView);
                clearView(descView);
            } else if (nativeAd.getAdPatternType() == 4) {
                clearView(logoView);
                clearView(posterView);
                clearView(titleView);
                clearView(descView);
            }
        }
    }

    /**
     * Used only for pattern type 3, with the three-image template.
     */
    public class ThreeImagesAdHolder extends NativeAdHolder {

        public ThreeImagesAdHolder(NativeUnifiedADData nativeAd, View rootView) {
            super(nativeAd, rootView);
        }

        @Override
        public void collectViews(List<View> nativeAdViews, List<View> nativeAdDownloadViews, List<ImageView> imageViews) {
            super.collectViews(nativeAdViews, nativeAdDownloadViews, imageViews);
            // Image order passed to the SDK follows image1, image2, image3.
            imageViews.add(image1);
            imageViews.add(image2);
            imageViews.add(image3);
        }

        /**
         * Adds nothing to the base text binding.
         */
        @Override
        public void bindTextViews() {
            super.bindTextViews();
        }

        @Override
        public void bindPatternViews() {
            clearView(image1);
            clearView(image2);
            clearView(image3);
            clearView(titleView);
            clearView(descView);
        }
    }


    /**
     * Loads a URL into an image view without using Glide's memory cache, hiding the view on
     * failure and showing it on success. Returning false lets Glide go on with its normal handling
     * of the result; a null view does nothing.
     */
    public static void loadImageInto(Context context, final ImageView img, String url) {
        if (img == null)
            return;
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                .load(url)
                .skipMemoryCache(true);

        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                             boolean isFirstResource) {
                img.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                             Target<Drawable> target,
                             DataSource dataSource, boolean isFirstResource) {
                img.setVisibility(View.VISIBLE);
                return false;
            }
        };
        requestBuilder
                .listener(requestListener)
                .into(img);
    }

}
