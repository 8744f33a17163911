/*
 * Singleton that holds the logged-in user, persisted as a "sp_user_login" flag plus JSON under
 * "sp_user_data". getUser restores the bean lazily when the flag is set, and saveUser writes a new
 * bean and sets the flag. Both then rebuild extData from the bean's ext map, selfData from the
 * JSON string under "self", and vipMap by decrypting each "vips" entry. Server results reach it
 * through onTagUpdate, which calls refreshUser to save the bean and then post a logged-in
 * UserEvent. Error codes of 4000 and above log the user off. Every event goes to userLiveData and
 * to the weakly held listeners.
 */
package account;

import androidx.lifecycle.MutableLiveData;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.RetrofitFactory.RequestModifier;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import util.AsyncTasks;
import util.AsyncTasks.BackgroundTask;
import util.CryptoUtil;
import util.LogUtil;
import util.PrefsStore2;

public class UserManager {

  /**
   * In-memory login state; the persisted "sp_user_login" flag, read by hasLoginFlag, is tracked
   * separately.
   */
  public static        AtomicBoolean                                loggedIn        =
      new AtomicBoolean(false);

  static final         int                                          USER_LEVEL_2    =
      2;
  static final         int                                          USER_LEVEL_4    =
      4;

  /**
   * Weak references, so registering does not keep listeners alive; cleared entries are pruned
   * during notifyListeners.
   */
  public static        Stack<WeakReference<UserListener>>           listeners       =
      new Stack<>();

  /**
   * Threshold used by onTagUpdate. At the default of 2, register results are applied, while forget
   * results for another user are not, because those need 4.
   */
  public static        int                                          minLevel        =
      USER_LEVEL_2;
  public static        MutableLiveData<UserEvent>                   userLiveData    =
      new MutableLiveData<>();

  /**
   * Cached bean; null until getUser restores it or saveUser sets it, and reset to null on logout.
   */
  public               UserBean                                     user;
  public               ExtData extData = new ExtData();
  public               ExtData selfData = new ExtData();
  public               Map<String, ExtData>                         vipMap          =
      new HashMap<>();


  public static AtomicBoolean getLoggedInFlag() {
    return loggedIn;
  }

  /**
   * Restores the stored user in the background, so the first lookups may still find user null.
   */
  public UserManager() {
    AsyncTasks.execute(new BackgroundTask<Void>() {
      @Override
      public Void doInBackground() {
        getUser();
        return null;
      }
    });
  }

  /**
   * Holder idiom: the instance, and so the background restore, is created the first time
   * getInstance is called.
   */
  public static class InstanceHolder {
    public static final UserManager INSTANCE = new UserManager();
  }

  public static UserManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean checkValid(UserManager userManager) {
    return userManager.isUserValid();
  }

  public static void updateUser(UserManager userManager, UserBean user) {
    userManager.saveUser(user);
  }

  public static void logout() {
    UserManager.getInstance().doLogout();
  }

  /**
   * current user state
   */
  public static boolean isLoggedIn() {
    return getLoggedInFlag().get();
  }

  public interface UserListener {
    void onUserChanged(UserEvent event);
  }

  /**
   * Replaces the bean only when a valid user is already present, so it never logs anyone in by
   * itself.
   */
  public final void setUserIfValid(UserBean user) {
    if (isUserValid()) {
      this.user = user;
    }
  }

  public static class UserEvent {
    public boolean   loggedIn;
    public int       code;
    public Throwable error;

    /**
     * A logged-in event gets code 1, any other gets the default 0.
     */
    public UserEvent(boolean loggedIn) {
      this.loggedIn = loggedIn;
      if (loggedIn) {
        code = 1;
      }
    }

    public UserEvent(boolean loggedIn, int code, Throwable error) {
      this.loggedIn = loggedIn;
      this.code = code;
      this.error = error;
    }
  }

  public static void postState(UserEvent event) {
    notifyListeners(event);
  }

  /**
   * get the user info from the server asynchronously, using the current user name
   */
  public static void requestInfo(final String tag, final BooleanCallback callback) {
    requestInfoFor(tag, UserManager.getInstance().getUname(), callback);
  }

  /**
   * get the user info from the server asynchronously, using an intended user name
   */
  public static void requestInfoFor(final String tag, final String uname,
      final BooleanCallback callback) {
    requestInfoWith(tag, uname, callback, null);
  }

  /**
   * get the user info from the server asynchronously; fails with -1102 when not logged in
   */
  public static void requestInfoWith(final String tag, final String uname,
      final BooleanCallback callback,
      final RequestModifier cb) {
    // Sends uid, the given name and dtoken through RetrofitFactory. Without the stored login flag
    // it reports -1102 to the callback, if there is one, and sends no request.
    if (UserManager.getInstance().hasLoginFlag()) {
      RetrofitFactory.getInstance()
          .logoutLegacy(tag, UserManager.getInstance().getUid(), uname,
              UserManager.getInstance().getDToken(),
              callback, cb);
    } else if (callback != null) {
      callback.onBusinessError(-1102, CommonUtils.loginRequiredException);
    }
  }

