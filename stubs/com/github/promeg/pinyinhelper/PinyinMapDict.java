// Stand-in for TinyPinyin's PinyinMapDict (com.github.promeg.pinyinhelper; no registry serves
// TinyPinyin): a user dictionary of words with their readings.
package com.github.promeg.pinyinhelper;

import java.util.Map;

/** Words (keys) whose characters are read as given (upper-case pinyin, one per character). */
public abstract class PinyinMapDict {
    public abstract Map<String, String[]> mapping();
}
