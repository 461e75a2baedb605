package com.tencent.pangu.mapbiz.api.resource;

/**
 * What the map business layer asks to be drawn as a bubble: its kind, text, font, colours, which
 * corner it points from (direction 0 to 3, 5 and 7 for the destination name), day or night, and
 * the map's screen density.
 */
public class BubbleDrawDescriptor {

    public short bubbleType;
    public int optionalType;
    public short bubbleDirection;
    public boolean dayMode = true;
    public String textContent = "";
    public String fontName = "";
    public float fontSizeForMainTitle = 14;
    public float fontSizeForSubTitle = 12;
    public int fontColor = 0xFF333333;
    public String language = "zh";
    public float mapScreenDensity = 2;

    public short getBubbleType() {
        return bubbleType;
    }

    public int getOptionalType() {
        return optionalType;
    }

    public short getBubbleDirection() {
        return bubbleDirection;
    }

    public boolean isDayMode() {
        return dayMode;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getFontName() {
        return fontName;
    }

    public float getFontSizeForMainTitle() {
        return fontSizeForMainTitle;
    }

    public float getFontSizeForSubTitle() {
        return fontSizeForSubTitle;
    }

    public int getFontColor() {
        return fontColor;
    }

    /** "zh", "zh-tw" or "en"; never null. */
    public String getLanguage() {
        return language == null ? "zh" : language;
    }

    public float getMapScreenDensity() {
        return mapScreenDensity;
    }

    /** Whether there is something to draw at a usable density. */
    public boolean isValid() {
        return mapScreenDensity > 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + bubbleType + ", dir=" + bubbleDirection + ", day=" + dayMode
                + ", text='" + textContent + "', density=" + mapScreenDensity + "}";
    }
}
