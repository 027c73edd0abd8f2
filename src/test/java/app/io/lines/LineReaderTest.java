package app.io.lines;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Job: LineReader splits a byte stream into lines. */
public class LineReaderTest {
    private static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), Charsets.DEFAULT);
    }

    @Test
    public void readsLfAndCrlfLinesAcrossRefillsUntilEof() throws IOException {
        String longLine = new String(new char[8185]).replace('\0', 'x');
        // 6 bytes of short lines, 8185 x and the CR fill the 8192-byte buffer; the LF comes next fill.
        LineReader lines = reader("a\r\nb\n\n" + longLine + "\r\n" + longLine + "yz\r\nend");
        assertEquals("a", lines.readLine());
        assertEquals("b", lines.readLine());
        assertEquals("", lines.readLine());
        assertEquals(longLine, lines.readLine());
        assertEquals(longLine + "yz", lines.readLine());
        // An unterminated last line is not returned.
        assertThrows(EOFException.class, lines::readLine);
        assertThrows(EOFException.class, lines::readLine);
        lines.close();
        lines.close();
        assertThrows(IOException.class, lines::readLine);
    }

    @Test
    public void acceptsOnlyTheDefaultCharset() {
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[0]);
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, StandardCharsets.UTF_8));
        assertThrows(NullPointerException.class, () -> new LineReader(in, null));
    }
}
