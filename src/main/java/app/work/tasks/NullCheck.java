/*
 * Throws ClassCastException for any non-null value; null passes without effect.
 */
package app.work.tasks;

public final class NullCheck {
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
