package com.tencent.navix.api.model;

import android.graphics.Bitmap;

/**
 * The lane guidance ahead: the number of lanes and the picture that shows which to take.
 */
public class NavLaneInfo {

    private final int num;
    private final Bitmap guideLaneBitmap;

    public NavLaneInfo(int num, Bitmap guideLaneBitmap) {
        this.num = num;
        this.guideLaneBitmap = guideLaneBitmap;
    }

    public int getNum() {
        return num;
    }

    public Bitmap getGuideLaneBitmap() {
        return guideLaneBitmap;
    }
}
