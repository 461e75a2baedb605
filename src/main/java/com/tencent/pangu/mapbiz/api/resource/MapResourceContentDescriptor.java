package com.tencent.pangu.mapbiz.api.resource;

/**
 * A drawn bubble handed back to the map: its size in pixels, the pixels (RGBA bytes) and the
 * density they were drawn at.
 */
public class MapResourceContentDescriptor {

    private short width;
    private short height;
    private byte[] buffer;
    private float scale;

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
