/*
 * Builds the main tabbed screen from the tab list returned by TabsHelper.getTabs(). Each child
 * whose show value is 1 and whose tid is known adds a feature fragment and an icon to two parallel
 * lists, and some tids also register permission descriptions with SettingFragment. The lists feed
 * a MainFragmentPagerAdapter on a ViewPager linked to a TabLayout that uses custom icon views,
 * after which a splash screen is requested through AdManager. Lifecycle callbacks go to static
 * hooks on BaseFragment, and activity results go to App.sCurrentMainFragment. A back press first
 * goes to App.onFragmentBackPressed and then to a two-press exit flow that ends in ExitDialog.
 */
package com.zy.app.devappcollection.activity;

import app.util.UiUtils;
import app.dialog.NoOpDialogListener;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.PermissionBean;
import com.by.zhangying.adhelper.helper.TabsHelper;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.example.calculator.control.CalculatorFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiaozhkosdyi.pj.R;
import com.moon.cxweathers.ui.fragment.CxRemoteFragment;
import com.moon.weathers.ui.fragment.RemoteFragment;
import com.zhangying.cb.ui.fragment.CashbookFragment;
import com.zy.app.archiver.fragment.ArchiveCompressFragment;
import com.zy.app.calendar.fragments.CalendarCalendarFragment;
import com.zy.app.calendar.fragments.WeatherFragment;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.adapter.MainFragmentPagerAdapter;
import com.zy.app.devappcollection.base.BaseActivity;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.devappcollection.databinding.ActivityMainBinding;
import com.zy.app.devappcollection.fragment.SettingFragment;
import com.zy.app.driving2.fragment.TestFragment;
import com.zy.app.expresscheck.fragment.ExpressCheckFragmentC;
import com.zy.app.idphoto.fragment.IDPhotoFragment;
import com.zy.app.loseweightdiary.fragment.LoseWeightVipRmdFragment;
import com.zy.app.menstrualhousekeeper.fragment.MHKHomeFragment;
import com.zy.app.phoneclean.fragment.PhoneCleanFragment;
import com.zy.app.scanning.fragment.ScanningScanningFragment;
import com.zy.app.video.VideoFragment;
import com.zy.app.weatherforecast.fragment.WeatherWeatherFragment;
import com.zy.beautycamera.ui.fragment.BeautyCameraFragment;
import com.zy.cooking.fragment.RecipeFragment;
import com.zy.screenrecord.ui.fragment.ScreenRecordFragment;
import com.zy.temporalplanning.ui.fragment.DrinkCardFragment;
import com.zy.temporalplanning.ui.fragment.MemoryDayFragment;
import com.zy.temporalplanning.ui.fragment.ScheduleFragment;
import com.zy.videoedit.ui.fragment.VideoEditFragment;
import com.zy.voicechanger.fragment.VoiceChangerFragment;
import com.zy.wallpaper.ui.fragment.WallpaperFragment;

import java.util.ArrayList;
import java.util.List;

import util.ScreenUtils;

