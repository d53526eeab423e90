/*
 * Substring search, replacement and null-aware equality on strings. indexOf tries each start
 * position with regionMatches, which also applies the case folding.
 */
package util.text;

public class StringSearch {
    /** Replaces every occurrence; bit 4 of flags leaves ignoreCase out, so false. */
    public static String replaceWithDefaults(String text, String oldValue, String newValue, boolean ignoreCase, int flags, Object obj) {
        if ((flags & 4) != 0) ignoreCase = false;
        int occurrence = indexOf(text, oldValue, 0, ignoreCase);
        if (occurrence < 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        int last = 0;
        do {
            // Replacing "a" with "b" in "aXa" gives "bXb". Replacing the empty string with "-" in
            // "ab" gives "-a-b-": Math.max(..., 1) moves the search on by at least one, and the
            // break stops after the match found at the very end of the text.
            builder.append(text, last, occurrence).append(newValue);
            last = occurrence + oldValue.length();
            if (occurrence >= text.length()) {
                break;
            }
            occurrence = indexOf(text, oldValue, occurrence + Math.max(oldValue.length(), 1), ignoreCase);
        } while (occurrence > 0);
        return builder.append(text, last, text.length()).toString();
    }

    /**
     * When text is null the result is true only if other is also null; String.equals and
     * equalsIgnoreCase give false for a null other.
     */
    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        if (text == null) {
            return other == null;
        }
        return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
    }

    static int indexOf(String text, String other, int start, boolean ignoreCase) {
        // When other is longer than what remains from start, the bound is below start, so the loop
        // never runs and -1 is returned.
        for (int index = start; index <= text.length() - other.length(); index++) {
            if (text.regionMatches(ignoreCase, index, other, 0, other.length())) {
                return index;
            }
        }
        return -1;
    }
}
