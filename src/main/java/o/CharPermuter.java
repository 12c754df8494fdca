package o;

public final class CharPermuter {
    public int firstIndex = 0;
    public int secondIndex = 0;

    // Up to four chars whose mask bit equals the selector go to the front; the others follow from index 4
    public static char[] permute(long j, char[] cArr, int i) {
        char[] cArr2 = new char[cArr.length];
        int i2 = 0;
        int i3 = 4;
        for (int i4 = 0; i4 < cArr.length; i4++) {
            // The shift distance wraps modulo 64, so index 64 tests bit 0 again.
            if (((j >>> i4) & 1) == ((long) i) && i2 < 4) {
                cArr2[i2] = cArr[i4];
            } else {
                // Once the back region is full, leftover chars fill front slots. An array of
                // length 4 or less is copied unchanged.
                if (i3 < cArr2.length) {
                    cArr2[i3] = cArr[i4];
                    i3++;
                    continue;
                }
                cArr2[i2] = cArr[i4];
            }
            i2++;
        }
        return cArr2;
    }
}
