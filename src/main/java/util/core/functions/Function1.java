/*
 * A one-argument function returning a result; SequencesBase takes it as the transform.
 */
package util.core.functions;

public interface Function1<P, R> {
    R invoke(P p);
}
