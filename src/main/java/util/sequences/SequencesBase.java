/*
 * Lazy mapping and string joining over Sequence. Function1 supplies element transforms, and
 * TextAppender writes each element into the result.
 */
package util.sequences;

import java.io.IOException;
import java.util.Iterator;

import util.core.functions.Function1;
import util.text.TextAppender;

public class SequencesBase {
    /** Lazy: transform runs on each element as the result is iterated. */
    public static <T, R> Sequence<R> map(Sequence<? extends T> receiver, Function1<? super T, ? extends R> transform) {
        // The receiver's iterator is taken when each result iterator is made, so every pass over
        // the result starts a fresh pass over the receiver.
        return () -> new Iterator<R>() {
            private final Iterator<? extends T> source = receiver.iterator();

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public R next() {
                return transform.invoke(source.next());
            }
        };
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of flags leave out separator, prefix, postfix, limit, truncated
     * and transform, which then take ", ", "", "", -1 (no limit), "..." and none.
     */
    public static String joinToStringWithDefaults(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object obj) throws IOException {
        if ((flags & 1) != 0) separator = ", ";
        if ((flags & 2) != 0) prefix = "";
        if ((flags & 4) != 0) postfix = "";
        if ((flags & 8) != 0) limit = -1;
        if ((flags & 16) != 0) truncated = "...";
        if ((flags & 32) != 0) transform = null;
        // An empty sequence gives just the prefix followed by the postfix.
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Iterator iterator = receiver.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            // With elements a, b, c, limit 2 and the default separator and marker: count 1 appends
            // a; count 2 appends a separator and b; count 3 appends a separator, then the marker,
            // and stops, giving "a, b, ...". With limit 0 the result is just the marker.
            if (++count > 1) {
                builder.append(separator);
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated);
                break;
            }
            TextAppender.appendElement(builder, element, transform);
        }
        return builder.append(postfix).toString();
    }
}
