/*
 * Static facade that forwards first to CollectionsBase.
 */
package util.collections;

public final class CollectionsKt extends CollectionsBase {
    public static <T> T first(Iterable<? extends T> receiver) {
        return CollectionsBase.first(receiver);
    }
}