  public static void onError(int errorCode, Throwable error) {
    if (getLoggedInFlag().get()) {
      LogUtil.debug("UserManager", "onError " + errorCode + " " + error.getMessage());
      // For example, code 4001 clears the TaskQueue key and logs off with that code, while 500 is
      // only logged; when not logged in nothing happens at all.
      if (errorCode >= 4000) {
        TaskQueue.setKey(""); // just clear it.
        logoffWithError(errorCode, error);
      }
    }
  }

  public static void logoffWithError(int errorCode, Throwable error) {
    getInstance().doLogoff();
    notifyListeners(new UserEvent(false, errorCode, error));
  }

  public static void onLogout(Boolean successCallbackData) {
    getInstance().doLogout();
    notifyListeners(new UserEvent(false));
  }

  /**
   * postValue hands the event to the main thread, where only the latest of several quick posts is
   * delivered. Listeners are then called directly on the current thread, oldest registration
   * first.
   */
  public static void notifyListeners(UserEvent userState) {
    userLiveData.postValue(userState);
    final ListIterator iterator = listeners.listIterator();
    while (iterator.hasNext()) {
      final UserListener listener = ((WeakReference<UserListener>) iterator.next()).get();
      if (listener == null) {
        iterator.remove();
      } else {
        listener.onUserChanged(userState);
      }
    }
  }

  /**
   * Calls getUser, so even this check can restore the user from storage or log off with an event
   * when the stored data is missing.
   */
  public final boolean isUserValid() {
    return hasLoginFlag() && getUser() != null;
  }

  public final void doLogout() {
    LogUtil.debug("UserManager", "doLogout ");
    PrefsStore2.getAdStore().remove("sp_user_login");
    PrefsStore2.getAdStore().remove("sp_user_data");
    user = null;
    loggedIn.set(false);
  }

  public final void doLogoff() {
    LogUtil.debug("UserManager", "doLogoff ");
    PrefsStore2.getAdStore().remove("sp_user_login");
    PrefsStore2.getAdStore().remove("sp_user_data");
    user = null;
    loggedIn.set(false);
  }

  /**
   * Sets only the flags; the caller must already have stored the user data.
   */
  public final void doLogin() {
    LogUtil.debug("UserManager", "doLogin ");
    PrefsStore2.getAdStore().putBoolean("sp_user_login", true);
    loggedIn.set(true);
  }

