/*
 * Binds the views of layout R.layout.hlt to nineteen typed fields, all ZYGridLayout, under a
 * ZYScrollView root. inflate creates the tree and optionally attaches it, then passes the root to
 * bind. bind walks the ids one by one and stops at the first view it cannot find. If every view is
 * present, it builds the binding through the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.view.ZYGridLayout;
import com.zy.app.view.ZYScrollView;

/**
 * <p>
 * 壁纸
 * </p>
 **/
public final class FragmentCustomUiWallpaperBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; its type rests on the cast in bind.
     */
    @NonNull
    private final ZYScrollView rootView;
    /**
     * Like every public field here, set once in the constructor from a lookup in bind, and never
     * null afterwards.
     */
    @NonNull
    public final ZYGridLayout ivAnimal;
    @NonNull
    public final ZYGridLayout ivAutumn;
    @NonNull
    public final ZYGridLayout ivBuilding;
    @NonNull
    public final ZYGridLayout ivCar;
    @NonNull
    public final ZYGridLayout ivCoffee;
    @NonNull
    public final ZYGridLayout ivFlower;
    @NonNull
    public final ZYGridLayout ivGirl;
    @NonNull
    public final ZYGridLayout ivGym;
    @NonNull
    public final ZYGridLayout ivMore;
    @NonNull
    public final ZYGridLayout ivNight;
    @NonNull
    public final ZYGridLayout ivRain;
    @NonNull
    public final ZYGridLayout ivRoad;
    @NonNull
    public final ZYGridLayout ivSea;
    @NonNull
    public final ZYGridLayout ivSky;
    @NonNull
    public final ZYGridLayout ivSummer;
    @NonNull
    public final ZYGridLayout ivTea;
    @NonNull
    public final ZYGridLayout ivWater;
    /**
     * zyBanner and zyRecommend are found the same way as the other fields and are checked last,
     * after the seventeen fields before them.
     */
    @NonNull
    public final ZYGridLayout zyBanner;
    @NonNull
    public final ZYGridLayout zyRecommend;

    /**
     * Assigns the nineteen views unchanged; the order of parameters must match the argument list
     * passed at the end of bind.
     */
    private FragmentCustomUiWallpaperBinding(@NonNull ZYScrollView rootView,
            @NonNull ZYGridLayout ivAnimal, @NonNull ZYGridLayout ivAutumn,
            @NonNull ZYGridLayout ivBuilding, @NonNull ZYGridLayout ivCar,
            @NonNull ZYGridLayout ivCoffee, @NonNull ZYGridLayout ivFlower,
            @NonNull ZYGridLayout ivGirl, @NonNull ZYGridLayout ivGym,
            @NonNull ZYGridLayout ivMore, @NonNull ZYGridLayout ivNight,
            @NonNull ZYGridLayout ivRain, @NonNull ZYGridLayout ivRoad, @NonNull ZYGridLayout ivSea,
            @NonNull ZYGridLayout ivSky, @NonNull ZYGridLayout ivSummer, @NonNull ZYGridLayout ivTea,
            @NonNull ZYGridLayout ivWater, @NonNull ZYGridLayout zyBanner,
            @NonNull ZYGridLayout zyRecommend) {
        this.rootView = rootView;
        this.ivAnimal = ivAnimal;
        this.ivAutumn = ivAutumn;
        this.ivBuilding = ivBuilding;
        this.ivCar = ivCar;
        this.ivCoffee = ivCoffee;
        this.ivFlower = ivFlower;
        this.ivGirl = ivGirl;
        this.ivGym = ivGym;
        this.ivMore = ivMore;
        this.ivNight = ivNight;
        this.ivRain = ivRain;
        this.ivRoad = ivRoad;
        this.ivSea = ivSea;
        this.ivSky = ivSky;
        this.ivSummer = ivSummer;
        this.ivTea = ivTea;
        this.ivWater = ivWater;
        this.zyBanner = zyBanner;
        this.zyRecommend = zyRecommend;
    }

    @Override
    @NonNull
    public ZYScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomUiWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomUiWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater produce layout params that fit it, while false keeps
        // the inflater from adding the view itself.
        View root = inflater.inflate(R.layout.hlt, parent, false);
        // Only in this branch is the root added to parent, as its last child, before the views are
        // looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomUiWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // On any missed lookup, control leaves this block with id still naming the view that was
        // not found. No binding is built, so partial results are dropped. For example, if R.id.raa
        // is missing, the nine views found before it are discarded and R.id.ahj onward are never
        // searched.
        missingId: {
            id = R.id.cqo;
            ZYGridLayout ivAnimal = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimal == null) {
                break missingId;
            }

            id = R.id.p31;
            ZYGridLayout ivAutumn = ViewBindings.findChildViewById(rootView, id);
            if (ivAutumn == null) {
                break missingId;
            }

            id = R.id.m7s;
            ZYGridLayout ivBuilding = ViewBindings.findChildViewById(rootView, id);
            if (ivBuilding == null) {
                break missingId;
            }

            id = R.id.a82;
            ZYGridLayout ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.jkm;
            ZYGridLayout ivCoffee = ViewBindings.findChildViewById(rootView, id);
            if (ivCoffee == null) {
                break missingId;
            }

            id = R.id.haq;
            ZYGridLayout ivFlower = ViewBindings.findChildViewById(rootView, id);
            if (ivFlower == null) {
                break missingId;
            }

            id = R.id.k05;
            ZYGridLayout ivGirl = ViewBindings.findChildViewById(rootView, id);
            if (ivGirl == null) {
                break missingId;
            }

            id = R.id.xub;
            ZYGridLayout ivGym = ViewBindings.findChildViewById(rootView, id);
            if (ivGym == null) {
                break missingId;
            }

            id = R.id.eoh;
            ZYGridLayout ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.raa;
            ZYGridLayout ivNight = ViewBindings.findChildViewById(rootView, id);
            if (ivNight == null) {
                break missingId;
            }

            id = R.id.ahj;
            ZYGridLayout ivRain = ViewBindings.findChildViewById(rootView, id);
            if (ivRain == null) {
                break missingId;
            }

            id = R.id.dut;
            ZYGridLayout ivRoad = ViewBindings.findChildViewById(rootView, id);
            if (ivRoad == null) {
                break missingId;
            }

            id = R.id.syw;
            ZYGridLayout ivSea = ViewBindings.findChildViewById(rootView, id);
            if (ivSea == null) {
                break missingId;
            }

            id = R.id.ov8;
            ZYGridLayout ivSky = ViewBindings.findChildViewById(rootView, id);
            if (ivSky == null) {
                break missingId;
            }

            id = R.id.w7h;
            ZYGridLayout ivSummer = ViewBindings.findChildViewById(rootView, id);
            if (ivSummer == null) {
                break missingId;
            }

            id = R.id.fb7;
            ZYGridLayout ivTea = ViewBindings.findChildViewById(rootView, id);
            if (ivTea == null) {
                break missingId;
            }

            id = R.id.ovx;
            ZYGridLayout ivWater = ViewBindings.findChildViewById(rootView, id);
            if (ivWater == null) {
                break missingId;
            }

            id = R.id.icv;
            ZYGridLayout zyBanner = ViewBindings.findChildViewById(rootView, id);
            if (zyBanner == null) {
                break missingId;
            }

            // Last lookup; the binding is constructed only after it succeeds as well.
            id = R.id.zar;
            ZYGridLayout zyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (zyRecommend == null) {
                break missingId;
            }

            // A rootView that is not a ZYScrollView makes this cast throw ClassCastException even
            // when all nineteen views were found.
            return new FragmentCustomUiWallpaperBinding((ZYScrollView) rootView, ivAnimal, ivAutumn,
                    ivBuilding, ivCar, ivCoffee, ivFlower, ivGirl, ivGym, ivMore, ivNight, ivRain,
                    ivRoad, ivSea, ivSky, ivSummer, ivTea, ivWater, zyBanner, zyRecommend);
        }
        // Only a break reaches this point; getResourceName turns the last id tried into a readable
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
