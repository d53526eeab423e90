/*
 * Runtime null checks that throw exceptions whose stack traces begin at the caller instead of
 * inside this class. Each check tests its value and, on null, builds an exception. It passes the
 * exception through trimStackTrace, which removes this class's frames, and then throws it.
 * areEqual is a separate comparison that accepts null.
 */
package app.intrinsics;

import java.util.Arrays;
import java.util.List;

import kotlin.NotImplementedError;

public class NullChecks {
    private NullChecks() {
    }

    public static void throwJavaNpe() {
        throw trimStackTrace(new NotImplementedError());
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throwParamNull(paramName);
            throw null;
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw trimStackTrace(new IllegalStateException(expression + " must not be null"));
        }
    }

    private static void throwParamNull(String paramName) {
        // Frame 3 is the method whose parameter was null.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        throw trimStackTrace(new IllegalArgumentException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramName));
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls compare equal, and a null against a non-null gives false without calling
        // equals.
        return first == null ? second == null : first.equals(second);
    }

    private static <T extends Throwable> T trimStackTrace(T throwable) {
        trimStackTraceAbove(throwable, NullChecks.class.getName());
        return throwable;
    }

    /**
     * The scan covers the whole trace because frames from the class can repeat. For example,
     * frames [NullChecks, NullChecks, Caller, ...] give lastIndex 1, and the trace is kept from
     * index 2 on. If no frame matches, lastIndex stays -1 and subList keeps the full trace.
     */
    static <T extends Throwable> T trimStackTraceAbove(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        // Drops every frame up to and including the last one from the given class.
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        List asList = Arrays.asList(stackTrace);
        List subList = asList.subList(lastIndex + 1, length);
        throwable.setStackTrace((StackTraceElement[]) subList.toArray(new StackTraceElement[subList.size()]));
        return throwable;
    }
}
