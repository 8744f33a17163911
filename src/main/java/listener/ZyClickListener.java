package listener;

/** Click on a row of the privacy and permission lists. */
public interface ZyClickListener {
    void onItemClick(int position);
}
