/*
 * Reads lines from a file stream through an 8192-byte buffer, splitting on LF and dropping one CR
 * right before it. readLine first looks for a line inside the buffered bytes. If no line ends
 * there, it copies them into a growing stream and refills until an LF appears. readLine and close
 * both lock on the input stream, and close nulls the buffer so later reads fail.
 */
package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream input;
    public final Charset charset;
    public byte[] buffer;
    public int readPos, readEnd;

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) throw null;
        // Only a charset equal to Charsets.SUPPORTED is accepted.
        if (!charset.equals(Charsets.SUPPORTED)) throw new IllegalArgumentException("Unsupported encoding");

        this.input = inputStream;
        this.charset = charset;

        buffer = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (input) {
            byte[] buf = buffer;
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (readPos >= readEnd) {
                int length = buf.length;
                int read = input.read(buf, 0, length);
                // End of stream with nothing buffered ends reading with EOFException rather than a
                // null line.
                if (read == -1) {
                    throw new EOFException();
                }
                readPos = 0;
                readEnd = read;
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = readPos; i != readEnd; ++i) {
                byte[] b = buffer;
                if (b[i] == '\n') {
                    // For bytes a, b, CR, LF at readPos 0, the LF is at 3 and byte 2 is CR, so
                    // lineEnd is 2, the line is "ab" and readPos moves to 4.
                    int lineEnd = (i != readPos && b[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(b, readPos, lineEnd - readPos, charset.name());
                    readPos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(readEnd - readPos + 80) {
                @Override public String toString() {
                    // buf and count here are the output stream's own fields, not the outer buffer;
                    // this check also catches a CR that ended one chunk when the LF starts the
                    // next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                byte[] b = buffer;
                int idx = readPos;
                out.write(b, idx, readEnd - idx);
                // Marks the buffer empty before refilling, so if the read throws, the next call
                // refills instead of returning bytes already copied.
                readEnd = -1;
                byte[] buffer1 = buffer;
                int length = buffer1.length;
                int read = input.read(buffer1, 0, length);
                // EOF here discards the partial line in out, so a last line with no LF is never
                // returned.
                if (read == -1) {
                    throw new EOFException();
                }
                readPos = 0;
                readEnd = read;

                // Try to find LF in the buffered data and return the line if successful.
                for (int i = readPos; i != readEnd; ++i) {
                    byte[] buffer2 = buffer;
                    if (buffer2[i] == '\n') {
                        int newPosition = i + 1;
                        // An LF at the first byte of the new chunk adds nothing here, because the
                        // whole line is already in out.
                        if (i != readPos) {
                            out.write(buffer2, readPos, i - readPos);
                        }
                        readPos = newPosition;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override public void close() throws IOException {
        synchronized (input) {
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }
}
