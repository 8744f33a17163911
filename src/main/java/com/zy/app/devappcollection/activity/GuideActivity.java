/*
 * Shows a swipeable run of full-screen guide images, then opens MainActivity and stores the
 * "is_first_guide" preference flag. onCreate builds one ImageView per entry of imageResIds before
 * it installs GuidePagerAdapter, because the adapter's page count and its views both come from
 * that list. A page listener shows the submit button only on the last page. Tapping that button or
 * any image runs a finish routine, and both routines share the navigated flag so the navigation
 * happens once.
 */
package com.zy.app.devappcollection.activity;

import app.util.SpStatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.ActivityGuideBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuideActivity extends Activity {
    public ActivityGuideBinding binding;
    /**
     * Index-aligned with imageResIds, so page i shows imageResIds[i]; it stays empty until
     * createImageViews runs.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    /**
     * 图片的资源ID数组
     */
    public final int[] imageResIds = new int[]{
            R.drawable.sk4,
            R.drawable.zf6,
            R.drawable.z_6,
    };

    // 为true时尚未跳转，保证只跳转一次
    public AtomicBoolean navigated = new AtomicBoolean(true);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setupViewPager, since getCount and instantiateItem read this list.
        createImageViews();

        /*
        PagerAdapter 的作用：构建每个滑动页面的内容显示，图片，视图都可以
         */
        setupViewPager();

        binding.submit.setOnClickListener(this::finishGuide);
    }

    private void finishGuide(View view) {
        // getAndSet(false) returns true only on the first call, so a second tap (on the button or
        // an image) does nothing and MainActivity is started once.
        if (navigated.getAndSet(false)) {
            startActivity(new Intent(this, MainActivity.class));
            SpStatic.putBoolean("is_first_guide", true);
            finish();
        }
    }

    /**
     * 添加图片项
     */
    public final void createImageViews() {
        // 根据图片创建imageView列表
        for (int i = 0; i < imageResIds.length; i++) {
            imageViews.add(new ImageView(this));
        }
    }

    public final void setupViewPager() {
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        // 滑动到最后一页时显示按钮，其他页隐藏
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面滑动时调用的方法，
             * position:当前页面，及你点击滑动的页面
             * positionOffset:当前页面偏移的百分比
             * positionOffsetPixels:当前页面偏移的像素位置
             * @param position
             * @param positionOffset
             * @param positionOffsetPixels
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With the three images shown, only position 2 shows the button. The button's
                // state before the first page change is whatever the layout sets.
                if (position == imageViews.size() - 1)
                    binding.submit.setVisibility(View.VISIBLE);
                else
                    binding.submit.setVisibility(View.GONE);
            }

            /**
             * 当页面偏转状态改变的时候调用
             * state:改变之后的状态
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ViewPager适配器
     */
    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The ImageView stays in imageViews after removal, so the same instance is added again
            // when the page is recreated.
            container.removeView(imageViews.get(position));
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is reused on every call for this position, so the image, scale type and
            // click listener are set again each time.
            ImageView imageView = imageViews.get(position);
            imageView.setImageResource(imageResIds[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//fix_xy的作用：使图片完整的显示
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // A tap on any guide image ends the guide, not just a tap on the last one.
            imageView.setOnClickListener(this::finishGuide);

            return imageView;
        }

        private void finishGuide(View view) {
            // Uses the same navigated flag as the activity's button handler, so a tap on an image
            // after the button (or the reverse) is ignored.
            if (navigated.getAndSet(false)) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                SpStatic.putBoolean("is_first_guide", true);
                finish();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == o;
        }
    }

}
