/*
 * Groups widgets along an orientation (0 horizontal, 1 vertical, 2 both) and measures and merges
 * such groups. computeOffset loads the widgets' container and the widgets into a Solver, applies
 * chains for the axis and solves. It then records a MeasureSnapshot per widget and returns the
 * container's resolved extent on that axis. copyLinksTo and attach move a group's widgets into an
 * owner group identified by id and drop empty groups from a shared list. Each instance takes its
 * id from a static counter that is incremented on every construction.
 */
package app;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import support.DecodeState;
import support.RuntimeClasses;

public final class ConstraintChain {
    /**
     * Read as 0 horizontal, 1 vertical, 2 both by toString; copyLinksTo treats any non-zero value
     * as vertical.
     */
    public int orientation;
    private static int idCounter = 0;
    private static final byte[] encodedBytes = {};
    private static final int keyOffset = 112;
    private static long xorKey = 4642156192907485043L;
    public ArrayList<Widget> items = new ArrayList<>();
    private boolean measured = false;
    /**
     * Null until the first computeOffset call, which replaces it with a fresh list each time.
     */
    private ArrayList<MeasureSnapshot> snapshots = null;
    /**
     * -1 means no owner group; attach skips merging while it holds that value.
     */
    private int ownerId = -1;
    /**
     * Ids are unique per construction order within the process, because each constructor call
     * takes the next counter value.
     */
    int id = idCounter++;

