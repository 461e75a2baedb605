// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper; no registry serves TinyPinyin):
// Chinese text to upper-case pinyin without tones, through ICU4J's Han-Latin transliterator
// (com.ibm.icu:icu4j), with the words of the configured dictionaries read as those give them.
package com.github.promeg.pinyinhelper;

import com.ibm.icu.lang.UScript;
import com.ibm.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pinyin of Chinese characters; other characters are kept as they are. */
public final class Pinyin {

    private static Transliterator hanToLatin;
    private static List<Map<String, String[]>> dicts = new ArrayList<>();

    private Pinyin() { }

    public static Config newConfig() { return new Config(); }

    /** Uses the configuration's dictionaries from now on (none when null). */
    public static synchronized void init(Config config) {
        List<Map<String, String[]>> list = new ArrayList<>();
        if (config != null) for (PinyinMapDict dict : config.dicts) list.add(dict.mapping());
        dicts = list;
    }

    /**
     * Each character of str as one item, joined by separator: the pinyin of a Chinese character
     * (for example "BEI"), the character itself otherwise; the longest dictionary word starting
     * at a position gives the readings of its characters.
     */
    public static synchronized String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            String[] word = null;
            int length = 0;
            for (Map<String, String[]> dict : dicts) {
                for (Map.Entry<String, String[]> e : dict.entrySet()) {
                    String w = e.getKey();
                    if (w.length() > length && w.length() == e.getValue().length && str.startsWith(w, i)) {
                        word = e.getValue();
                        length = w.length();
                    }
                }
            }
            if (word != null) {
                for (String reading : word) append(sb, reading, separator);
                i += length;
            } else {
                append(sb, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String item, String separator) {
        if (sb.length() > 0 && separator != null) sb.append(separator);
        sb.append(item);
    }

    private static String toPinyin(char c) {
        if (UScript.getScript(c) != UScript.HAN) return String.valueOf(c);
        if (hanToLatin == null) hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        return hanToLatin.transliterate(String.valueOf(c)).trim();
    }

    /** The dictionaries Pinyin uses. */
    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }
}
