/*
 * Static facade over SequencesBase; both methods pass their arguments straight through and return
 * its result.
 */
package util.sequences;

import java.io.IOException;

import util.core.functions.Function1;

public final class SequencesKt extends SequencesBase {
    public static <T, R> Sequence<R> map(Sequence<? extends T> receiver, Function1<? super T, ? extends R> transform) {
        return SequencesBase.map(receiver, transform);
    }

    /**
     * All nine parameters, including the flags mask and the trailing object, are passed unchanged,
     * and any IOException from the base method propagates.
     */
    public static String joinToStringWithDefaults(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object obj) throws IOException {
        return SequencesBase.joinToStringWithDefaults(receiver, separator, prefix, postfix, limit, truncated, transform, flags, obj);
    }
}
