/*
 * Declares no fields or methods, so it has no behaviour of its own.
 */
package util.text;

public class TextBase {
}