  /**
   * Persists the bean and marks the user logged in. Any Throwable along the way logs out and
   * clears both stored keys.
   */
  public final void saveUser(UserBean user) {

    LogUtil.debug("UserManager", "update ");
    try {
      final String userData = CommonUtils.getGson().toJson(user);
      PrefsStore2.getAdStore().putString("sp_user_data", userData);

      this.user = user;
      // Must come before the ext parsing: ExtData.getString reads through getData, which returns
      // null unless the login flag and user are both set.
      doLogin();

      ExtData.replaceWith(extData, this.user.getExt());
      // The "self" entry is a JSON string that is parsed into its own map; a null result leaves
      // selfData empty.
      ExtData.replaceWith(selfData, CommonUtils.getGson().fromJson(extData.getString("self", ""), HashMap.class)
      );

      final Object vips = extData.getValue("vips");
      vipMap.clear();
      if (vips != null) {
        try {
          if ((vips instanceof Map) && !((Map) vips).isEmpty()) {
            // Each VIP value is decrypted with AD.getSidRaw and parsed into a map. Entries that
            // fail, or that parse to null or empty, are skipped without affecting the others.
            for (Map.Entry<String, String> vip : ((Map<String, String>) vips).entrySet()) {

              try {
                final HashMap vipItemData = CommonUtils.getGson().fromJson(
                    CryptoUtil.decrypt(AD.getSidRaw(), vip.getValue()), HashMap.class);
                if (vipItemData != null && !vipItemData.isEmpty()) {
                  vipMap.put(vip.getKey(), new ExtData(vipItemData));
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (AD.isAdEnabled() && AD.isTestChannel()) {
        LogUtil.info("UserManager",
            "info--->" + AD.getSidRaw() + ":" + AD.getAppIdDefault() + ":" + this.user.getUid() + ":"
                + CommonUtils.getGson()
                .toJson(new HashMap(vipMap)));
      }
    } catch (Throwable e) {
      doLogout();
    }


  }

  public String getDToken() {
    return (isUserValid()
        ? getUser().getDtoken()
        : "");
  }

  public String getUid() {
    return (isUserValid()
        ? getUser().getUid()
        : "");

  }

  public String getUname() {
    return (isUserValid()
        ? getUser().getUname()
        : "");
  }

  /**
   * Restores the bean from storage only when it is not cached and the persisted flag is set.
   * Otherwise it returns the cached value, which may be null.
   */
  public UserBean getUser() {
    if (user == null && hasLoginFlag()) {

      LogUtil.debug("UserManager", "getUser ");
      final String userData = PrefsStore2.getAdStore().getString("sp_user_data");
      // A flag with no usable data, meaning an empty string or the literal "null", logs off with
      // code 0 and notifies listeners.
      if (LogUtil.isEmpty(userData) || "null".equals(userData)) {
        LogUtil.debug("UserManager", "getUser error sp is empty");
        logoffWithError(0, new Exception("logoff"));
        return user;
      }

      try {
        // The bean is assigned before the ext parsing, so the nested getUser call that happens
        // through getString returns at once instead of recursing.
        this.user = CommonUtils.getGson().fromJson(userData, UserBean.class);
        if (this.user == null) {
          LogUtil.debug("UserManager", "getUser error sp is empty");
          logoffWithError(0, new Exception("logoff"));
          return user;
        }
        loggedIn.set(true);
        ExtData.replaceWith(extData, this.user.getExt());
        ExtData.replaceWith(selfData,
            CommonUtils.getGson().fromJson(extData.getString("self", ""), HashMap.class));

        final Object vips = extData.getValue("vips");
        vipMap.clear();
        if (vips != null) {
          try {
            if ((vips instanceof Map) && !((Map) vips).isEmpty()) {
              for (Map.Entry<String, String> vip : ((Map<String, String>) vips).entrySet()) {

                try {
                  final HashMap vipItemData = CommonUtils.getGson().fromJson(
                      CryptoUtil.decrypt(AD.getSidRaw(), vip.getValue()), HashMap.class);
                  if (vipItemData != null && !vipItemData.isEmpty()) {
                    vipMap.put(vip.getKey(), new ExtData(vipItemData));
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (AD.isAdEnabled() && AD.isTestChannel()) {
          AD.getAppIdDefault();
          AD.getSidRaw();
          this.user.getUid();
          CommonUtils.getGson().toJson(new HashMap(vipMap));
        }
      } catch (JsonParseException e) {
        e.printStackTrace();
        LogUtil.debug("UserManager", "getUser error " + e.getMessage());
      }
    }
    return user;
  }

  public boolean hasLoginFlag() {
    return PrefsStore2.getAdStore().getBoolean("sp_user_login", false);
  }

  /**
   * Example: a "zy_tag_forget" result is applied when it matches the current uid. For any other
   * uid it is applied only if minLevel is 4 or more. A "zy_tag_um_login" result is skipped when
   * isModify is true, and unknown tags are ignored.
   */
  public static void onTagUpdate(String tag, UserBean successCallbackData) {
    switch (tag) {
      case "zy_tag_register":
        if (minLevel >= UserManager.USER_LEVEL_2) {
          refreshUser(successCallbackData);
        }
        break;
      case "zy_tag_modify":
      case "zy_tag_info":
      case "zy_tag_login":
        refreshUser(successCallbackData);
        break;

      case "zy_tag_forget":
        if (UserManager.getInstance().hasLoginFlag() && UserManager.getInstance().getUid().equals(
            successCallbackData.getUid())) {
          refreshUser(successCallbackData);
        } else {
          if (minLevel >= UserManager.USER_LEVEL_4) {
            refreshUser(successCallbackData);
          }
        }
        break;
      case "zy_tag_um_login":
        if (successCallbackData.isModify()) {
          return;
        }
        refreshUser(successCallbackData);
        break;
      default:
        break;
    }
  }

  /**
   * Swaps the in-memory bean first, then saves it in the background, and posts a logged-in event
   * only if the save left the user logged in.
   */
  public static void refreshUser(UserBean successCallbackData) {
    getInstance().setUserIfValid(successCallbackData);
    AsyncTasks.execute(new BackgroundTask<Void>() {
      @Override
      public Void doInBackground() {
        updateUser(UserManager.getInstance(), successCallbackData);
        return null;
      }

      @Override
      public void onPostExecute(Void v) {
        if (getLoggedInFlag().get()) {
          LogUtil.debug("UserManager", "onSuccess refresh");
          postState(new UserEvent(true));
        }
      }
    });
  }

  /**
   * Map wrapper whose reads return nothing unless the enclosing manager has a valid user.
   */
  public class ExtData {

    public Map<String, Object> data;

    public ExtData() {
      this.data = new HashMap<>();
    }

    public ExtData(Map<String, Object> data) {
      this.data = new HashMap<>();
      if (data != null) {
        this.data.putAll(data);
      }
    }

    /**
     * Clears the target, then copies the given map; null leaves it empty.
     */
    public static void replaceWith(ExtData extData, Map ext) {
      extData.replaceData(ext);
    }

    public final void replaceData(Map<String, Object> map) {
      data.clear();
      if (map != null) {
        data.putAll(map);
      }
    }

    public Object getValue(String key) {
      final Map data = getData();
      return data == null ? null : data.get(key);
    }

    /**
     * Returns null while no valid user exists, so getValue yields null and getString yields the
     * default.
     */
    public Map<String, Object> getData() {
      return checkValid(UserManager.this)
          ? data
          : null;
    }

    /**
     * Numbers are returned as their toString text, and values of any other type fall back to def.
     */
    public String getString(String key, String def) {
      Object value = getValue(key);

      if (value != null) {
        if (value instanceof String) {
          return (String) value;
        } else if (value instanceof Number) {
          return value.toString();
        }
      }
      return def;
    }
  }
}
