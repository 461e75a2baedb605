package com.tencent.ai.tvs.vdpsvoiceinput.circlebuffer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A ring buffer of recorded audio bytes with any number of readers (CircleBufferReader), each
 * keeping its own position; every write is announced to the readers. Data older than maxSize
 * bytes is overwritten.
 */
public class CircleBuffer {

    private final byte[] buffer;
    /** Total bytes ever written; the write index is this modulo the size. */
    private long written;
    private final CopyOnWriteArrayList<CircleBufferReader> readers = new CopyOnWriteArrayList<>();

    public CircleBuffer(int maxSize) {
        buffer = new byte[maxSize];
    }

    public int getMaxSize() {
        return buffer.length;
    }

    public synchronized int getWriteIndex() {
        return (int) (written % buffer.length);
    }

    public void registerReaderLister(CircleBufferReader reader) {
        readers.addIfAbsent(reader);
    }

    /** Appends data and tells every reader how much was written. */
    public void write(byte[] data, int offset, int len) {
        synchronized (this) {
            for (int i = 0; i < len; i++) {
                buffer[(int) ((written + i) % buffer.length)] = data[offset + i];
            }
            written += len;
        }
        for (CircleBufferReader reader : readers) {
            reader.onCicreBufferWrite(len);
        }
    }

    /**
     * len bytes from index (wrapping round); oIndex[0] is set to the index after them. Only bytes
     * still held are returned, so the result is shorter when the reader fell behind.
     */
    public synchronized byte[] readBuffer(int index, int len, int[] oIndex) {
        int size = buffer.length;
        int writeIndex = (int) (written % size);
        int available = (writeIndex - index + size) % size;
        if (available == 0 && written >= size) {
            available = size;
        }
        int n = Math.max(0, Math.min(len, available));
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = buffer[(index + i) % size];
        }
        oIndex[0] = (index + n) % size;
        return out;
    }

    /** The len bytes that end offset bytes before the newest one, oldest first. */
    public synchronized byte[] readReverseBuffer(int len, int offset) {
        int size = buffer.length;
        int held = (int) Math.min(written, size);
        int n = Math.max(0, Math.min(len, held - offset));
        byte[] out = new byte[n];
        long start = written - offset - n;
        for (int i = 0; i < n; i++) {
            out[i] = buffer[(int) ((start + i) % size)];
        }
        return out;
    }
}
