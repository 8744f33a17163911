/*
 * Attaches each fragment in TABS to its own new FragmentActivity and checks that the fragment's
 * root view is shown. When a binding class is listed, its static bind(View) is called by
 * reflection on that root, and every public field of the binding must be a shown view. When no
 * binding class is listed, the tab must show non-empty text in R.id.module_title instead.
 */
package com.zy.app.modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Each module tab opens in an activity and shows its binding's views (or its title). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleFragmentsTest {
    /**
     * Each entry pairs a fragment instance with its view-binding class, or with null for tabs
     * checked only by their title. The instances are created once when the class loads, and the
     * loop adds each one exactly once.
     */
    private static final Object[][] TABS = {
            {new com.zhangying.cb.ui.fragment.CashbookFragment(), CashbookFragmentCashbookBinding.class},
            {new com.example.calculator.control.CalculatorFragment(), CalculatorFragmentCalculatorCBinding.class},
            {new com.zy.app.calendar.fragments.CalendarCalendarFragment(), CalendarFragmentCalendarCalendarBinding.class},
            {new com.zy.app.calendar.fragments.WeatherFragment(), CalendarFragmentCalendarWeatherItemBinding.class},
            {new com.zy.cooking.fragment.RecipeFragment(), FragmentRecipeBinding.class},
            {new com.zy.app.idphoto.fragment.IDPhotoFragment(), IdphotoFragmentIdphotoBinding.class},
            {new com.zy.app.archiver.fragment.ArchiveCompressFragment(), ArchiveFragmentCompressBinding.class},
            {new com.zy.app.menstrualhousekeeper.fragment.MHKHomeFragment(), MenstrualhousekeeperFragmentMhkHomeBinding.class},
            {new com.zy.app.phoneclean.fragment.PhoneCleanFragment(), PhoneCleanFragmentPhoneCleanCBinding.class},
            {new com.zy.temporalplanning.ui.fragment.ScheduleFragment(), FragmentCustomUiScheduleBinding.class},
            {new com.zy.wallpaper.ui.fragment.WallpaperFragment(), FragmentCustomUiWallpaperBinding.class},
            {new com.zy.app.loseweightdiary.fragment.LoseWeightVipRmdFragment(), LoseWeightFragmentLoseWeightVipCBinding.class},
            {new com.zy.app.scanning.fragment.ScanningScanningFragment(), ScanningFragmentScanningBinding.class},
            {new com.moon.weathers.ui.fragment.RemoteFragment(), RemoteFragmentRemoteBinding.class},
            {new com.moon.cxweathers.ui.fragment.CxRemoteFragment(), RemoteFragmentRemoteCBinding.class},
            {new com.zy.app.video.VideoFragment(), FragmentCustomUiVideoBinding.class},
            {new com.zy.voicechanger.fragment.VoiceChangerFragment(), FragmentVoiceChangerBinding.class},
            {new com.zy.app.weatherforecast.fragment.WeatherWeatherFragment(), null},
            {new com.zy.videoedit.ui.fragment.VideoEditFragment(), null},
            {new com.zy.screenrecord.ui.fragment.ScreenRecordFragment(), null},
            {new com.zy.app.expresscheck.fragment.ExpressCheckFragmentC(), null},
            {new com.zy.beautycamera.ui.fragment.BeautyCameraFragment(), null},
            {new com.zy.temporalplanning.ui.fragment.DrinkCardFragment(), null},
            {new com.zy.temporalplanning.ui.fragment.MemoryDayFragment(), null},
    };

    @Test
    public void everyTabShowsItsViews() throws Exception {
        for (Object[] tab : TABS) {
            Fragment fragment = (Fragment) tab[0];
            // Each tab gets a new activity, so no two fragments share the content container.
            // setup() drives the activity through to resumed, which is what makes isShown()
            // meaningful.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow runs the transaction at once, so requireView on the next line finds the
            // view that was just created.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            View root = fragment.requireView();
            String name = fragment.getClass().getSimpleName();
            // The class name is the message, so a failure names the tab.
            assertTrue(name, root.isShown());
            if (tab[1] == null) {
                // A missing module_title, or a view that is not a TextView, ends the test with an
                // exception rather than an assertion message.
                assertFalse(name, ((TextView) root.findViewById(R.id.module_title)).getText().toString().isEmpty());
                continue;
            }
            // bind() throws when a view it names is missing or of another type
            Object binding = ((Class<?>) tab[1]).getMethod("bind", View.class).invoke(null, root);
            // getFields returns only public fields, so the binding's own root field is checked
            // only if it is public. Every public field is cast to View.
            for (Field f : binding.getClass().getFields()) {
                assertTrue(name + "." + f.getName(), ((View) f.get(binding)).isShown());
            }
        }
    }
}
