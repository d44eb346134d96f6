/*
 * Walks the name left to right. A character with no pinyin reading is kept only if it is an ASCII
 * letter or digit. A Chinese character first tries appendWord for a run of two to four characters,
 * then falls back to its own first reading. The format asks for upper case without tones, so each
 * syllable's first letter is already the initial.
 */
package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The upper-case pinyin initials of a Chinese name, one letter per character (北京 gives BJ). A
 * word the pinyin dictionary reads as a word is read that way (重庆 gives CQ); any other character
 * takes its first reading. Latin letters and digits are kept, upper-cased; other characters are
 * dropped.
 */
public class NameInitialUtils {

    /**
     * The longest run of characters looked up as one word.
     */
    public static final int MAX_WORD = 4;

    public static String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        // A null name gives an empty string.
        if (name == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            int i = 0;
            while (i < name.length()) {
                char c = name.charAt(i);
                // Null or empty readings mean the character is not one the pinyin dictionary
                // knows.
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (readings == null || readings.length == 0) {
                    if (c < 128 && Character.isLetterOrDigit(c)) {
                        initials.append(Character.toUpperCase(c));
                    }
                    i++;
                    continue;
                }
                // For 北京A: at 0, appendWord takes the two-character run and appends B and J; at 2,
                // the letter A is kept, giving BJA.
                int used = appendWord(name, i, format, initials);
                if (used == 0) {
                    initials.append(readings[0].charAt(0));
                    used = 1;
                }
                i += used;
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A bad format combination empties the whole result, not just one character.
            return "";
        }
        return initials.toString();
    }

    /**
     * Looks for the longest word from start that the dictionary reads as a word (it then spells it
     * syllable by syllable, one per character), appends its initials and returns its length; 0
     * when there is none.
     */
    public static int appendWord(String name, int start, HanyuPinyinOutputFormat format,
                                 StringBuilder initials) throws BadHanyuPinyinOutputFormatCombination {
        // Tries the longest run first, from MAX_WORD characters down to two. A single character is
        // never tried here and is left to getInitials.
        for (int end = Math.min(name.length(), start + MAX_WORD); end > start + 1; end--) {
            String word = name.substring(start, end);
            String[] syllables = PinyinHelper.toHanYuPinyinString(word, format, " ", false)
                    .trim().split(" +");
            // A run with a character that gives no syllable spells fewer syllables than it has
            // characters. It is refused, and the next shorter run is tried.
            if (syllables.length == word.length()) {
                for (String syllable : syllables) {
                    initials.append(syllable.charAt(0));
                }
                return word.length();
            }
        }
        return 0;
    }
}
