/*
 * Sets up XChaCha20, a ChaCha20 variant with a 24-byte nonce. The first 16 nonce bytes are used
 * with the key to derive a 256-bit subkey in HChaCha20 fashion. A standard 16-word state is then
 * built from the subkey, the block counter, a zero word and the last 8 nonce bytes.
 */
package o;

import java.security.InvalidKeyException;
import java.util.Arrays;

final class XChaCha20Engine extends RP {
    XChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    final int nonceSizeInBytes() {
        return 24;
    }

    @Override
    final int[] createInitialState(int[] nonce, int counter) {
        // The nonce arrives as 32-bit words, so 6 words are required; the message shows bits as
        // length << 5, so 3 words report 96.
        if(nonce.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new java.lang.Object[]{Integer.valueOf(nonce.length << 5)}));
        } else {
            int[] state = new int[16];
            int[] keyWords = key;
            // Derive a subkey from the key and the first four nonce words.
            int[] subkeyState = new int[16];
            RP.setSigmaAndKey(subkeyState, keyWords);
            subkeyState[12] = nonce[0];
            subkeyState[13] = nonce[1];
            subkeyState[14] = nonce[2];
            subkeyState[15] = nonce[3];
            RP.shuffleState(subkeyState);
            // Words 0–3 and 12–15 of the shuffled state form the subkey. Moving 12–15 into 4–7
            // places all eight subkey words first, where copyOf(…, 8) takes them as the key.
            subkeyState[4] = subkeyState[12];
            subkeyState[5] = subkeyState[13];
            subkeyState[6] = subkeyState[14];
            subkeyState[7] = subkeyState[15];
            RP.setSigmaAndKey(state, Arrays.copyOf(subkeyState, 8));
            // Word 12 holds the counter and word 13 is zero, leaving words 14 and 15 for the
            // remaining two nonce words.
            state[12] = counter;
            state[13] = 0;
            state[14] = nonce[4];
            state[15] = nonce[5];
            return state;
        }
    }
}
