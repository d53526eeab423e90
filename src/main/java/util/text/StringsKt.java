/*
 * Static facade that sends string helpers to StringSearch, TextAppender and StringContains rather
 * than to its superclass TextBase.
 */
package util.text;

import java.io.IOException;

import util.core.functions.Function1;

public final class StringsKt extends TextBase {
    /**
     * Routes to StringSearch.replaceWithDefaults with the flags mask and trailing object
     * untouched, and an IOException propagates to the caller.
     */
    public static String replace$default(String receiver, String oldValue, String newValue, boolean ignoreCase, int flags, Object obj) throws IOException {
        return StringSearch.replaceWithDefaults(receiver, oldValue, newValue, ignoreCase, flags, obj);
    }

    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        TextAppender.appendElement(appendable, element, transform);
    }

    public static boolean containsIgnoreCase(CharSequence receiver, CharSequence other, boolean ignoreCase) {
        return StringContains.containsIgnoreCase(receiver, other, ignoreCase);
    }

    /**
     * Goes to the same class as containsIgnoreCase, but through the variant that also receives the
     * flags mask and the trailing object.
     */
    public static boolean contains$default(CharSequence receiver, CharSequence other, boolean ignoreCase, int flags, Object obj) {
        return StringContains.containsWithDefaults(receiver, other, ignoreCase, flags, obj);
    }

    /**
     * Goes to StringSearch.equalsIgnoreCase, with the ignoreCase flag passed through as given.
     */
    public static boolean equals$default(String receiver, String anotherString, boolean ignoreCase) {
        return StringSearch.equalsIgnoreCase(receiver, anotherString, ignoreCase);
    }
}
