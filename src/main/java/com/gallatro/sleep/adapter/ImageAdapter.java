/*
 * Banner adapter that shows each BannerItem as a full-size, center-cropped ImageView.
 * onCreateHolder builds that view in code rather than inflating a layout, and onBindView casts the
 * raw holder and data back to their types and sets the item's image.
 */
package com.gallatro.sleep.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.entity.BannerItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import util.DensityUtils;

public class ImageAdapter extends BannerAdapter {

    public ImageAdapter(List mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        ImageViewHolder h = (ImageViewHolder) holder;
        BannerItem b = (BannerItem) data;
        // setImageResource takes an int, so getImageUrl must return a drawable resource id rather
        // than a URL string.
        h.imageView.setImageResource(b.getImageUrl());
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Left and right padding use the same 20dp value converted to pixels by
        // DensityUtils.dp2px. Top and bottom padding stay 0.
        imageView.setPadding(DensityUtils.dp2px(parent.getContext(), 20.0F), 0, DensityUtils.dp2px(parent.getContext(), 20.0F), 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    /**
     * Wraps the bare ImageView as the item view so onBindView can reach it without a lookup.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
