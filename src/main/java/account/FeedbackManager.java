/*
 * Keeps a list of feedback strings stored as JSON under "sp_feedback_list" in the ad preference
 * store, checks them with the server one at a time, and shows the answers in a dialog. addFeedback
 * and removeFeedback change the list on background tasks and save it. check takes the next item
 * from nextItem, sends it to RetrofitFactory.checkFeedback, and passes the outcome to a weakly
 * held check callback. onResult drops an answered item and, when enabled, asks the listener to
 * show it. listLock guards the in-memory list, the read position and the store, and the static
 * block preloads the list off the calling thread.
 */
package account;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.RetrofitFactory.RequestModifier;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCheckCallback;
import com.by.zhangying.adhelper.https.entity.FeedbackBean;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import util.AsyncTasks;
import util.AsyncTasks.BackgroundTask;
import util.LogUtil;
import util.LogUtil.ScreenUtils;
import util.PrefsStore2;

public class FeedbackManager {

  /**
   * Fair lock guarding feedbackList, index and the stored list. It is held for each whole
   * read-modify-save, so concurrent add and remove tasks cannot overwrite each other's saves.
   */
  public static       ReentrantLock                                       listLock     =
      new ReentrantLock(true);
  /**
   * Fair lock that check takes with tryLock and that the check callbacks release, so a check that
   * cannot get it does nothing.
   */
  public static       ReentrantLock                                       checkLock    =
      new ReentrantLock(true);
  public static       List<String>                                        feedbackList;
  /**
   * Assigned only in readList; saveList needs it to serialize, so the list must have been read
   * before any save.
   */
  public static       TypeToken<? extends ArrayList>                      listType;
  /**
   * Boxed so that null means the position has not yet been loaded from "sp_feedback_index". Once
   * loaded it holds the 1-based position of the item nextItem returned last.
   */
  public static       Integer                                             index;
  /**
   * Gates every listener call made from onResult and onError. It starts false, so nothing reaches
   * the listener until setEnabled(true).
   */
  public static       AtomicBoolean                                       enabled      =
      new AtomicBoolean(false);
  /**
   * Held weakly, so check results stop being forwarded once the caller's callback is collected.
   */
  public static       WeakReference<FeedbackCheckCallback>                checkCallback;
  /**
   * Always non-null: it falls back to noopListener, so callers only have to handle a cleared
   * referent.
   */
  public static       WeakReference<FeedbackListener>                     listenerRef;
  /**
   * Strong reference kept only for listeners that setListener decides need one, so that
   * listenerRef cannot be cleared under them.
   */
  public static       FeedbackListener                                    listener;
  public static       FeedbackListener                                    noopListener =
      new FeedbackListener() {
      };

  static {
    listenerRef = new WeakReference<>(noopListener);

    // Loads the stored list in the background. The second null check under listLock stops this
    // task from replacing a list that another method already loaded.
    if (feedbackList == null) {
      AsyncTasks.execute(new BackgroundTask<Void>() {
        @Override
        public Void doInBackground() {
          listLock.lock();
          try {
            if (feedbackList == null) {
              feedbackList = new ArrayList<>(readList());
            }
          } finally {
            listLock.unlock();
          }
          return null;
        }
      });
    }
  }

  public interface FeedbackListener {
    static void dismissDialog(AlertDialog dialog, View v) {
      dialog.dismiss();
    }

    default void onEmpty() {
    }

    default void onError(int code, Throwable error) {
    }

