/*
 * Checks whether a byte range is well-formed UTF-8, reading bytes as signed Java values so
 * continuation bytes 0x80 to 0xBF appear as -128 to -65. validate skips leading ASCII, then
 * validateNonAscii checks each multi-byte sequence, and trailingState with packState turn a
 * sequence cut off by the limit into a nonzero state value.
 */
package app;

final class Utf8Validator {
    // Returns 0 for well-formed input, -1 for malformed input, otherwise the
    // packed state of a character cut off at the end of the range.
    public static int validate(byte[] bytes, int index, int limit) {
        // All-ASCII input such as 'a','b' reaches the limit here and returns 0 without further
        // checks.
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        return index >= limit ? 0 : validateNonAscii(bytes, index, limit);
    }

    private static int validateNonAscii(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    // -62 is 0xC2; leads 0xC0 and 0xC1 could only form overlong encodings and are
                    // rejected.
                    if (first >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    if (next >= limit - 1) {
                        return trailingState(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // A 0xE0 lead needs a second byte of at least 0xA0 to rule out overlong forms,
                    // and a 0xED lead must stay below 0xA0 to exclude surrogates.
                    if (second <= -65 && (first != -32 || second >= -96)) {
                        if (first == -19 && second >= -96) {
                            return -1;
                        }
                        index += 3;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (next >= limit - 2) {
                    return trailingState(bytes, next, limit);
                }
                int thirdIndex = index + 2;
                int second = bytes[next];
                if (second <= -65) {
                    // Moving the lead's low bits to the top and offsetting the second byte lets
                    // one shift reject leads above 0xF4, overlong 0xF0 forms and 0xF4 forms beyond
                    // U+10FFFF; e.g. F0 90 gives 0 and passes, F0 8F gives -1 and fails.
                    int combined = (first << 28) + (second + 112);
                    if (combined >> 30 == 0) {
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] <= -65) {
                            index += 4;
                            if (bytes[fourthIndex] <= -65) {
                                continue;
                            }
                        }
                    }
                }
                return -1;
            }
            index = next;
        }
        return 0;
    }

    /**
     * index is the position after the lead byte and remaining counts the bytes present after it;
     * the callers above only pass 0 to 2.
     */
    private static int trailingState(byte[] bytes, int index, int limit) {
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            if (first > -12) {
                return -1;
            }
            return first;
        }
        if (remaining == 1) {
            byte second = bytes[index];
            if (first <= -12 && second <= -65) {
                return first ^ (second << 8);
            }
            return -1;
        }
        if (remaining == 2) {
            return packState(first, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    static int packState(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        return (second << 8) ^ first ^ (third << 16);
    }
}
