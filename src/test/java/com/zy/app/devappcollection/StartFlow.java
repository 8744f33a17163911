package com.zy.app.devappcollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.zhangying.adhelper.https.ServerUrls;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Drives the app the way a user goes, under Robolectric: screens are opened from the intents the
 * app starts, virtual time runs on the main looper, and each screen can be printed and drawn.
 */
public final class StartFlow {
    private static BackendServer server;

    /** The backend replacement on 127.0.0.1, and the app's settings pointed at it. */
    public static BackendServer startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, Files.createTempDirectory("server").toFile(), new File("stubs/server/data"));
        }
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = ServerUrls.juheUrl = server.baseUrl();
        ServerUrls.storageUrl = server.baseUrl() + "oss/%s/%s";
        return server;
    }

    /** Lets ms of time pass on the main looper, a little real time too for the network; counts exits. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
            } catch (HostApp.ExitCalled e) {
                // the config check's System.exit: the test JVM lives on
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles the main looper in real time until done says so or ms pass; true when done. */
    public static boolean waitFor(java.util.function.BooleanSupplier done, long ms) {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Waits in real time (the network, the splash ad) for the next screen the given one starts. */
    public static Activity nextWithin(Activity from, long ms) throws Exception {
        Activity[] next = new Activity[1];
        waitFor(() -> {
            try {
                return next[0] != null || (next[0] = next(from)) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, ms);
        return next[0];
    }

    /** The screen the given one started last, opened; null when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Opens a screen; the config check's System.exit, if it comes meanwhile, is caught. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.setup();
        } catch (HostApp.ExitCalled e) {
            // the lifecycle has run; the exit came from the looper's idle at its end
        }
        return controller.get();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Prints the screen's name and texts and draws it into target/screens/NAME.png. */
    public static void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + texts(root));
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
