/*
 * Reads byte lines from an InputStream through an 8192-byte buffer and decodes each with the given
 * charset, which must equal Charsets.DEFAULT or construction fails. readLine scans the buffered
 * bytes from pos to end for a LF, calling fill to pull the next chunk when the buffer runs out,
 * and drops one CR before the LF. readLine and close both lock on the input stream, and a null
 * buffer marks the reader as closed.
 */
package app.io.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    /**
     * Bytes from pos (inclusive) to end (exclusive) have been read from the stream but not yet
     * returned.
     */
    public byte[] buffer;
    public int end;
    public final InputStream input;
    public int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(Charsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = inputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Replaces the buffer contents and resets pos to 0. At end of stream it throws EOFException
     * and leaves pos and end as they were.
     */
    public final void fill() throws IOException {
        int read = this.input.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        synchronized (this.input) {
            // A second close finds the buffer already null and does nothing, so the stream is
            // closed at most once.
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }
    }

    public String readLine() throws IOException {
        int i;
        int lineEnd;
        synchronized (this.input) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fill();
            }
            // Example: with "ab\r\nc" buffered from pos 0, the LF at index 3 follows a CR at 2, so
            // "ab" is returned and pos becomes 4.
            for (int index = this.pos; index != this.end; index++) {
                byte[] buf = this.buffer;
                if (buf[index] == 10) {
                    int start = this.pos;
                    // The CR look-back stays inside the current line; a LF at pos gives an empty
                    // line with nothing to strip.
                    if (index != start) {
                        int prev = index - 1;
                        lineEnd = buf[prev] == 13 ? prev : index;
                    } else {
                        lineEnd = index;
                    }
                    String line = new String(buf, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // No LF is buffered, so the rest goes into a growable stream whose toString drops a
            // trailing CR, covering a CR and LF split across two reads.
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override // java.io.ByteArrayOutputStream
                public String toString() {
                    int count = this.count;
                    int length = (count <= 0 || this.buf[count - 1] != 13) ? count : count - 1;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byte[] buf = this.buffer;
                int start = this.pos;
                out.write(buf, start, this.end - start);
                // With end at -1, pos >= end holds if fill throws, so the next call refills. A
                // line left unterminated at end of stream is not returned.
                this.end = -1;
                fill();
                i = this.pos;
                while (i != this.end) {
                    int next = i + 1;
                    if (this.buffer[i] == 10) {
                        int lineStart = this.pos;
                        if (i != lineStart) {
                            out.write(this.buffer, lineStart, i - lineStart);
                        }
                        this.pos = next;
                        return out.toString();
                    }
                    i = next;
                }
            }
        }
    }
}
