/*
 * Supplies a layout resource and fills a view built from it with one item's data at its position.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 条目视图的数据绑定者
 */
public interface ItemBinder<T> {

    @LayoutRes int getLayoutId();

    void bind(View itemView, T data, int position);

}
