package o;

final class BlockDoubler {
    /**
     * Used to double block value in CMAC algorithms. Treats the block value as a bit-string, and doubles it.
     *
     * @param value The value that need to be doubled.
     * @return The doubled result.
     */
    static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }

        byte[] result = new byte[16];

        // Shift value to left by one bit
        for (int i = 0; i < 16; i += 1) {
            result[i] = (byte) ((value[i] << 1) & 0xFE);
            if (i < 15) {
                result[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
            }
        }

        // Do XOR operation if value was out of bound
        result[15] ^= (byte) ((value[0] >> 7) & 0x87);

        return result;
    }
}
