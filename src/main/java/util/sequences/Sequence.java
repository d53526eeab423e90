/*
 * A source of iterators; its single method lets a lambda implement it.
 */
package util.sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
