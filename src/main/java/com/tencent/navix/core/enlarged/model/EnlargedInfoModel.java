package com.tencent.navix.core.enlarged.model;

import com.tencent.navix.core.common.jce.navcore.JCNavEnlargedMapInfo;

/**
 * A junction view drawn by the map from vector data: the engine's info and the data.
 */
public class EnlargedInfoModel {

    private final JCNavEnlargedMapInfo info;
    private final byte[] data;

    public EnlargedInfoModel(JCNavEnlargedMapInfo info, byte[] data) {
        this.info = info;
        this.data = data;
    }

    public JCNavEnlargedMapInfo getInfo() {
        return info;
    }

    public byte[] getData() {
        return data;
    }
}