import widget.ExitDialog;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Created the first time showExitDialog runs and reused after that.
     */
    public ExitDialog exitDialog;
    public MainFragmentPagerAdapter fragmentAdapter;
    /**
     * Time in milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Read only through fixed indices in initAdapter. Each of the 24 indices 0 to 23 is used by
     * exactly one tid case.
     */
    public int[] tabIconResIds = new int[]{
            R.drawable.mjp,
            R.drawable.mui,
            R.drawable.ttl,
            R.drawable.ud5,
            R.drawable.gxa,
            R.drawable.p6c,
            R.drawable.gu5,
            R.drawable.jiy,
            R.drawable.zv0,
            R.drawable.ymk,
            R.drawable.w5f,
            R.drawable.gx_,
            R.drawable.mz5,
            R.drawable.bc9,
            R.drawable.f6z,
            R.drawable.hw8,
            R.drawable.c86,
            R.drawable.f5d,
            R.drawable.ecj,
            R.drawable.seh,
            R.drawable.kph,
            R.drawable.iw3,
            R.drawable.tui,
            R.drawable.xrn,
    };
    /**
     * 页面Fragment列表
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 标签图标列表
     */
    public List<Integer> tabIcons = new ArrayList<>();

    @Override
    public void initAdapter() {
        super.initAdapter();
        Tabs tb = TabsHelper.getTabs();
        // The child count is read once, so the loop runs over the list as it was at the start. The
        // tabs appear in the order of this list, not in the order of the switch cases.
        for (int i = 0, li = tb.getTabs().getChildren().size(); i < li; i++) {
            Tabs.TabsBean.ChildrenBean mTabsBean = tb.getTabs().getChildren().get(i);
            //是否添加该页
            if (1 == mTabsBean.getShow().getValue()) {
                // A tid with no matching case adds nothing to either list, which keeps fragments
                // and tabIcons the same length. A null tid would make the String switch throw
                // NullPointerException.
                switch (mTabsBean.getTid()) {
                    case "cashbook":
                        // 记账本
                        fragments.add(new CashbookFragment());
                        // Each case pushes its icon straight after its fragment, so
                        // tabIcons.get(i) belongs to fragments.get(i).
                        tabIcons.add(tabIconResIds[11]);
                        // Registers a permission description on SettingFragment through a static
                        // call, so it is not tied to any SettingFragment instance. The same string
                        // pair and permission can be added by several tids; whether repeats are
                        // merged depends on addPermission.
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.nas),
                                getString(R.string.ydn), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                        break;
                    case "cxcalculator":
                        //计算器
                        fragments.add(new CalculatorFragment());
                        tabIcons.add(tabIconResIds[1]);
                        break;
                    case "setting":
                        //设置
                        fragments.add(new SettingFragment());
                        tabIcons.add(tabIconResIds[23]);
                        break;
                    case "calendarweatheritem":
                        // 天气
                        fragments.add(new WeatherFragment());
                        tabIcons.add(tabIconResIds[8]);
                        break;
                    case "recipe":
                        // 菜谱
                        fragments.add(new RecipeFragment());
                        tabIcons.add(tabIconResIds[21]);
                        break;
                    case "cxdriving":
                        //驾考
                        fragments.add(new TestFragment());
                        tabIcons.add(tabIconResIds[0]);
                        break;
                    case "idphoto":
                        //证件照
                        fragments.add(new IDPhotoFragment());
                        tabIcons.add(tabIconResIds[10]);
                        // This tid registers two entries, one for storage and one for the camera,
                        // each with its own string pair.
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.hhk),
                                getString(R.string.nso), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.nas),
                                getString(R.string.ydn), Manifest.permission.CAMERA));
                        break;
                    case "archivecompress":
                        //文件压缩
                        fragments.add(new ArchiveCompressFragment());
                        tabIcons.add(tabIconResIds[6]);
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.hhk),
                                getString(R.string.nso), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                        break;
                    case "cxweatherforecast":
                        //天气预报
                        fragments.add(new WeatherWeatherFragment());
                        tabIcons.add(tabIconResIds[2]);
                        break;
                    case "videoedit":
                        //视频编辑
                        fragments.add(new VideoEditFragment());
                        tabIcons.add(tabIconResIds[15]);
                        break;
                    case "screenrecord":
                        //录屏
                        fragments.add(new ScreenRecordFragment());
                        tabIcons.add(tabIconResIds[14]);
                        break;
                    case "cxexpresscheck":
                        //快递查询
                        fragments.add(new ExpressCheckFragmentC());
                        tabIcons.add(tabIconResIds[4]);
                        break;
                    case "mhkhome":
                        //经期管家
                        fragments.add(new MHKHomeFragment());
                        tabIcons.add(tabIconResIds[12]);
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.nas),
                                getString(R.string.ydn), Manifest.permission.CAMERA));
                        break;
                    case "phoneclean":
                        fragments.add(new PhoneCleanFragment());
                        // This case and the video case use drawables outside tabIconResIds.
                        tabIcons.add(R.drawable.byf);
                        break;
                    case "beautycamera":
                        //美颜相机
                        fragments.add(new BeautyCameraFragment());
                        tabIcons.add(tabIconResIds[16]);
                        break;
                    case "schedule":
                        //日程工作台
                        fragments.add(new ScheduleFragment());
                        tabIcons.add(tabIconResIds[20]);
                        break;
                    case "memoryday":
                        //纪念日
                        fragments.add(new MemoryDayFragment());
                        tabIcons.add(tabIconResIds[18]);
                        break;
                    case "wallpaper":
                        //主题壁纸
                        fragments.add(new WallpaperFragment());
                        tabIcons.add(tabIconResIds[17]);
                        break;
                    case "cxloseweightdiary":
                        // 减肥日记
                        fragments.add(new LoseWeightVipRmdFragment());
                        tabIcons.add(tabIconResIds[3]);
                        break;
                    case "scanning":
                        //万能扫码
                        fragments.add(new ScanningScanningFragment());
                        tabIcons.add(tabIconResIds[9]);
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.hhk),
                                getString(R.string.nso), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.nas),
                                getString(R.string.ydn), Manifest.permission.CAMERA));
                        break;
                    case "drinkcard":
                        //喝水卡片
                        fragments.add(new DrinkCardFragment());
                        tabIcons.add(tabIconResIds[19]);
                        break;
                    case "calendarcalendar":
                        //日历
                        fragments.add(new CalendarCalendarFragment());
                        tabIcons.add(tabIconResIds[7]);
                        SettingFragment.addPermission(new PermissionBean(getString(R.string.hhk),
                                getString(R.string.nso), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                        break;
                    case "cxremote":
                        //遥控器
                        fragments.add(new CxRemoteFragment());
                        tabIcons.add(tabIconResIds[5]);
                        break;
                    case "remote":
                        //遥控器
                        fragments.add(new RemoteFragment());
                        tabIcons.add(tabIconResIds[13]);
                        break;
                    case "video":
                        //视频播放
                        fragments.add(new VideoFragment());
                        tabIcons.add(R.drawable.skc);
                        break;
                    case "voice":
                        //变声器
                        fragments.add(new VoiceChangerFragment());
                        tabIcons.add(tabIconResIds[22]);
                        break;
                }
            }
        }
        // The adapter gets the same fragments list that the icon loop below walks, so both see the
        // same order and count.
        fragmentAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        //设置适配器
        binding.viewPager.setAdapter(fragmentAdapter);
        //所有页面都保留在内存中
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        //超过5个标签时可滚动，否则固定
        if (fragments.size() > 5) {
            // Six or more tabs scroll sideways. Five or fewer share the width.
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //TabLayout加载viewpager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // icSize is not declared here, so it comes from BaseActivity. The height uses integer
        // math: an icSize of 96 gives 120, and 90 gives 112 (450 / 4, truncated).
        binding.tabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, icSize * 5 / 4));

        //设置图标
        for (int i = 0; i < fragments.size(); i++) {
            // Each tab gets its own inflated view. Because no parent is given, the layout's root
            // layout params are not applied at inflate time.
            View view = LayoutInflater.from(this).inflate(R.layout.pir, null);
            ((ImageView) view.findViewById(R.id.a1x)).setImageResource(tabIcons.get(i));//自定义tab
            // This relies on setupWithViewPager having made one tab per adapter page, in fragments
            // order. If getTabAt(i) returned null, this line would throw.
            binding.tabLayout.getTabAt(i).setCustomView(view);
        }

        // Runs after the tabs are built and asks for a full-screen splash sized to the real screen
        // pixel width and height.
        AdManager.getInstance().withPage("public", "public_main_lscr")
                .showSplashScreen(this,
                        ScreenUtils.Companion.getRealScreenWidthPx(),
                        ScreenUtils.Companion.getRealScreenHeightPx());
    }

    /**
     * Only calls the base class; it is kept as an override point.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity's own handling runs first, and then the result is passed on to the fragment
        // recorded in App.sCurrentMainFragment, if there is one.
        Fragment f;
        if (null != (f = App.sCurrentMainFragment))
            f.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the current fragment consumes the back press, the exit flow is skipped.
        if (App.onFragmentBackPressed()) {
            return;
        }
        long t = System.currentTimeMillis();
        // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
        // (1500 < 2000) opens the dialog, but a press at 12500 ms shows the toast again and stores
        // 12500. The stamp is not reset when the dialog opens, so another press within 2 s of it
        // opens the dialog again.
        if (t - lastBackPressTime < 2000) {
            showExitDialog();
        } else {
            UiUtils.showFormattedToast(R.string.kzz);
            lastBackPressTime = t;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells BaseFragment, through a static hook, that the main activity is being destroyed.
        BaseFragment.onMainDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to BaseFragment through a static hook.
        BaseFragment.onMainPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to BaseFragment through a static hook.
        BaseFragment.onMainResume();
    }

    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
            // The listener is attached only once, when the dialog is first created, and is kept
            // for later shows.
            exitDialog.setListener(new NoOpDialogListener() {
                @Override
                public void onItemClick(View inflatedView, int button) {
                    // Button 0 only closes the dialog. Button 1 closes it and exits. Any other
                    // value is ignored.
                    switch (button) {
                        case 0:
                            exitDialog.dismissDialog();
                            break;
                        case 1:
                            exitDialog.dismissDialog();
                            // finish() only schedules the activity's teardown. Delaying the exit
                            // through the main looper lets the pending dismiss and finish work run
                            // before the process ends.
                            finish();
                            // 延迟100ms后退出进程
                            new Handler(Looper.getMainLooper()).postDelayed(() -> exitApp(), 100);
                            break;
                    }
                }

                // Ends the whole process with status 0, which also stops any other activities and
                // services still running in it.
                static void exitApp() {
                    System.exit(0);
                }
            });
        }
        // Runs on every call, showing the single cached dialog again.
        exitDialog.showDialog();
    }
}
