package vip;

/** Told why an ad may not be loaded (VIP user, too many failures). */
public interface VipRejectListener {
    void onReject(int code, String message);
}
