// Stand-in for AndroidPicker's OnLinkageSelectedListener (com.github.gzuliyujiang.wheelpicker.contract,
// AndroidPicker 4.x; no registry serves it).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the items selected on the three linked wheels (null for a level with none). */
public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
