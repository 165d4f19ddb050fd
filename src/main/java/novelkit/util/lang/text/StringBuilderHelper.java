/*
 * Creates a new StringBuilder seeded with the given text.
 */
package novelkit.util.lang.text;

public final class StringBuilderHelper {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
