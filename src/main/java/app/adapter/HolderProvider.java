/*
 * Maps an item position to a view type, and each view type to its binder.
 */
package app.adapter;

/**
 * 按条目类型提供绑定者
 */
public interface HolderProvider<VH extends ItemBinder> {

    VH getHolder(int viewType);

    int getItemViewType(int position);

}
