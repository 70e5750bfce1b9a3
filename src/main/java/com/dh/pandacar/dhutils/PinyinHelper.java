/*
 * Turns a string into letters for indexing, choosing the method once when the singleton is built:
 * an ICU transliterator where the platform has it, else a per-character lookup in GB2312 code
 * ranges. getPinyin is synchronized, so the shared transliterator is used by one caller at a time.
 * A null input gives an empty string.
 */
package com.dh.pandacar.dhutils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;

/**
 * Chinese to pinyin for the index letters of cities and brands. From Android 10 on, ICU's Han-Latin
 * transliteration gives the full pinyin ("北京" gives "beijing"); before that each common
 * character (GB2312 level 1, ordered by pinyin) is replaced by its initial letter. Other characters
 * are kept as they are.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    /** GB2312 area/position codes where each initial letter starts; the last entry ends level 1. */
    private static final int[] LETTER_STARTS = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
    /**
     * One letter per range: LETTERS.charAt(i) belongs to codes from LETTER_STARTS[i] up to, but
     * not including, LETTER_STARTS[i + 1].
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private Transliterator transliterator;

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    private PinyinHelper() {
        // Below Android 10 the field stays null and every call takes the initial-letter path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    public synchronized String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator != null) {
            // Every space in the transliterated text is dropped, so a multi-character word comes
            // out as one run of letters.
            return transliterator.transliterate(text).replace(" ", "");
        }
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            result.append(initial(c));
        }
        return result.toString();
    }

    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // ASCII encodes to one byte and comes back unchanged.
        if (bytes.length < 2) {
            return c;
        }
        // Subtracting 160 from each byte gives the area and position; e.g. bytes 0xB0 0xA1 give
        // (176 - 160) * 100 + (161 - 160) = 1601, the first start, so the result is 'a'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                return LETTERS.charAt(i);
            }
        }
        // Codes outside level 1, below 1601 or from 5590 on, keep the character.
        return c;
    }
}