    // Decodes an encoded string through reflectively loaded helper methods.
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            DecodeState decodeState = new DecodeState();
            // The seed and the moving index live in a DecodeState that is passed to every helper
            // call.
            decodeState.seed = i;
            long[] jArr = new long[cArr.length];
            decodeState.index = 0;
            while (decodeState.index < cArr.length) {
                int index = decodeState.index;
                Object[] objArr2 = new Object[3];
                objArr2[2] = decodeState;
                objArr2[1] = decodeState;
                objArr2[0] = (int) cArr[decodeState.index];
                // Each helper Method is cached in RuntimeClasses.methodCache under a fixed integer
                // key, so the class and method lookup runs only on a cache miss.
                Object obj = RuntimeClasses.methodCache.get(-524510709);
                if (obj == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    Class cls = (Class) RuntimeClasses.findClass((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 4, (ViewConfiguration.getPressedStateDuration() >> 16) + 1439, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                    byte b = (byte) -1;
                    byte b2 = (byte) (b + 1);
                    Object[] nameArr = new Object[1];
                    decodeBytes(b, b2, b2, nameArr);
                    obj = cls.getMethod((String) nameArr[0], Integer.TYPE, Object.class, Object.class);
                    RuntimeClasses.methodCache.put(-524510709, obj);
                }
                // Each character's value is the first helper's long result, XORed with xorKey
                // combined with a fixed mask.
                jArr[index] = ((Long) ((Method) obj).invoke(null, objArr2)).longValue() ^ (xorKey ^ 0x59298fe33e296edfL);
                Object[] objArr3 = {decodeState, decodeState};
                // The loop only ends if this helper advances decodeState.index, since nothing else
                // inside the loop changes it.
                Object obj2 = RuntimeClasses.methodCache.get(-1484494165);
                if (obj2 == null) {
                    Class cls2 = (Class) RuntimeClasses.findClass(TextUtils.lastIndexOf("", '0', 0, 0) + 5, android.os.Process.getGidForName("") + 1601, (char) (-1 - TextUtils.indexOf("", '0')));
                    byte b3 = (byte) -1;
                    byte b4 = (byte) (b3 + 1);
                    Object[] nameArr2 = new Object[1];
                    decodeBytes(b3, b4, (byte) (b4 + 1), nameArr2);
                    obj2 = cls2.getMethod((String) nameArr2[0], Object.class, Object.class);
                    RuntimeClasses.methodCache.put(-1484494165, obj2);
                }
                ((Method) obj2).invoke(null, objArr3);
            }
            // The second pass narrows each stored long to a char, stepping the index through the
            // same cached helper as the first pass.
            char[] cArr2 = new char[cArr.length];
            decodeState.index = 0;
            while (decodeState.index < cArr.length) {
                cArr2[decodeState.index] = (char) jArr[decodeState.index];
                Object[] objArr4 = {decodeState, decodeState};
                Object obj3 = RuntimeClasses.methodCache.get(-1484494165);
                if (obj3 == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class cls3 = (Class) RuntimeClasses.findClass((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 3, KeyEvent.getDeadChar(0, 0) + 1600, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte b5 = (byte) -1;
                    byte b6 = (byte) (b5 + 1);
                    Object[] nameArr3 = new Object[1];
                    decodeBytes(b5, b6, (byte) (b6 + 1), nameArr3);
                    obj3 = cls3.getMethod((String) nameArr3[0], Object.class, Object.class);
                    RuntimeClasses.methodCache.put(-1484494165, obj3);
                }
                ((Method) obj3).invoke(null, objArr4);
            }
            // The result is passed out through objArr[0] because the method returns void.
            objArr[0] = new String(cArr2);
        } catch (Throwable e) {
            // Reflection wraps a helper's failure in InvocationTargetException, so the cause is
            // rethrown when present and the caller sees the original exception unchecked.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    public ConstraintChain(int i) {
        this.orientation = i;
    }

    @Override
    public final String toString() {
        String str;
        // Any orientation other than 0, 1 or 2 prints as Unknown. For example, vertical group 3
        // holding widgets a and b prints "Vertical [3] < a b >".
        String str2 = (this.orientation == 0 ? "Horizontal" : this.orientation == 1 ? "Vertical" : this.orientation == 2 ? "Both" : "Unknown") + " [" + this.id + "] <";
        Iterator<Widget> it = this.items.iterator();
        while (true) {
            str = str2;
            if (!it.hasNext()) {
                break;
            }
            // String.valueOf prints "null" when a widget has no debugName instead of failing.
            String valueOf = String.valueOf(it.next().debugName);
            str2 = new StringBuilder(str.length() + 1 + valueOf.length()).append(str).append(" ").append(valueOf).toString();
        }
        String valueOf2 = String.valueOf(str);
        return new StringBuilder(valueOf2.length() + 2).append(valueOf2).append(" >").toString();
    }

    /**
     * Adds each widget to the target group, skipping widgets it already holds. It stamps the
     * target's id into the widget's horizontal group id when i is 0 and its vertical group id
     * otherwise, then records the target as owner. This group's own list is left unchanged.
     */
    public final void copyLinksTo(int i, ConstraintChain constraintChain) {
        Iterator<Widget> it = this.items.iterator();
        while (it.hasNext()) {
            Widget next = it.next();
            if (!constraintChain.items.contains(next)) {
                constraintChain.items.add(next);
            }
            if (i == 0) {
                next.horizontalGroupId = constraintChain.id;
            } else {
                next.verticalGroupId = constraintChain.id;
            }
        }
        this.ownerId = constraintChain.id;
    }

    /**
     * Runs a fresh solve for the given widgets and returns the container's resolved size along the
     * axis. That size is right minus left when i is 0, and bottom minus top otherwise.
     */
    public final int computeOffset(Solver solver, ArrayList<Widget> arrayList, int i) {
        int i2;
        int i3 = 0;
        try {
            // The container comes from the first widget's parent. An empty list or a parent that
            // is not a WidgetContainer throws here, and the outer catch rethrows that unchecked.
            WidgetContainer container = (WidgetContainer) arrayList.get(0).parent;
            // Resetting before adding means the solve sees only this container and these widgets.
            solver.reset();
            container.addToSolver(solver, false);
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                arrayList.get(i4).addToSolver(solver, false);
            }
            // Chains are applied only when the container reports chains on the requested axis.
            if (i == 0 && container.horizontalChainCount > 0) {
                ChainResolver.applyChain(container, solver, arrayList, 0);
            }
            if (i == 1 && container.verticalChainCount > 0) {
                ChainResolver.applyChain(container, solver, arrayList, 1);
            }
            try {
                solver.solve();
            } catch (Exception e) {
                // A failed solve does not abort the measurement. A no-argument Throwable method,
                // named by a decoded string, is invoked on the exception, and the snapshots and
                // extent are still read from whatever the anchors hold.
                try {
                    int packedPositionGroup = 15361 - ExpandableListView.getPackedPositionGroup(0L);
                    char[] cArr = {};
                    Object[] objArr = new Object[1];
                    decodeString(packedPositionGroup, cArr, objArr);
                    Throwable.class.getMethod((String) objArr[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        // A checked cause thrown here reaches the outer catch and leaves the
                        // method unchecked.
                        throw cause;
                    }
                    throw th;
                }
            }
            this.snapshots = new ArrayList<>();
            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                this.snapshots.add(new MeasureSnapshot(arrayList.get(i5), i));
            }
            if (i == 0) {
                Anchor anchor = container.leftAnchor;
                if (anchor.resolution != null) {
                    // Adding 0.5 and truncating rounds to the nearest integer for positive values,
                    // so 12.4 becomes 12 and 12.6 becomes 13. An unresolved anchor counts as 0.
                    i2 = (int) (anchor.resolution.resolvedValue + 0.5f);
                } else {
                    i2 = 0;
                }
                Anchor anchor2 = container.rightAnchor;
                if (anchor2.resolution != null) {
                    i3 = (int) (anchor2.resolution.resolvedValue + 0.5f);
                }
                // The solver is reset only after the anchor values are read, because a reset may
                // discard them.
                solver.reset();
            } else {
                Anchor anchor3 = container.topAnchor;
                if (anchor3.resolution != null) {
                    i2 = (int) (anchor3.resolution.resolvedValue + 0.5f);
                } else {
                    i2 = 0;
                }
                Anchor anchor4 = container.bottomAnchor;
                if (anchor4.resolution != null) {
                    i3 = (int) (anchor4.resolution.resolvedValue + 0.5f);
                }
                solver.reset();
            }
            // For example, a left edge resolved at 10 and a right edge at 330 give 320.
            return i3 - i2;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * When an owner id is set and the group has widgets, its widgets are merged into every group
     * in the list that carries that id. Only an empty group removes itself from the list; a merged
     * group stays.
     */
    public final void attach(ArrayList<ConstraintChain> arrayList) {
        int size = this.items.size();
        if (this.ownerId != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                ConstraintChain constraintChain = arrayList.get(i);
                if (this.ownerId == constraintChain.id) {
                    copyLinksTo(this.orientation, constraintChain);
                }
            }
        }
        if (size == 0) {
            // remove drops the first entry equal to this group, compared by identity because
            // equals is not overridden.
            arrayList.remove(this);
        }
    }

    // Builds a string from the encoded byte table.
    private static void decodeBytes(int i, short s, short s2, Object[] objArr) {
        // The output holds 2*s+1 bytes. Each byte is the running value i2 truncated to a byte,
        // advanced by the next table entry after every write except the last.
        int i2 = (s2 * 2) + 100;
        int i3 = 2 * s;
        byte[] bArr = encodedBytes;
        int i4 = 4 + i;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = 0;
        if (bArr == null) {
            i2 += i3;
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            bArr2[i5] = (byte) i2;
            i4++;
            if (i5 == i3) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0 to 255.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i2 += bArr[i4];
                i5 = i6;
            }
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception escapes without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Records one widget's resolved anchor positions, each rounded or 0 when unresolved, plus the
     * axis it was measured for. It holds the widget through a WeakReference so a snapshot does not
     * keep the widget alive.
     */
    final class MeasureSnapshot {
        private WeakReference<Widget> itemRef;
        private int startMargin;
        private int endMargin;
        private int topMargin;
        private int bottomMargin;
        private int baseMargin;
        private int id;

        public MeasureSnapshot(Widget widget, int i) {
            this.itemRef = new WeakReference<>(widget);
            Anchor anchor = widget.leftAnchor;
            // The fields are filled as left into startMargin, top into endMargin, right into
            // topMargin, bottom into bottomMargin and baseline into baseMargin.
            this.startMargin = anchor.resolution != null ? (int) (anchor.resolution.resolvedValue + 0.5f) : 0;
            Anchor anchor2 = widget.topAnchor;
            this.endMargin = anchor2.resolution != null ? (int) (anchor2.resolution.resolvedValue + 0.5f) : 0;
            Anchor anchor3 = widget.rightAnchor;
            this.topMargin = anchor3.resolution != null ? (int) (anchor3.resolution.resolvedValue + 0.5f) : 0;
            Anchor anchor4 = widget.bottomAnchor;
            this.bottomMargin = anchor4.resolution != null ? (int) (anchor4.resolution.resolvedValue + 0.5f) : 0;
            Anchor anchor5 = widget.baselineAnchor;
            this.baseMargin = anchor5.resolution != null ? (int) (anchor5.resolution.resolvedValue + 0.5f) : 0;
            this.id = i;
        }
    }
}
