/*
 * Returns the first element an Iterable yields, reading no further, and throws
 * NoSuchElementException when it yields none.
 */
package util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CollectionsBase {
    public static <T> T first(Iterable<? extends T> receiver) {
        Iterator<? extends T> iterator = receiver.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
