package listener;

/**
 * Gives a list adapter the row layout and the ids of the views to bind for each view type.
 */
public interface ZyListListener {
    int getLayoutId(int viewType);

    int[] getViewIds(int viewType);
}
