/*
 * Static int helpers: maximum and minimum through Math, and builders for ascending and descending
 * progressions.
 */
package util.ranges;

public class RangesBase {
    public static int maxOf(int value, int other) {
        return Math.max(value, other);
    }

    public static int maxOf(int value, int second, int third) {
        return Math.max(value, Math.max(second, third));
    }

    public static int minOf(int value, int other) {
        return Math.min(value, other);
    }

    public static IntRange rangeTo(int value, int other) {
        return new IntRange(value, other);
    }

    /**
     * Counts down from other to value: reversed(1, 3) yields 3, 2, 1, and reversed(3, 1) yields
     * nothing.
     */
    public static IntProgression reversed(int value, int other) {
        return new IntProgression(other, value, -1);
    }
}
