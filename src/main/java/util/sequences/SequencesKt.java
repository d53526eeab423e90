package util.sequences;

import java.io.IOException;

import util.core.functions.Function1;

public final class SequencesKt extends SequencesBase {
    public static <T, R> Sequence<R> map(Sequence<? extends T> receiver, Function1<? super T, ? extends R> transform) {
        return SequencesBase.map(receiver, transform);
    }

    public static String joinToStringWithDefaults(Sequence receiver, CharSequence text1, CharSequence text2, CharSequence text3, int count, CharSequence text4, Function1 transform, int flags, Object obj) throws IOException {
        return SequencesBase.joinToStringWithDefaults(receiver, text1, text2, text3, count, text4, transform, flags, obj);
    }
}
