/*
 * Renders a list of PerManagerBean rows in a RecyclerView, choosing one of four row kinds from
 * each bean's manager code. getItemViewType maps the code to a view type. onCreateViewHolder
 * builds the matching holder from the layout and view ids that ZyListListener returns for that
 * type. onBindViewHolder sets the title and wires the row's control, reporting taps to
 * ZyClickListener by adapter position, while switch and checkbox rows read their state from
 * PermissionUtils and AD. The code groups in getItemViewType and onBindViewHolder must stay
 * identical, because binding casts the holder to the subclass that the type implies.
 */
package com.by.zhangying.adhelper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.PerManagerBean;

import java.util.List;

import util.PermissionUtils;

import listener.ZyClickListener;
import listener.ZyListListener;

public class ZyPerManagerAdapter extends RecyclerView.Adapter<ZyPerManagerAdapter.VH> {

    /**
     * Rows in display order; the list passed in is stored as is, so the caller's later changes
     * reach the screen only after a RecyclerView notify call.
     */
    private List<PerManagerBean> mList;
    /**
     * Supplies, per view type, the layout resource and a view id array whose first entry is the
     * title and whose second is the extra widget.
     */
    private ZyListListener mGetListLayoutByType;
    private ZyClickListener mOnItemClickListener;

    public ZyPerManagerAdapter(List<PerManagerBean> list, ZyListListener listLayoutListener, ZyClickListener onItemClickListener) {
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
        // Codes -1, 10, 3 and 4 give plain title rows (type 0), 21 a switch row (type 3), 20 a
        // checkbox row (type 2), and any other code an image row (type 1); for example, code 7
        // falls to default and yields type 1.
        switch (mList.get(position).getManager()) {
            case -1:
            case 10:
            case 3:
            case 4:
                return 0;
            case 21:
                return 3;
            case 20:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int pos) {
        PerManagerBean bean = mList.get(pos);
        holder.mTitle.setText(bean.getTitle());
        // Uses the same code groups as getItemViewType, so each cast below matches the holder
        // class created for that type.
        switch (mList.get(pos).getManager()) {
            case -1:
            case 10:
            case 3:
            case 4:
                // pos is captured at bind time and passed unchanged to the listener.
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(pos));
                break;
            case 21:
                SwitchVH switchVH = (SwitchVH) holder;
                // The previous listener is removed before setChecked, so updating the switch for
                // this row fires no change callback, including one left from a recycled row.
                switchVH.mSwitch.setOnCheckedChangeListener(null);
                switchVH.mSwitch.setChecked(PermissionUtils.isGranted("zy.permission.ZY_CLIPBOARD_READ"));
                switchVH.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    mOnItemClickListener.onItemClick(pos);
                });
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the row body rather than the switch passes the position plus one, so
                    // the first row (pos 0) sends 1.
                    AD.updateStyle(pos + 1);
                });
                break;
            case 20:
                CheckboxVH checkboxVH = (CheckboxVH) holder;
                // A click listener is used rather than a checked-change listener, so this
                // programmatic setChecked triggers no callback.
                checkboxVH.mCheckBox.setChecked(AD.isPersonalAllowed());
                checkboxVH.mCheckBox.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(pos);
                });
                holder.itemView.setOnClickListener(v -> {
                    AD.updateStyle(pos + 1);
                });
                break;
            default:
                ImageVH imageVH = (ImageVH) holder;
                // The image is shown only when both AD conditions hold; INVISIBLE hides it but
                // keeps its space in the layout.
                imageVH.mImage.setVisibility((AD.networkReload && AD.isStepThree()) ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(pos);
                });
                break;
        }
    }

    @Override
    public @NonNull
    VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 to 3 ask the listener for their own layout, while type 0 and any unknown type
        // fall back to the plain title layout of type 0.
        switch (viewType) {
            case 1:
                return new ImageVH(parent, mGetListLayoutByType.getLayoutId(viewType), mGetListLayoutByType.getViewIds(viewType));
            case 2:
                return new CheckboxVH(parent, mGetListLayoutByType.getLayoutId(viewType), mGetListLayoutByType.getViewIds(viewType));
            case 3:
                return new SwitchVH(parent, mGetListLayoutByType.getLayoutId(viewType), mGetListLayoutByType.getViewIds(viewType));
            default:
                return new VH(parent, mGetListLayoutByType.getLayoutId(0), mGetListLayoutByType.getViewIds(0));
        }
    }

    /**
     * Base holder shared by every row kind; the title comes from viewIds[0], so each id array
     * needs at least one entry.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public TextView mTitle;

        public VH(ViewGroup parent, @LayoutRes int layoutId, @IdRes int[] viewIds) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            mTitle = itemView.findViewById(viewIds[0]);
        }
    }

    /**
     * Adds an image found with viewIds[1], so the type 1 id array needs two entries.
     */
    public static class ImageVH extends VH {
        public ImageView mImage;

        public ImageVH(ViewGroup parent, int layoutId, int[] viewIds) {
            super(parent, layoutId, viewIds);
            mImage = itemView.findViewById(viewIds[1]);
        }
    }

    /**
     * Adds a checkbox found with viewIds[1], so the type 2 id array needs two entries.
     */
    public static class CheckboxVH extends VH {
        public CheckBox mCheckBox;

        public CheckboxVH(ViewGroup parent, int layoutId, int[] viewIds) {
            super(parent, layoutId, viewIds);
            mCheckBox = itemView.findViewById(viewIds[1]);
        }
    }

    /**
     * Adds a switch found with viewIds[1], so the type 3 id array needs two entries.
     */
    public static class SwitchVH extends VH {
        public Switch mSwitch;

        public SwitchVH(ViewGroup parent, int layoutId, int[] viewIds) {
            super(parent, layoutId, viewIds);
            mSwitch = itemView.findViewById(viewIds[1]);
        }
    }
}
