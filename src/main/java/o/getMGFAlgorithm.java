/*
 * Expands a list of counted entries into a flat list in which each entry appears count times, in
 * input order.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class getMGFAlgorithm {
    public static final List<FirebaseVisionObjectDetectorOptionsBuilder.addByteArrays.CipherOutputStream> JCERSAPublicKey(List<FirebaseVisionObjectDetectorOptionsBuilder.addByteArrays.CipherOutputStream> list) {
        accessgetQposModuleFactoryp.addByteArrays(list, "");
        ArrayList<FirebaseVisionObjectDetectorOptionsBuilder.addByteArrays.CipherOutputStream> expanded = new ArrayList<>();
        // Capacity starts at the number of entries, may grow during expansion, and trimToSize then
        // drops any spare room.
        expanded.ensureCapacity(list.size());
        // Each entry is repeated as many times as its count says
        for (FirebaseVisionObjectDetectorOptionsBuilder.addByteArrays.CipherOutputStream entry : list) {
            // Example: [A with count 2, B with count 0] gives [A, A]; a count of zero or below
            // adds nothing because the inner loop never runs.
            int i = entry.count;
            for (int i2 = 0; i2 < i; i2++) {
                expanded.add(entry);
            }
        }
        expanded.trimToSize();
        return (List) expanded;
    }
}
