/*
 * An in-memory byte source that reads from a caller-supplied array between a start position and an
 * end index count, with mark and reset support; all read, skip, available and reset calls lock on
 * the instance and move the single position cursor.
 */
package com.ixvaza.cps.others.bytes;

import java.io.InputStream;

public class ByteArrayInputStream
        extends InputStream
{
    private byte buffer[];
    private int position;
    private int markPosition = 0;
    private int count;

    @Override
    public long skip(long n)
    {
        synchronized (this)
        {
            // Clamps n to [0, remaining]; with count 8, position 5 and n 10, remaining is 3, so
            // the cursor moves to 8 and 3 is returned.
            long remaining = this.count - this.position;
            if (n < remaining)
            {
                if (n < 0L) {
                    n = 0L;
                }
            }
            else
            {
                n = remaining;
            }
            this.position = ((int)(this.position + n));
        }
        return n;
    }

    @Override
    public void reset()
    {
        synchronized (this)
        {
            this.position = this.markPosition;
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length)
    {
        synchronized (this)
        {
            // Written as length > bytes.length - offset so that offset + length cannot overflow;
            // the check runs before the end-of-data test, so bad arguments throw even when the
            // stream is exhausted.
            if ((offset < 0) || (length < 0) || (length > bytes.length - offset)) {
                throw new IndexOutOfBoundsException();
            }
            if (this.position >= this.count) {
                return -1;
            }
            // Short reads are allowed: asking for 10 with 4 left copies 4 and returns 4.
            if (length > this.count - this.position) {
                length = this.count - this.position;
            }
            if (length <= 0) {
                return 0;
            }
            for (int i = 0; i < length; i++) {
                bytes[(offset + i)] = this.buffer[(this.position + i)];
            }
            this.position += length;
            return length;
        }
    }

    @Override
    public int read()
    {
        int result;
        synchronized (this)
        {
            if (this.position < this.count)
            {
                byte[] bytes = this.buffer;
                int current = this.position;
                this.position = (current + 1);
                // Masking with 0xFF turns a stored -1 into 255, so -1 is returned only at end of
                // data.
                result = bytes[current] & 0xFF;
            }
            else
            {
                result = -1;
            }
        }
        return result;
    }

    @Override
    public void mark(int readAheadLimit) {
        this.markPosition = this.position;
    }

    @Override
    public int available()
    {
        synchronized (this)
        {
            return this.count - this.position;
        }
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void close() {
    }

    public ByteArrayInputStream(byte[] bytes, int offset, int length)
    {
        this.buffer = bytes;
        this.position = offset;
        // The end is capped at the array length, so a length larger than the array is tolerated;
        // with a 10-byte array, offset 4 and length 10, count becomes 10.
        this.count = Math.min(length + offset, bytes.length);
        this.markPosition = offset;
    }

    public ByteArrayInputStream(byte[] bytes)
    {
        this.buffer = bytes;
        this.position = 0;
        this.count = bytes.length;
    }
}
