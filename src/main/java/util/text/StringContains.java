/*
 * Tests for a substring after turning both CharSequences into strings and searching with
 * StringSearch.indexOf. An empty other matches at index 0, so it is always contained.
 */
package util.text;

public class StringContains {
    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringSearch.indexOf(text.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    /** Bit 2 of flags leaves ignoreCase out, so false. */
    public static boolean containsWithDefaults(CharSequence text, CharSequence other, boolean ignoreCase, int flags, Object obj) {
        return containsIgnoreCase(text, other, (flags & 2) == 0 && ignoreCase);
    }
}
