package app.io.lines;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    /**
     * The one charset LineReader reads: US-ASCII.
     */
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;
}
