package listener;

/**
 * Told by PermissionUtils when a permission it watches is granted or revoked.
 */
public interface ZyItemListener {
    void onPermissionChanged(boolean enable);
}
