/*
 * Launches an activity for a result through an invisible fragment and hands the result to a
 * callback. launch reserves an unused request code and attaches the fragment, and the first
 * onResume starts the intent from createIntent. onActivityResult only records the result; the next
 * onResume calls dispatchResult, which calls onResult, frees the code and detaches. While
 * attached, the screen is locked to its current orientation if the activity had none requested.
 */
package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 挂载到Activity上的无界面Fragment，用于启动Activity并回调其返回结果。
 */
public class ResultFragment extends Fragment {
    /**
     * Request codes held by fragments still waiting; a code is freed when its result is
     * dispatched.
     */
    public static final List<Integer> usedRequestCodes = new ArrayList<>();

    public Intent resultData;
    @Nullable
    public ResultCallback callback;
    /**
     * Saved in onAttach; onDetach resets the lock only when this was unspecified.
     */
    public int originalOrientation;
    public int resultCode;

    /**
     * canStart false makes onResume detach at once. started stops later resumes from relaunching
     * and makes them dispatch instead.
     */
    public boolean canStart, started;
    public long startTime;
    public boolean resultReceived = false;

    /**
     * 加载{@link ResultFragment}并绑定给{@code activity}，并根据{@code callback}回调结果。
     *
     * @param activity 绑定的{@link Activity}。
     * @param callback 返回结果回调，如果不需要返回可以使用{@code null}。
     */
    public static void launch(@NonNull Activity activity, @Nullable ResultCallback callback) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        int requestCode;
        // nextInt(256) gives 0 to 255; the loop redraws until it finds a code no pending fragment
        // holds.
        do {
            requestCode = new Random().nextInt((int) Math.pow(2, 8));
        } while (usedRequestCodes.contains(requestCode));
        usedRequestCodes.add(requestCode);
        args.putInt("request_code", requestCode);
        fragment.setArguments(args);
        // Retaining keeps this instance, with its callback and saved result, across a
        // configuration change.
        fragment.setRetainInstance(true);
        fragment.setCanStart(true); // 直接开始状态判断
        fragment.setCallback(callback);
        fragment.attachTo(activity);
    }

    /**
     * Rotations of 180 and 270 degrees count as reversed, for portrait and landscape alike.
     */
    public static boolean isReverseLandscape(@NonNull Activity activity) {
        int rotation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                activity.getDisplay().getRotation() : activity.getWindowManager().getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }

    @SuppressLint("SwitchIntDef")
    public static void lockOrientation(@NonNull Activity activity) {
        try {
            switch (activity.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    activity.setRequestedOrientation(isReverseLandscape(activity) ?
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;

                case Configuration.ORIENTATION_LANDSCAPE:
                    activity.setRequestedOrientation(isReverseLandscape(activity) ?
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 附加自身到指定的Activity上。
     *
     * @param activity 需要绑定的Activity对象。
     */
    public void attachTo(@NonNull Activity activity) {
        // Tagged by toString so each instance has its own tag. Allowing state loss avoids a throw
        // if this runs after onSaveInstanceState.
        activity.getFragmentManager().beginTransaction()
                .add(this, toString())
                .commitAllowingStateLoss();
    }

    /**
     * 从确定的Activity上分离自身。
     *
     * @param activity 需要分离的Activity对象。
     */
    public void detach(@NonNull Activity activity) {
        activity.getFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * update true only marks the result as received; a later false call delivers it. A false call
     * with no result does nothing, and the fragment keeps waiting.
     */
    public final void dispatchResult(boolean update) {
        if (update) {
            this.resultReceived = true;
        } else if (resultReceived) {
            if (SystemClock.elapsedRealtime() - startTime <= 100) {
                // A result within 100 ms of the start is dispatched once that time has passed.
                new Handler(Looper.getMainLooper()).postDelayed(() -> dispatchResult(false), 100);
                return;
            }
            if (callback != null)
                callback.onResult(resultCode, resultData);
            // Integer.valueOf makes this remove the value, not the element at that index.
            usedRequestCodes.remove(Integer.valueOf(getArguments().getInt("request_code")));
            detach(getActivity());
        }
    }

    /**
     * 设置结果回调。
     */
    public void setCallback(@Nullable ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * @param canStart 是否可以开始。
     */
    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Activity activity = getActivity();
        Bundle args = getArguments();
        // Ignores results for other request codes, and results that arrive while detached or
        // without arguments.
        if (activity == null || args == null || requestCode != args.getInt("request_code"))
            return;

        this.resultCode = resultCode;
        this.resultData = data;

        dispatchResult(true);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity == null)
            return;

        // Locks only when the activity had no requested orientation, so an orientation it chose
        // itself is kept.
        if ((originalOrientation = activity.getRequestedOrientation()) != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            return;
        lockOrientation(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        if (activity != null && originalOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED &&
                activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!canStart) {
            detach(getActivity());
            return;
        }
        if (started) {
            dispatchResult(false);
            return;
        }
        // Feeds the 100 ms guard in dispatchResult. A start at 1000 ms and a resume at 1060 ms
        // differ by 60 ms, so delivery is reposted 100 ms later.
        started = true;
        startTime = SystemClock.elapsedRealtime();
        if (callback != null)
            startActivityForResult(callback.createIntent(getContext()), getArguments().getInt("request_code"));
    }

    /**
     * 结果回调监听。
     */
    public interface ResultCallback {
        /**
         * 获得要启动的Intent。
         *
         * @param context 上下文。
         * @return 要启动的Intent。
         */
        Intent createIntent(Context context);

        /**
         * 启动的{@link Activity}返回结果。
         *
         * @param resultCode 结果码。
         * @param resultData 结果数据。
         */
        void onResult(int resultCode, Intent resultData);
    }
}
