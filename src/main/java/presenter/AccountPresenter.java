package presenter;

/**
 * The key under which the settings' password lock is kept in CacheManager.
 */
public class AccountPresenter {
    public static final String KEY_PWD = "key_pwd";
}
