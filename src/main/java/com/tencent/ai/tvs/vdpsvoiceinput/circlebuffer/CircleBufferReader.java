/*
 * Tracks one reader's position in a shared CircleBuffer and how many bytes have been written since
 * this reader last consumed them. The constructor resets to the buffer's current write index and
 * registers with the buffer; onCicreBufferWrite adds written lengths to mWriteCnt and wakes
 * waiting readers. readBuffer waits once for a bounded time, while readBufferBlocking waits until
 * enough bytes arrive. Both deduct from mWriteCnt under mLock, then read from mCircleBuffer at
 * mIndex and advance mIndex from the returned out-index.
 */
package com.tencent.ai.tvs.vdpsvoiceinput.circlebuffer;

import com.tencent.ai.tvs.util.LogUtil;

public class CircleBufferReader {

    private static final String TAG = "CircleBufferReader";
    private CircleBuffer mCircleBuffer;
    /**
     * Out-parameter reused by readBuffer(int) to receive the next read position;
     * readBufferBlocking allocates its own.
     */
    private final int[] oIndex = new int[1];
    private int mMaxSize;
    private int mIndex = 0;
    /**
     * Bytes available to this reader, capped at mMaxSize and kept even; it is changed only under
     * mLock.
     */
    private volatile int mWriteCnt;
    private Object mLock = new Object();
    public String mName;

    public static final int FRAME_SIZE = 2048;

    public CircleBufferReader(CircleBuffer circleBuffer, String name) {
        mCircleBuffer = circleBuffer;
        mName = name;
        mMaxSize = circleBuffer.getMaxSize();
        reset();
        mCircleBuffer.registerReaderLister(this);
    }



    /**
     * 读取数据，数据不足时最多等待一段时间
     *
     * @param len 读取数据长度
     * @return 读取的数据
     */
    public byte[] readBuffer(int len) {
        // Rounds odd lengths down, e.g. 2049 becomes 2048.
        len &= ~0x1;     //最低位置0，保证len为偶数
        int waitTimeMs;
        synchronized (mLock) {
            // The wait grows with the request: len 2048 gives (2048 / 1024 + 1) * 32 = 96 ms, and
            // any len under 1024 gives 32 ms.
            waitTimeMs = ((len / (2 * 16 * 32)) + 1) * 32;
        }
        byte[] audioData = null;
        int readLen;
        synchronized (mLock) {
            if (len <= mWriteCnt) {
                mWriteCnt -= len;
                readLen = len;
            } else {
                try {
                    // Waits at most once, and a write notification can end the wait early;
                    // afterwards whatever is available is taken, possibly less than len.
                    mLock.wait(waitTimeMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (len <= mWriteCnt) {
                    mWriteCnt -= len;
                    readLen = len;
                } else {
                    if (mWriteCnt > 0) {
                        readLen = mWriteCnt;
                        mWriteCnt = 0;
                    } else {
                        return audioData;
                    }
                }
            }
        }
        oIndex[0] = 0;
        audioData = mCircleBuffer.readBuffer(mIndex, readLen, oIndex);
        mIndex = oIndex[0];
        if (audioData != null) {
            // If the buffer returned fewer bytes than were counted, e.g. 2048 counted but 1024
            // returned, the reader is out of step, so reset re-aligns it to the write index and
            // clears the count.
            if (readLen > audioData.length) {
                reset();
            }
        }
        return audioData;
    }

    /**
     * 读取数据直到指定的阻塞长度
     *
     * @param len 读取数据长度
     * @return 读取的数据
     */
    public byte[] readBufferBlocking(int len) {
        byte[] audioData = null;
        int readLen;
        synchronized (mLock) {
            // Each wait lasts len / 32 + 1 ms, e.g. 65 ms for 2048. The loop repeats until enough
            // bytes are counted or the thread is interrupted; an interrupt restores the interrupt
            // flag and falls through to a partial read.
            int waitTimeMs = (len / 32) + 1;
            while (len > mWriteCnt) {
                try {
                    mLock.wait(waitTimeMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }


            if (mWriteCnt >= len) {
                mWriteCnt -= len;
                readLen = len;
            } else if (mWriteCnt > 0) {
                readLen = mWriteCnt;
                mWriteCnt = 0;
            } else {
                // Only reachable for len of 0 or less, or when the wait is interrupted before
                // any data arrives.
                return null;
            }
            LogUtil.d(TAG, mName + " readBuffer mWriteCnt:"
                    + mWriteCnt + ", len:" + readLen);
        }

        int[] oIndex = new int[1];
        audioData = mCircleBuffer.readBuffer(mIndex, readLen, oIndex);
        mIndex = oIndex[0];
        if (audioData != null) {
            if (readLen > audioData.length) {
                reset();
            }
        }
        return audioData;
    }

    /**
     * 从缓存中的最新处开始读取反转的数据
     *
     * @param offset 读取偏移长度
     * @param len    读取长度
     * @return 读取的数据
     */
    public byte[] readReverseBuffer(int len, int offset) {
        // Neither mIndex nor mWriteCnt is touched by this read.
        byte[] audioData = mCircleBuffer.readReverseBuffer(len, offset);
        return audioData;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getWriteCnt() {
        synchronized (mLock) {
            return mWriteCnt;
        }
    }

    /**
     * 回调函数，buffer写入后通过mWriteCnt的累积知道缓存到的具体内容
     *
     * @param len 写入buffer的长度
     */
    public void onCicreBufferWrite(int len) {
        synchronized (mLock) {
            mWriteCnt += len;
            // With mMaxSize 4096, a count of 4000 plus a 200-byte write is capped at 4096.
            if (mWriteCnt > mMaxSize) {
                mWriteCnt = mMaxSize;
            }
            mWriteCnt &= ~0x1;     //最低位置0，保证mWriteCnt为偶数
            mLock.notifyAll();
        }
    }

    /**
     * 重置读取器内容
     */
    public void reset() {
        synchronized (mLock) {
            mWriteCnt = 0;
            mIndex = mCircleBuffer.getWriteIndex();
            mIndex &= ~0x1;     //最低位置0，保证mIndex为偶数
        }
        LogUtil.d(TAG, mName + "|reset: INDEX:" + mIndex);
    }

    public byte[] readBuffer() {
        return readBuffer(FRAME_SIZE);
    }
}
