/*
 * Static facade whose int helpers each forward unchanged to the RangesBase method of the same
 * name, adding no logic of their own.
 */
package util.ranges;

public final class RangesKt extends RangesBase {
    public static int maxOf(int value, int other) {
        return RangesBase.maxOf(value, other);
    }

    public static int maxOf(int value, int second, int third) {
        return RangesBase.maxOf(value, second, third);
    }

    public static int minOf(int value, int other) {
        return RangesBase.minOf(value, other);
    }

    public static IntRange rangeTo(int value, int other) {
        return RangesBase.rangeTo(value, other);
    }

    /**
     * Arguments pass through as given, and the result type is IntProgression rather than IntRange.
     */
    public static IntProgression reversed(int value, int other) {
        return RangesBase.reversed(value, other);
    }
}
