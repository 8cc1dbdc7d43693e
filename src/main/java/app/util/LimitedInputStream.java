package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Caps reads, skips and available() at the byte count given to the last mark(), until reset()
 * lifts the cap.
 */
public class LimitedInputStream extends FilterInputStream {

  /**
   * Integer.MIN_VALUE means no mark is set. Any other value is the number of bytes still allowed.
   */
  public int markLimit = Integer.MIN_VALUE;

  public LimitedInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    return markLimit == Integer.MIN_VALUE ? super.available() : Math.min(markLimit, super.available());
  }

  /**
   * Returns the maximum number of bytes which can be read from the stream before being capped by the current mark,
   * if the mark is set.
   *
   * @param desiredBytcount The desired number of bytes to attempt to read
   * @return  The actual number of bytes that may be attempted to be read
   */
  public final long maxReadable(long desiredBytcount) {
    // A used-up limit is reported as -1, the same value read() returns at end of stream.
    if (markLimit == 0) { // The number of readable bytes are already used up, return an 'end' state
      return -1L;
    }

    boolean limitReads = markLimit != Integer.MIN_VALUE;
    // For example, with 10 bytes left, asking for 25 returns 10. With no mark set, the request
    // passes through unchanged.
    return (limitReads && desiredBytcount > markLimit) ? markLimit : desiredBytcount;
  }

  public final void consumeBytes(long count) {
    // A count of -1 is read's end-of-stream result, so nothing is deducted.
    if (markLimit == Integer.MIN_VALUE || count == -1) {
      return;
    }

    markLimit = (int) (markLimit - count);
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    markLimit = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (maxReadable(1) == -1) {
      return -1;
    }

    int bytesRead = super.read();
    consumeBytes(1);

    return bytesRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // Clears the cap after the stream is rewound to the mark.
    markLimit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long bytecount) throws IOException {
    long readableBytes = maxReadable(bytecount);
    if (readableBytes == -1) {
      return 0L;
    }

    long skippedBytes = super.skip(readableBytes);
    consumeBytes(skippedBytes);

    return skippedBytes;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int readableBytes = (int)maxReadable(length);
    if (readableBytes == -1) {
      return -1;
    }

    int bytesRead = super.read(buffer, offset, readableBytes);
    consumeBytes(bytesRead);

    return bytesRead;
  }
}
