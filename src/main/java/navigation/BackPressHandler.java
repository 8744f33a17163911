package navigation;

/** A screen part that handles the back key itself; true when it did. */
public interface BackPressHandler {
    boolean onBackPressed();
}
