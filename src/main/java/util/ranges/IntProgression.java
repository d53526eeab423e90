/*
 * Walks ints from first towards last, adding step each time. Each call to iterator makes a new
 * cursor, so one progression can be walked any number of times.
 */
package util.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The ints from first to last by step (1 or -1), both ends included; empty when last lies before first. */
public class IntProgression implements Iterable<Integer> {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public int getStep() {
        return step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;
            // With first 3, last 1 and step -1, 3 >= 1 holds, so it yields 3, 2, 1; with first 1,
            // last 3 and step -1 it is empty from the start.
            private boolean hasNext = step > 0 ? first <= last : first >= last;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Integer next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                // Stopping when the value equals last, instead of stepping past it, means a range
                // ending at Integer.MAX_VALUE yields its last value without next overflowing.
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }
}
