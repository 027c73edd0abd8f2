package helpers;

public final class CollectionHelper {
    /**
     * The initial capacity a hash map needs to take expectedSize entries without growing at the
     * default load factor 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
