package util.text;

import java.io.IOException;

import util.core.functions.Function1;

public class TextAppender {
    /** The transform's result when there is one, else a CharSequence or Character as it is, else its string form. */
    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append((Character) element);
        } else {
            appendable.append(String.valueOf(element));
        }
    }
}
