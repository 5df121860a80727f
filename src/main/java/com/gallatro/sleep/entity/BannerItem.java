/*
 * Describes one banner image and provides the fixed set of banners the app shows.
 */
package com.gallatro.sleep.entity;

import com.gallatro.sleep.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 图
 */
public class BannerItem {
    /**
     * Despite its name, this holds an int drawable resource id from R.drawable, not a URL.
     */
    private int imageUrl;

    public BannerItem(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Builds a new mutable list on each call with banner_1, banner_2 and banner_3 in that order.
     * Callers may change their copy without affecting later calls.
     */
    public static List<BannerItem> getBannerList() {
        List<BannerItem> list = new ArrayList<>();
        list.add(new BannerItem(R.drawable.banner_1));
        list.add(new BannerItem(R.drawable.banner_2));
        list.add(new BannerItem(R.drawable.banner_3));
        return list;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }
}
