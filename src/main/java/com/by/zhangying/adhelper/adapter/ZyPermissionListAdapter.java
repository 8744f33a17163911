/*
 * Shows PermissionBean rows with a title and description, using each bean's permission type
 * directly as the view type. Type 1 rows get a switch whose checked state comes from
 * PermissionUtils.isGranted for that bean's permission. Every other type gets a plain row. Both
 * kinds report taps to the optional ZyClickListener by adapter position, and layouts and view ids
 * come from ZyListListener per view type.
 */
package com.by.zhangying.adhelper.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.config.PermissionBean;

import java.util.List;

import util.PermissionUtils;

import listener.ZyClickListener;
import listener.ZyListListener;

public class ZyPermissionListAdapter extends RecyclerView.Adapter<ZyPermissionListAdapter.VH> {

    private List<PermissionBean> mList;
    private ZyListListener mGetListLayoutByType;
    private ZyClickListener mOnItemClickListener;

    public ZyPermissionListAdapter(List<PermissionBean> list, ZyListListener listLayoutListener,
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
        // No mapping is applied, so a type such as 2 reaches onCreateViewHolder as 2 and is built
        // with the type 0 layout.
        return mList.get(position).getPermissionType();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int pos) {
        PermissionBean bean = mList.get(pos);
        holder.mTitle.setText(bean.getTitle());
        holder.mDesc.setText(bean.getDescription());
        // This test must match the type 1 case in onCreateViewHolder, since only those holders are
        // SwitchVH and the cast below depends on it.
        if (bean.getPermissionType() != 1) {
            holder.itemView.setOnClickListener(v -> {
                // The click listener may be null, in which case taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        } else {
            SwitchVH switchVH = (SwitchVH) holder;
            // Reflects the current grant state on every bind; because only a click listener is
            // attached, this setChecked fires no callback.
            switchVH.mRightSwitch.setChecked(PermissionUtils.isGranted(bean.getPermission()));
            switchVH.mRightSwitch.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        }
    }

    @Override
    public @NonNull
    VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new SwitchVH(parent, mGetListLayoutByType.getLayoutId(viewType),
                        mGetListLayoutByType.getViewIds(viewType));
            default:
                return new VH(parent, mGetListLayoutByType.getLayoutId(0),
                        mGetListLayoutByType.getViewIds(0));
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mDesc;

        /**
         * The id array needs the title at index 0 and the description at index 1.
         */
        public VH(ViewGroup parent, @LayoutRes int layoutId, @IdRes int[] viewIds) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            mTitle = itemView.findViewById(viewIds[0]);
            mDesc = itemView.findViewById(viewIds[1]);
        }
    }

    public static class SwitchVH extends VH {
        public Switch mRightSwitch;

        public SwitchVH(ViewGroup parent, @LayoutRes int layoutId, @IdRes int[] viewIds) {
            super(parent, layoutId, viewIds);
            // The switch takes the third id, so type 1 id arrays need three entries.
            mRightSwitch = itemView.findViewById(viewIds[2]);
        }
    }
}
