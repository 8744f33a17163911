/*
 * Runs a swipeable guide of full-screen images whose resource ids arrive as intent extras, with
 * skip, next and enter buttons. onCreate reads the extras and looks up the finish callback in the
 * static callbacks map by "callback_id". With no images it closes at once; otherwise bindViews and
 * then initPages build the pager. The enter and skip buttons, a tap on the last image, a long left
 * swipe on the last page and the back key all end in onBackPressed. That method records the guide
 * as shown, runs the callback once and clears guideShowing.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import util.LogUtil;
import util.PrefsStore2;

public class ZyGuideActivity extends AppCompatActivity {

    /**
     * Invoked with the guide activity as its context when the guide closes. Even a guide that
     * closes at once because it has no images runs it.
     */
    public interface GuideFinishCallback {
        void onGuideFinished(Context context);
    }

    /**
     * Keyed by the "callback_id" extra. onCreate reads the entry, so a recreated guide finds it too,
     * and the guide's close removes it, so each callback runs once and the map stops holding it.
     */
    public static ConcurrentHashMap<String, GuideFinishCallback> callbacks = new ConcurrentHashMap<>();

    /**
     * Writes false under "sp_show_guide" in the default PrefsStore2. It is called from
     * onBackPressed, so every way of closing the guide records it.
     */
    public static void markGuideShown() {
        PrefsStore2.getDefault().putBoolean("sp_show_guide", false);
    }

    /**
     * Shared by all guide instances. In this class it is only cleared, in onBackPressed; nothing
     * here sets it to true.
     */
    public static final AtomicBoolean guideShowing = new AtomicBoolean(false);

    /**
     * Several close paths can fire for one gesture or in quick succession. This flag makes
     * onBackPressed do its work, and run the callback, only once.
     */
    public boolean finishing = false;
    /**
     * Its length is the page count, and index length - 1 is the last page that the button, swipe
     * and tap logic all check.
     */
    public int[] splashResIds;
    /**
     * These ids are -1 when their extra is missing. bindViews applies them only when
     * isDrawableValid accepts them, so otherwise the layout's own image stays.
     */
    public int skipResId;
    public int nextResId;
    public int enterResId;
    public List<ImageView> imageViews;
    public ViewPager viewPager;
    public ImageView skipView;
    public ImageView nextView;
    public ImageView enterView;
    public GuidePagerAdapter pagerAdapter;
    public GuideFinishCallback finishCallback;

    public final void initPages() {
        imageViews = new ArrayList<>(splashResIds.length);
        for (int splashResId : splashResIds) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(splashResId);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setDrawingCacheEnabled(false);
            imageViews.add(iv);
        }

        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Sets the offscreen limit from the page count so that every page stays attached. For
        // example, 4 pages give a limit of 3.
        viewPager.setOffscreenPageLimit(imageViews.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On the last page only the enter button shows. With 3 pages, position 2 shows
                // enter, while positions 0 and 1 show skip and next.
                if (position == splashResIds.length - 1) {
                    enterView.setVisibility(View.VISIBLE);
                    skipView.setVisibility(View.INVISIBLE);
                    nextView.setVisibility(View.INVISIBLE);
                } else {
                    skipView.setVisibility(View.VISIBLE);
                    nextView.setVisibility(View.VISIBLE);
                    enterView.setVisibility(View.INVISIBLE);
                }
            }
        });
        enterView.setOnClickListener(this::onEnterClick);
        skipView.setOnClickListener(this::onSkipClick);
        nextView.setOnClickListener(this::onNextClick);
        // The listener always returns false, so the ViewPager still receives every event and
        // scrolls normally. It only watches for the closing swipe.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        // A positive dx means the finger moved left.
                        float dx = downX - upX;
                        float dy = Math.abs(downY - upY);
                        // A left swipe on the last page closes the guide
                        if (viewPager.getCurrentItem() == splashResIds.length - 1) {
                            // The swipe must move left by at least a quarter of the screen and
                            // drift vertically by less than half that distance. On a
                            // 1080-pixel-wide screen dx must be at least 270, and a dx of 300
                            // allows dy below 150.
                            if (dx > 0 && dx >= screenWidth() * 0.25f && dy < dx * 0.5f) {
                                onBackPressed();
                            }
                        }
                        break;
                }
                return false;
            }

            public final int screenWidth() {
                return getResources().getDisplayMetrics().widthPixels;
            }
        });
    }

    private void onEnterClick(View v) {
        onBackPressed();
    }

    private void onSkipClick(View v) {
        onBackPressed();
    }

    /**
     * Advances one page unless the pager is already on the last one. The page listener then swaps
     * the buttons.
     */
    private void onNextClick(View v) {
        int index = viewPager.getCurrentItem();
        if (index < splashResIds.length - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public final void bindViews() {
        viewPager = findViewById(R.id.viewPager);
        skipView = findViewById(R.id.skip);
        nextView = findViewById(R.id.next);
        enterView = findViewById(R.id.enter);

        // Each custom icon replaces the layout default only if isDrawableValid accepts its id.
        if (LogUtil.ViewUtils.isDrawableValid(this, skipResId)) {
            skipView.setImageResource(skipResId);
        }
        if (LogUtil.ViewUtils.isDrawableValid(this, nextResId)) {
            nextView.setImageResource(nextResId);
        }
        if (LogUtil.ViewUtils.isDrawableValid(this, enterResId)) {
            enterView.setImageResource(enterResId);
        }
    }

    /**
     * All close paths go through here. The order is: mark the guide shown, run the callback, drop
     * the map entry, clear guideShowing and then let the superclass finish. None of it touches
     * views, so calling it from onCreate before bindViews works.
     */
    @Override
    public void onBackPressed() {
        if (finishing) {
            return;
        }
        finishing = true;

        markGuideShown();

        if (finishCallback != null) {
            finishCallback.onGuideFinished(this);
            // This is reached only when "callback_id" was present, because finishCallback is set
            // only from that id, so remove never gets a null key.
            callbacks.remove(getIntent().getStringExtra("callback_id"));
        }
        guideShowing.set(false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager.getHook().beforeSetContentView(this);
        setContentView(R.layout.zy_activity_guide);
        AdManager.getHook().afterSetContentView(this);

        Intent intent = getIntent();
        if (intent != null) {
            splashResIds = intent.getIntArrayExtra("splash_res_ids");
            skipResId = intent.getIntExtra("skip_res_id", -1);
            nextResId = intent.getIntExtra("next_res_id", -1);
            enterResId = intent.getIntExtra("enter_res_id", -1);
            String callbackId = intent.getStringExtra("callback_id");
            if (callbackId != null) {
                finishCallback = callbacks.get(callbackId);
            }
        }
        // A missing or empty image list closes the guide before any view is bound. That close
        // still marks the guide shown and runs the callback.
        if (splashResIds == null || splashResIds.length == 0) {
            onBackPressed();
            return;
        }

        bindViews();
        initPages();
    }

    /**
     * Detaches the adapter and listeners and drops the page drawables so the views release their
     * references after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager.clearOnPageChangeListeners();
            viewPager.setOnTouchListener(null);
        }

        if (imageViews != null) {
            for (ImageView imageView : imageViews) {
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                }
            }
            imageViews.clear();
            imageViews = null;
        }
        pagerAdapter = null;
    }

    /**
     * Builds a fresh ImageView for each page on demand, separate from the imageViews list. The
     * view itself is the page key, so isViewFromObject compares by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setImageResource(splashResIds[position]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap on the last page's image closes the guide, just like the enter button.
            iv.setOnClickListener(v -> onImageClick(position, v));
            return iv;
        }

        private void onImageClick(int position, View v) {
            if (position == splashResIds.length - 1) {
                onBackPressed();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Guarded for null so the adapter reports 0 pages when no ids were set.
            return splashResIds == null ? 0 : splashResIds.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
