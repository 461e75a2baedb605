package com.tencent.navix.core.enlarged.model;

import android.graphics.Bitmap;

import com.tencent.navix.core.common.jce.navcore.JCNavEnlargedMapInfo;

/**
 * A junction view shown as a picture: the engine's info and the image.
 */
public class EnlargedImageModel {

    private final JCNavEnlargedMapInfo info;
    private final Bitmap image;

    public EnlargedImageModel(JCNavEnlargedMapInfo info, Bitmap image) {
        this.info = info;
        this.image = image;
    }

    public JCNavEnlargedMapInfo getInfo() {
        return info;
    }

    public Bitmap getImage() {
        return image;
    }
}
