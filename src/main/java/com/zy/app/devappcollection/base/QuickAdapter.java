/*
 * RecyclerView adapter base that shows each element of items through a subclass-created
 * ViewBinding, and a single placeholder row when the list is empty and the empty view is enabled.
 * View type 0 marks the placeholder and 1 a data row, and getItemCount and getItemViewType both
 * decide this from items.size(). For each data row three hooks run in order: convertItem,
 * bindItemWithPosition, onItemBound.
 */
package com.zy.app.devappcollection.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zy.app.devappcollection.databinding.EmptyViewBinding;

import java.util.List;

/**
 *
 *  * description:主要对RecyclerView.Adapter的包装，希望能快速实现适配器
 *  * <p>
 *
 * <p self="1">
 * 基础使用方法：集合——>ViewBinding(T2)
 * 1、实现createItemBinding创建item的binding，并把数据模型T绑定到Item
 * 2、直接传入一个数据集，将数据集绑定到适配器
 * 3、数据集为空时显示空视图
 * </p>
 * <p>
 *
 */
public abstract class QuickAdapter<T, T2 extends ViewBinding> extends RecyclerView.Adapter<QuickAdapter.QuickHolder> {
    //数据列表list
    public List<T> items;
    //item布局的binding
    public T2 itemBinding;

    //空布局绑定
    public EmptyViewBinding emptyBinding;
    //提示文字控件，提示文字
    public TextView emptyTextView;

    /**
     * Placeholder text and icon; set them before binding, since they are applied in
     * onBindViewHolder.
     */
    public String emptyText;
    //提示图片控件，资源文件ID
    public ImageView emptyImageView;
    public int emptyIconRes;

    /**
     * 创建空视图或item的ViewHolder
     * @return never null
     */

    @NonNull
    @Override
    public QuickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: with items empty, the count is 1 and the type is 0, so the placeholder layout
        // is created here.
        if (isEmptyViewEnabled() && viewType == 0) {
            // References to the placeholder's text and image views are kept so binding can fill
            // them.
            emptyBinding = EmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            emptyTextView = emptyBinding.emptyViewTv;
            emptyImageView = emptyBinding.emptyViewIv;
            return new QuickHolder<>(emptyBinding.getRoot(), emptyBinding);
        }
        itemBinding = createItemBinding(parent.getContext(), parent, false);
        return new QuickHolder<>(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickHolder holder, int position) {
        // The holder check also catches a recycled placeholder holder bound after items stopped
        // being empty.
        if (items.isEmpty() || holder.binding instanceof EmptyViewBinding) {
            if (isEmptyViewEnabled()) {
                if (emptyTextView != null) {
                    // Text and icon are applied only when both views have been found.
                    if (emptyImageView != null) {
                        emptyTextView.setText(emptyText);
                        emptyImageView.setImageResource(emptyIconRes);
                    }
                }
            }
        } else {
            // convertItem gets the holder's adapter position; bindItemWithPosition gets both the
            // bind position and the adapter position.
            convertItem((T2) holder.binding, items.get(position), holder.getAdapterPosition());
            bindItemWithPosition((T2) holder.binding, items.get(position), position, holder.getAdapterPosition());
            onItemBound(holder, (T2) holder.binding, items.get(position), position);
        }
    }

    public void bindItemWithPosition(T2 itemBinding, T item, int position, int adapterPosition) {}
    public abstract T2 createItemBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent);

    public void onItemBound(QuickHolder holder, T2 binding, T t, int position) {}

    /**
     * 绑定item数据
     * @param itemBinding item的binding
     * @param t item
     * @param position adapter position
     */
    public void convertItem(T2 itemBinding, T t, int position) {}

    @Override
    public int getItemCount() {
        //true的时候emptyView显示
        return isEmptyViewEnabled() && items.size() == 0 ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        //判断是否启用EmptyView，以及 item的个数
        return isEmptyViewEnabled() && items.size() == 0 ? 0 : 1;
    }

    /**
     * 默认空视图是启用的!
     * @return true
     */
    public boolean isEmptyViewEnabled() { return true; }

    public static class QuickHolder<T> extends RecyclerView.ViewHolder {
        public T binding;

        public QuickHolder(@NonNull View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
