/*
 * Reads newline-terminated lines from a byte stream through an 8192-byte buffer whose unread
 * window runs from pos to end. Lines found inside the window are decoded directly; a longer line
 * is copied chunk by chunk into a LineBuffer until a newline byte arrives. readLine and close both
 * lock on the stream, and close drops the buffer, which later reads treat as closed.
 */
package diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public int pos;
    public final InputStream stream;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset throws NullPointerException, and only ActivityProvider.CHARSET is
        // accepted.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(ActivityProvider.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty window is refilled; end of stream before the next line starts throws
            // EOFException.
            if (this.pos >= this.end) {
                byte[] buffer = this.buf;
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int index = this.pos; index != this.end; index++) {
                byte[] buffer = this.buf;
                if (buffer[index] == 10) {
                    int start = this.pos;
                    // A carriage return right before the newline is not part of the line.
                    int lineEnd = index;
                    // For buffer "ab\r\ncd" with pos 0 the newline is at 3, so the line is "ab"
                    // and pos moves to 4; an empty line skips the look-back.
                    if (index != start) {
                        int previous = index - 1;
                        if (buffer[previous] == 13) {
                            lineEnd = previous;
                        }
                    }
                    String line = new String(buffer, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // Sized for the pending bytes plus 80 more.
            LineBuffer lineBuffer = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                byte[] pending = this.buf;
                int start = this.pos;
                lineBuffer.write(pending, start, this.end - start);
                // Marks the window consumed before reading, so if the read throws, the next call
                // refills instead of reusing these bytes.
                this.end = -1;
                byte[] buffer = this.buf;
                int read = this.stream.read(buffer, 0, buffer.length);
                // A stream ending before a newline discards the partial line.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int index = 0; index != this.end; index++) {
                    byte[] current = this.buf;
                    if (current[index] == 10) {
                        int lineStart = this.pos;
                        // The carriage return is stripped later by LineBuffer.toString, since it
                        // may sit in an earlier chunk.
                        if (index != lineStart) {
                            lineBuffer.write(current, lineStart, index - lineStart);
                        }
                        this.pos = index + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // A second close finds the buffer null and does nothing.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }
}