    /**
     * Default dialog showing the question and answer of a checked feedback item. The key parameter
     * is not used here.
     */
    default void showDialog(String key, FeedbackBean feedback) {
      final Activity activity = RequestApplication.getCurrentActivity();

      // With no current activity the result is dropped silently and no dialog is built.
      if (activity == null) {
        return;
      }
      final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(activity);
      dlgBuilder.setCancelable(true);
      final View contentView = LayoutInflater.from(activity)
          .inflate(R.layout.zy_dialog_feedback, null, false);
      dlgBuilder.setView(contentView);
      final ScrollView scrollView = contentView.findViewById(R.id.scroll_view);
      final TextView textView = contentView.findViewById(R.id.text);
      final TextView ok = contentView.findViewById(R.id.ok);
      final AlertDialog dialog = dlgBuilder.create();
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(final DialogInterface dialog) {
          // Posted so that the check runs after layout, when the ScrollView's measured height is
          // known.
          scrollView.post(new Runnable() {
            @Override
            public void run() {
              // keep the dialog content within two thirds of the screen height
              if (scrollView.getMeasuredHeight() > ScreenUtils.getScreenHeight() * 2 / 3) {
                // For example, on a 1920-pixel screen the cap is 1920 * 2 / 3 = 1280; the
                // multiplication comes first so that integer division does not lose the fraction.
                scrollView.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
                scrollView.requestLayout();
              }
            }
          });
        }
      });
      // Joins the localized question label with getQ, a newline, and the localized answer label
      // with getA.
      textView.setText(
          AdManager.getAppContext().getString(R.string.zy_feedback_dialog_q) + feedback.getQ()
              + "\n" + AdManager.getAppContext()
              .getString(R.string.zy_feedback_dialog_a) + feedback.getA());
      ok.setOnClickListener(v -> dismissDialog(dialog, v));
      dialog.show();
    }
  }

  public static TypeToken<? extends ArrayList> getListType() {
    return listType;
  }

  /**
   * Writes the list as JSON under "sp_feedback_list", either on a background task or on the
   * calling thread. The synchronous form is used while listLock is already held, and since the
   * lock is reentrant the second lock call succeeds.
   */
  public static void saveList(List<String> feedbackList, boolean async) {
    if (async) {
      AsyncTasks.execute(new BackgroundTask<Void>() {
        @Override
        public Void doInBackground() {
          listLock.lock();
          PrefsStore2.getAdStore().putString("sp_feedback_list",
              CommonUtils.getGson().toJson(feedbackList, getListType().getType()));
          listLock.unlock();
          return null;
        }
      });
    } else {
      listLock.lock();
      PrefsStore2.getAdStore()
          .putString("sp_feedback_list", CommonUtils.getGson().toJson(feedbackList, listType.getType())
          );
      listLock.unlock();
    }
  }

  public static ReentrantLock getCheckLock() {
    return checkLock;
  }

  public static WeakReference<FeedbackCheckCallback> getCheckCallback() {
    return checkCallback;
  }

  /**
   * Returns the stored items in turn, wrapping to the start, and persists the position after each
   * call. It returns null when the list is empty.
   */
  public static String nextItem() {
    listLock.lock();
    try {
      if (feedbackList == null) {
        feedbackList = new ArrayList<>(readList());
      }

      if (feedbackList.size() > 0) {
        if (index == null) {
          index = PrefsStore2.getAdStore().getInt("sp_feedback_index", 0);
        }
        // Example with 3 items: a stored index of 3 is reset to 0, becomes 1, and item 0 is
        // returned; a stored index of 1 becomes 2 and item 1 is returned.
        index = index < feedbackList.size() ? index : 0;
        index = index + 1;
        PrefsStore2.getAdStore().putInt("sp_feedback_index", index);
        return feedbackList.get(index - 1);
      }
      return null;
    } finally {
      listLock.unlock();
    }
  }

  /**
   * Parses the stored JSON into a list, or returns an empty list when nothing is stored or parsing
   * yields null.
   */
  public static List<String> readList() {
    if (listType == null) {
      listType = TypeToken.get(new ArrayList().getClass());
    }
    listLock.lock();

    final List<String> list = CommonUtils.getGson().fromJson(
        PrefsStore2.getAdStore().getString("sp_feedback_list"), listType.getType());
    listLock.unlock();
    // Collections.emptyList is immutable, which is why every caller copies the result into a new
    // ArrayList before changing it.
    return list != null ? list : Collections.emptyList();
  }

  public static void setCheckCallback(FeedbackCheckCallback callback) {
    if (callback == null) {
      checkCallback = null;
    } else {
      checkCallback = new WeakReference<>(callback);
    }
  }

  /**
   * Null resets to noopListener. Listeners that needsStrongReference reports also get a strong
   * field; any other listener is held only weakly and can be collected.
   */
  public static void setListener(FeedbackListener listener) {
    if (listener == null) {
      FeedbackManager.listener = null;
      listenerRef = new WeakReference<>(noopListener);
    } else if (LogUtil.TaskRunner.needsStrongReference(listener)) {
      FeedbackManager.listener = listener;
      listenerRef = new WeakReference<>(FeedbackManager.listener);
    } else {
      FeedbackManager.listener = null;
      listenerRef = new WeakReference<>(listener);
    }
  }

  public static void onFailure(int code, Throwable error) {

  }

  public static void addFeedback(String feedback) {
    addFeedbackInternal(feedback);
  }

  /**
   * Ignores empty strings and strings already in the list, so each text is stored at most once. It
   * saves only when something was added.
   */
  public static void addFeedbackInternal(String feedback) {
    if (!LogUtil.isEmpty(feedback)) {
      AsyncTasks.execute(new BackgroundTask<Void>() {
        @Override
        public Void doInBackground() {
          listLock.lock();
          try {
            if (feedbackList == null) {
              feedbackList = new ArrayList<>(readList());
            }

            if (!feedbackList.contains(feedback)) {
              feedbackList.add(feedback);
              saveListDefault(feedbackList);
            }
          } finally {
            listLock.unlock();
          }
          return null;
        }
      });
    }
  }

  /**
   * Removes the first equal entry and saves the list even when nothing matched.
   */
  public static void removeFeedback(String feedback) {
    AsyncTasks.execute(new BackgroundTask<Void>() {
      @Override
      public Void doInBackground() {
        listLock.lock();
        try {
          if (feedbackList == null) {
            feedbackList = new ArrayList<>(readList());
          }

          feedbackList.remove(feedback);
          saveListDefault(feedbackList);
        } finally {
          listLock.unlock();
        }
        return null;
      }
    });
  }

  public static void checkWithDefaults() {
    check(null, null);
  }

  public static void saveListDefault(List<String> feedbackList) {
    saveList(feedbackList, false);
  }

  public static void setEnabled(boolean enabled) {
    FeedbackManager.enabled.set(enabled);
  }

  /**
   * Replaces the listener and the check callback on every call, even when the check itself is
   * skipped because checkLock is held.
   */
  public static void check(FeedbackListener listener, FeedbackCheckCallback callback) {

    setListener(listener);
    setCheckCallback(callback);

    if (checkLock.tryLock()) {
      AsyncTasks.execute(new BackgroundTask<String>() {
        @Override
        public String doInBackground() {
          return nextItem();
        }

        @Override
        public void onPostExecute(String feedback) {
          // When there is no item, the lock is released, no request is sent and the check callback
          // is not called.
          if (LogUtil.isEmpty(feedback)) {
            getCheckLock().unlock();
          } else {
            // Each outcome releases checkLock before forwarding to the check callback, and
            // forwarding happens only while that callback is still reachable.
            RetrofitFactory.getInstance().checkFeedback(feedback, new FeedbackCheckCallback() {
              @Override
              public void onBusinessError(int code, Throwable error) {
                getCheckLock().unlock();
                if (getCheckCallback() != null && getCheckCallback().get() != null) {
                  getCheckCallback().get().onBusinessError(code, error);
                }
              }

              @Override
              public void onSuccess(FeedbackBean body) {
                getCheckLock().unlock();

                if (getCheckCallback() != null && getCheckCallback().get() != null) {
                  getCheckCallback().get().onSuccess(body);
                }
              }

              @Override
              public void onComplete2() {
                getCheckLock().unlock();
                if (getCheckCallback() != null && getCheckCallback().get() != null) {
                  getCheckCallback().get().onComplete2();
                }
              }
            });
          }
        }
      });
    }
  }

  /**
   * A null bean means no answer yet: the item stays in the list for a later check, and onEmpty is
   * called when enabled.
   */
  public static void onResult(String feedback, FeedbackBean bean) {
    if (bean == null) {
      if (enabled.get()) {
        final FeedbackListener current = listenerRef.get();
        if (current != null) {
          current.onEmpty();
        }
      }
      return;
    } else {
      // Removal is queued whether or not the manager is enabled, so an answered item is never
      // checked again.
      FeedbackManager.removeFeedback(feedback);
    }

    if (enabled.get()) {
      final FeedbackListener current = listenerRef.get();
      if (current != null) {
        current.showDialog(feedback, bean);
      }
    }
  }

  /**
   * Forwards to the current listener only while enabled, and only if its weak reference has not
   * been cleared.
   */
  public static void onError(int code, Throwable error) {
    if (enabled.get()) {
      final FeedbackListener current = listenerRef.get();
      if (current != null) {
        current.onError(code, error);
      }
    }
  }

  /**
   * Clears only the stored keys. The in-memory feedbackList and index are left as they are, so
   * nextItem keeps using them until the process restarts.
   */
  public static void clearCache() {
    PrefsStore2.getAdStore().remove("sp_feedback_list");
    PrefsStore2.getAdStore().remove("sp_feedback_index");
  }

  public static void submit(String text, String contact, FeedbackCallback callback) {
    FeedbackManager.submit(text, contact, null, callback);
  }

  /**
   * Convenience form with no remarks and no request modifier.
   */
  public static void submit(String text, String contact, String remarks,
      FeedbackCallback callback) {
    FeedbackManager.submitRequest(text, contact, remarks, callback, null);
  }

  /**
   * Hands everything to RetrofitFactory.submitFeedback; the modifier may be null.
   */
  public static void submitRequest(String text, String contact, String remarks,
      FeedbackCallback callback,
      RequestModifier cb) {
    RetrofitFactory.getInstance().submitFeedback(text, contact, remarks, callback, cb);
  }

}
