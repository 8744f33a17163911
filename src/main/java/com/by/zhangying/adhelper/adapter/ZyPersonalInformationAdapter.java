/*
 * Lists PersonalInformationBean items. Subtitle items become header rows (type 0) that take no
 * taps, and all other items become clickable rows (type 1). Both kinds share one holder with a
 * single label, but each type gets its own layout and view ids from ZyListListener. Taps on
 * clickable rows are passed to ZyClickListener with the adapter position.
 */
package com.by.zhangying.adhelper.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.https.entity.PersonalInformationBean;

import java.util.List;

import listener.ZyClickListener;
import listener.ZyListListener;

public class ZyPersonalInformationAdapter extends RecyclerView.Adapter<ZyPersonalInformationAdapter.VH> {

    private List<PersonalInformationBean.Group.Item> mList;
    private ZyListListener mGetListLayoutByType;
    private ZyClickListener mOnItemClickListener;

    public ZyPersonalInformationAdapter(List<PersonalInformationBean.Group.Item> list,
                                        ZyListListener listLayoutListener,
                                        ZyClickListener onItemClickListener) {
        this.mList = list;
        this.mGetListLayoutByType = listLayoutListener;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a subtitle item yields 0 and any other item yields 1, so the two kinds
        // never share a recycled holder.
        return mList.get(position).isSubTitle() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int pos) {
        PersonalInformationBean.Group.Item item = mList.get(pos);
        // The listener is cleared first so a reused holder keeps none from an earlier bind, which
        // leaves subtitle rows without a tap handler.
        holder.itemView.setOnClickListener(null);
        holder.mLabel.setText(item.getLabel());
        if (!item.isSubTitle()) {
            holder.itemView.setOnClickListener(v -> {
                // There is no null check here, so a listener must be supplied whenever the list
                // holds items that are not subtitles.
                mOnItemClickListener.onItemClick(pos);
            });
        }
    }

    @Override
    public @NonNull
    VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 uses the type 0 layout.
        switch (viewType) {
            case 1:
                return new VH(parent, mGetListLayoutByType.getLayoutId(1), mGetListLayoutByType.getViewIds(1));
            default:
                return new VH(parent, mGetListLayoutByType.getLayoutId(0), mGetListLayoutByType.getViewIds(0));
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * The field is private, yet the adapter can reach it because VH is a nested class.
         */
        private TextView mLabel;

        public VH(ViewGroup parent, @LayoutRes int layoutId, @IdRes int[] viewIds) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            mLabel = itemView.findViewById(viewIds[0]);
        }
    }
}
