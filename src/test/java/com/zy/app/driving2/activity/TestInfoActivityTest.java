/*
 * Runs the driving quiz against a BackendServer that serves a question bank written into a temp
 * folder. The tests cover the tab that opens the quiz, its grid view, the exam launcher, and
 * TestInfoActivity's modes chosen by the tag extra: 1 practice, 2 mock exam, 3 collection and 4
 * mistakes. setUp waits for the config check's exit, starts the server and points ServerUrls at
 * it, then clears DbController's singleton through reflection so each test gets a new instance.
 * open() waits until the pager has an adapter and its first page is bound. Every started
 * controller is recorded so that tearDown can destroy it before the server stops.
 */
package com.zy.app.driving2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.https.ServerUrls;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;
import com.zy.app.driving2.R;
import com.zy.app.driving2.adapter.MineFragmentAdapter;
import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.dbmanage.DbController;
import com.zy.app.driving2.fragment.DrivingTestContentFragment;
import com.zy.app.driving2.fragment.TestFragment;
import com.zy.app.driving2.fragment.TestInfoContentFragment;
import com.zy.app.view.ZYGridLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cache.DataCache;
import server.BackendServer;

/** The quiz's four modes, from the activity, over questions from the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class TestInfoActivityTest {
    /**
     * Every question carries this group; cached totals are keyed by it plus the subject, as in
     * TYPE + "1".
     */
    private static final String TYPE = "C1,C2,C3";
    // A single-answer, a true/false and a multi-select question, in the app's format.
    private static final String BANK = "[" + q("红灯亮时应当怎样做?", "A. 停车等待", "B. 加速通过", "C. 鸣喇叭", "D. 减速通过", "A")
            + "," + q("饮酒后可以驾驶机动车。", "正确", "错误", "", "", "错")
            + "," + q("哪些是安全驾驶习惯?", "A. 系安全带", "B. 保持车距", "C. 开车打电话", "D. 按规定车速", "ABD") + "]";

    /**
     * Per-test folders for the served bank and the server's data, deleted when the test ends.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private DbController db;
    /**
     * Folder whose questions.json the server serves; a test may rewrite the file before opening
     * the quiz.
     */
    private File ship;

    private static String q(String question, String o1, String o2, String o3, String o4, String answer) {
        // Builds one question object with empty pic, fixed explain, TYPE and subject 1. Values are
        // inserted as they are, so they must contain no quotes or backslashes.
        return String.format("{\"question\":\"%s\",\"pic\":\"\",\"option1\":\"%s\",\"option2\":\"%s\",\"option3\":\"%s\","
                + "\"option4\":\"%s\",\"answer\":\"%s\",\"explain\":\"解析\",\"type\":\"" + TYPE + "\",\"subject\":\"1\"}",
                question, o1, o2, o3, o4, answer);
    }

    @Before
    public void setUp() throws Exception {
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));                       // the config check has ended the app
        ship = tmp.newFolder("ship");
        Files.writeString(new File(ship, "questions.json").toPath(), BANK);
        server = BackendServer.start(0, tmp.newFolder("data"), ship);
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = server.baseUrl();
        ServerUrls.juheUrl = server.baseUrl();
        // The instance lives in the static field mDbController; once it is nulled, getInstance
        // opens the database again for this test's application.
        Field single = DbController.class.getDeclaredField("mDbController");
        single.setAccessible(true);
        single.set(null, null);
        db = DbController.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Destroying each controller keeps its activity from running into the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        server.stop();
    }

    private TestInfoActivity open(int tag, String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class)
                .putExtra("tag", tag).putExtra("type", type).putExtra("subject", 1);
        // setup() takes the activity through create, start and resume.
        ActivityController<TestInfoActivity> c = Robolectric.buildActivity(TestInfoActivity.class, intent).setup();
        started.add(c);
        TestInfoActivity a = c.get();
        // An empty bank counts as ready too, so the wait does not hang on a page that never comes.
        assertTrue(StartFlow.waitFor(() -> pager(a).getAdapter() != null
                && (pager(a).getAdapter().getCount() == 0 || page(a).optionViews != null), 10000));
        return a;
    }

    /** Runs the main looper; the config check's System.exit (refused by HostApp) may come meanwhile. */
    private static void idle(long ms) {
        try {
            // HostApp throws ExitCalled in place of exiting, so the config check's exit is
            // swallowed here instead of failing the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } catch (HostApp.ExitCalled expected) {
        }
    }

    private static ViewPager pager(TestInfoActivity a) {
        return a.findViewById(R.id.vp_test_info);
    }

    private static TestInfoContentFragment page(TestInfoActivity a) {
        ViewPager p = pager(a);
        // Maps the current pager position onto the adapter's fragment list.
        return (TestInfoContentFragment) ((MineFragmentAdapter) p.getAdapter()).fragments.get(p.getCurrentItem());
    }

    private static String text(TestInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs queued looper work once so that what the click posts takes effect.
        idle(0);
    }

    @Test
    public void tabCachesTheTotalAndOpensEachModeForTheGroupAndSubject() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        started.add(c);
        AppCompatActivity host = c.get();
        TestFragment tab = new TestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Adding the tab makes it fetch the total, and the test waits until DataCache holds "3",
        // the three questions of BANK, under TYPE + "1".
        assertTrue(StartFlow.waitFor(() -> "3".equals(DataCache.getInstance().getString(TYPE + "1")), 10000));
        DrivingTestContentFragment cars = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Every child is cast, and the one whose type equals TYPE is kept.
            if (TYPE.equals(((DrivingTestContentFragment) f).type)) cars = (DrivingTestContentFragment) f;
        }
        // The normal grid starts TestInfoActivity with tag 1 and the group.
        cars.normalTestGrid.performClick();
        Intent practice = shadowOf(host).getNextStartedActivity();
        assertEquals(TestInfoActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getIntExtra("tag", 0));
        assertEquals(TYPE, practice.getStringExtra("type"));

        cars.tabLayout.getTabAt(1).select();                     // subject four
        // On the second tab the mistake grid sends tag 4 and subject 4, and the random grid opens
        // PlayActivity.
        cars.mistakeGrid.performClick();
        Intent mistakes = shadowOf(host).getNextStartedActivity();
        assertEquals(4, mistakes.getIntExtra("tag", 0));
        assertEquals(4, mistakes.getIntExtra("subject", 0));
        cars.randomGrid.performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A rotation recreates the tab and its pages from saved state; each page keeps its group.
        c.recreate();
        // After recreate() the tab is looked up again in the new activity's content container.
        TestFragment restored = (TestFragment) c.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment f : restored.getChildFragmentManager().getFragments()) {
            assertNotNull(((DrivingTestContentFragment) f).type);
        }
    }

    /** A grid cell whose text is turned on from code is measured by its parent grid, also before it has text. */
    @Test
    public void gridCellWithTextTurnedOnFromCodeMeasures() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        started.add(c);
        ZYGridLayout grid = new ZYGridLayout(c.get());
        ZYGridLayout cell = new ZYGridLayout(c.get());
        ZYGridLayout noText = new ZYGridLayout(c.get());
        grid.addView(cell);
        grid.addView(noText);
        c.get().setContentView(grid);
        // The text is set before text is turned on, and noText never gets any; both cells must
        // still measure inside the 480 px grid.
        cell.setText("Practice");
        idle(100);
        cell.setTextAble(1);
        noText.setTextAble(1);
        int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        grid.measure(spec, spec);
        assertTrue(cell.getMeasuredWidth() > 0);

        // Italic on the regular typeface skews the text; a shape background, with no size of its own, fills the cell.
        cell.setTypeface(Typeface.NORMAL);
        // Changing from NORMAL to ITALIC gives a skew of -0.25, the fake-italic value Android
        // applies when the typeface has no real italic.
        cell.setTypeface(Typeface.ITALIC);
        idle(100);
        assertEquals(-0.25f, cell.getTextPaint().getTextSkewX(), 0f);
        // The drawable as the grid loads a shape that does not decode as a bitmap on a device.
        noText.currentBackground = noText.backgroundNormal = ContextCompat.getDrawable(c.get(), R.drawable.driving_test_select_default);
        // After measuring to 200 by 100 and drawing, the shape's bounds cover the whole cell.
        noText.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        noText.drawBackgroundImage(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(new Rect(0, 0, 200, 100), noText.currentBackground.getBounds());
    }

    /** A nested grid withdraws from its parent exactly the growth that it reported. */
    @Test
    public void nestedGridWithdrawsTheGrowthItReported() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        started.add(c);
        ZYGridLayout parent = new ZYGridLayout(c.get());
        ZYGridLayout child = new ZYGridLayout(c.get());
        parent.selfType = false;
        parent.addView(child);
        // With 45 px cells, the child's 450 px is reported as 10 cells of growth under key 0f, and
        // resetOffset removes that entry again.
        parent.gridSize = 45;
        int spec = View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY);
        child.measure(spec, spec);
        child.updateParentOffset();                             // 450 px is 10 cells of growth
        assertEquals(10f, parent.offsetMap.get(0f), 0f);
        child.resetOffset();
        assertTrue(parent.offsetMap.isEmpty());
    }

    @Test
    public void playStartsTheExamAfterTheRewardedVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("type", "D,E,F").putExtra("subject", 1);
        ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        started.add(c);
        PlayActivity a = c.get();
        // The launcher shows the exam's length and question count before the exam starts.
        assertEquals("考试时间:45分钟 50题", a.mTvTime.getText().toString());
        a.mImPlay.performClick();
        clickDialog(R.id.im_confirm);                           // watch the video, then the exam opens
        // The exam starts only after the video flow, so the test waits for a started activity.
        assertTrue(StartFlow.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(TestInfoActivity.class.getName(), exam.getComponent().getClassName());
        // Tag 2 is the mock exam.
        assertEquals(2, exam.getIntExtra("tag", 0));
    }

    @Test
    public void practiceStoresAPageAnswersReciteCollectAndJumps() throws Exception {
        // The closing bracket is dropped and 98 single-answer questions are appended, giving 101
        // in all before the quiz opens. The first page keeps 100 of them, so the counter reads
        // 1/100 against the cached total of 101.
        StringBuilder bank = new StringBuilder(BANK.substring(0, BANK.length() - 1));
        for (int i = 0; i < 98; i++) bank.append(',').append(q("题" + i, "A. 是", "B. 否", "C. 或", "D. 非", "A"));
        Files.writeString(new File(ship, "questions.json").toPath(), bank + "]");
        DataCache.getInstance().putString(TYPE + "1", "101");   // the total the tab cached
        TestInfoActivity a = open(1, TYPE);
        assertEquals(100, db.searchTypeAll(TYPE, "1").size());  // page 1 of 100 kept in driving.db
        assertEquals("1/100", text(a, R.id.tv_total_num));

        // The first question's answer is A, so option1 is right: state 1 is stored and the pager
        // moves to index 1.
        page(a).option1View.performClick();                 // right: kept, counted, next page
        idle(0);
        assertEquals(1, db.searchAllState(TYPE, "1", 1).size());
        assertEquals("1", text(a, R.id.tv_test_info_correct_num));
        assertEquals(1, pager(a).getCurrentItem());

        // The second question's answer is 错, while option1 is 正确, so the pager stays on the same
        // question and its answer shows.
        page(a).option1View.performClick();                 // 对 on a 错 question: a kept mistake
        idle(0);
        assertEquals(1, db.searchAllMistake(TYPE, "1").size());
        assertEquals("1", text(a, R.id.tv_test_info_mistake_num));
        assertEquals(1, pager(a).getCurrentItem());
        assertEquals(View.VISIBLE, page(a).answerView.getVisibility()); // answered: its answer shows

        a.findViewById(R.id.im_test_info_collect).performClick();
        assertEquals(1, db.searchAllCollect(TYPE, "1").size());

        // Jumps to index 2 without animation and waits until that page is bound.
        pager(a).setCurrentItem(2, false);
        assertTrue(StartFlow.waitFor(() -> page(a).answerView != null, 10000));
        assertEquals(View.INVISIBLE, page(a).answerView.getVisibility()); // 答题 hides an unanswered answer
        a.findViewById(R.id.tv_se_recite).performClick();     // 背题 shows every answer
        // 背题 turns the static showAnswerMode off and reveals the answer on the current page.
        assertFalse(TestInfoActivity.showAnswerMode);
        assertEquals(View.VISIBLE, page(a).answerView.getVisibility());

        a.findViewById(R.id.tv_total_num).performClick();     // the "more" grid jumps to a page
        Dialog more = ShadowDialog.getLatestDialog();
        RecyclerView grid = more.findViewById(R.id.re_record);
        // The grid is measured and laid out so that its view holders exist; picking position 0
        // jumps to the first page and closes the dialog.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_more_se_item).performClick();
        idle(0);
        assertEquals(0, pager(a).getCurrentItem());
        assertFalse(more.isShowing());

        a.findViewById(R.id.tv_total_num).performClick();     // "more" fetches the next page
        clickDialog(R.id.im_more_bt);
        // im_more_bt loads the 101st question, so the pager and driving.db both reach 101.
        assertTrue(StartFlow.waitFor(() -> pager(a).getAdapter().getCount() == 101, 10000));
        assertEquals(101, db.searchTypeAll(TYPE, "1").size());
    }

    @Test
    public void mockExamPausesSubmitsScoresRetestsAndReviewsMistakes() throws Exception {
        TestInfoActivity a = open(2, TYPE);
        // An exam draws from the same three-question bank.
        assertTrue(StartFlow.waitFor(() -> pager(a).getAdapter().getCount() == 3, 10000));
        boolean first = true;
        // Only one-tap questions are answered and the multi-select is left blank: the first is
        // answered right and the second wrong, which gives one right, one wrong and one
        // unanswered.
        for (int i = 0; i < 3; i++) {                          // one-tap questions: one right, one wrong
            pager(a).setCurrentItem(i, false);
            assertTrue(StartFlow.waitFor(() -> page(a).optionViews != null, 10000));
            TestInfoContentFragment f = page(a);
            if (!f.judgment) continue;
            assertEquals(View.INVISIBLE, f.answerView.getVisibility());
            // If the answer is A the right choice is option1, otherwise option2; for the
            // true/false question, 错 is option2.
            TextView right = f.listItem.getAnswer().equals("A") ? f.option1View : f.option2View;
            (first ? right : right == f.option1View ? f.option2View : f.option1View).performClick();
            first = false;
            idle(0);
            assertEquals(View.VISIBLE, f.answerView.getVisibility());
        }
        assertEquals("1", text(a, R.id.tv_test_info_correct_num));
        assertEquals("1", text(a, R.id.tv_test_info_mistake_num));

        // Tapping the title pauses the exam and im_continue resumes it; in the exam the collect
        // button submits, again confirmed with im_continue.
        a.findViewById(R.id.tv_test_title).performClick();   // pause, then continue
        clickDialog(R.id.im_continue);
        a.findViewById(R.id.im_test_info_collect).performClick(); // submit now
        clickDialog(R.id.im_continue);
        Dialog result = ShadowDialog.getLatestDialog();
        // One right out of three gives 100/3, shown as 33.
        assertEquals("33", ((TextView) result.findViewById(R.id.tv_test_score)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_mistake)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_not_reply)).getText().toString());

        // Retest starts a new exam with tag 2; the mistake button then switches this activity to
        // mode 4 with its single mistake.
        clickDialog(R.id.im_re_retest);
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("tag", 0));
        result.findViewById(R.id.im_se_mistake).performClick(); // this exam's mistakes
        assertEquals(4, TestInfoActivity.examMode);
        assertTrue(StartFlow.waitFor(() -> pager(a).getAdapter().getCount() == 1, 10000));
        assertEquals(1, db.searchAllMistake(TYPE, "1").size());
    }

    @Test
    public void collectionUncollectsAndMistakesDelete() throws Exception {
        TestInfoActivity practice = open(1, TYPE);
        // In practice the first tap is right, the second tap is wrong, and the wrong question is
        // collected.
        page(practice).option1View.performClick();             // right, moves on
        idle(0);
        page(practice).option1View.performClick();             // wrong: a mistake
        practice.findViewById(R.id.im_test_info_collect).performClick();
        idle(0);

        // The collection holds that one question; uncollecting it with confirmation empties the
        // list and shows im_empty.
        TestInfoActivity collection = open(3, TYPE);
        assertEquals("1/1", text(collection, R.id.tv_total_num));
        collection.findViewById(R.id.im_test_info_collect).performClick();
        clickDialog(R.id.im_confirm);
        assertEquals(0, db.searchAllCollect(TYPE, "1").size());
        assertEquals(View.VISIBLE, collection.findViewById(R.id.im_empty).getVisibility());

        TestInfoActivity mistakes = open(4, TYPE);
        // The mistake list holds the same question, and deleting it clears both the mistake and
        // the answer stored for it at row 1.
        assertEquals("1/1", text(mistakes, R.id.tv_total_num));
        mistakes.findViewById(R.id.im_test_info_collect).performClick();
        clickDialog(R.id.im_confirm);
        assertEquals(0, db.searchAllMistake(TYPE, "1").size());
        DrivingDB kept = db.searchTypeAll(TYPE, "1").get(1);
        assertEquals(null, kept.getSelectAnswer());
    }
}
