package com.tencent.navix.ui.api.config;

/**
 * How the junction view is shown: its corner radii (pixels), width to height ratio, margins
 * (pixels) and whether the progress bar to the junction shows. Built with builder()...build().
 */
public final class EnlargedMapUIConfig {

    private final float roundCornerLeftTop, roundCornerRightTop, roundCornerLeftBottom, roundCornerRightBottom;
    private final float aspectRatio;
    private final int marginStart, marginEnd, marginTop;
    private final boolean progressBarEnable;

    private EnlargedMapUIConfig(Builder b) {
        roundCornerLeftTop = b.roundCornerLeftTop;
        roundCornerRightTop = b.roundCornerRightTop;
        roundCornerLeftBottom = b.roundCornerLeftBottom;
        roundCornerRightBottom = b.roundCornerRightBottom;
        aspectRatio = b.aspectRatio;
        marginStart = b.marginStart;
        marginEnd = b.marginEnd;
        marginTop = b.marginTop;
        progressBarEnable = b.progressBarEnable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public float getRoundCornerLeftTop() {
        return roundCornerLeftTop;
    }

    public float getRoundCornerRightTop() {
        return roundCornerRightTop;
    }

    public float getRoundCornerLeftBottom() {
        return roundCornerLeftBottom;
    }

    public float getRoundCornerRightBottom() {
        return roundCornerRightBottom;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public boolean isProgressBarEnable() {
        return progressBarEnable;
    }

    public static final class Builder {
        private float roundCornerLeftTop = 24, roundCornerRightTop = 24, roundCornerLeftBottom = 24, roundCornerRightBottom = 24;
        private float aspectRatio = 4f / 3f;
        private int marginStart, marginEnd, marginTop;
        private boolean progressBarEnable = true;

        private Builder() {
        }

        public EnlargedMapUIConfig build() {
            return new EnlargedMapUIConfig(this);
        }
    }
}
