/*
 * Lets a view host keep some children hidden while callers work in visible positions. A chained
 * 64-bit bitset marks which absolute child indexes are hidden, and hiddenList holds those views.
 * Each add and remove shifts the bitset at the same absolute index the host uses, which keeps bit
 * k matched to child k. getOverlayIndex maps a visible position to an absolute one, and
 * getVisibleIndexOf maps back.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupOverlayApi14 {

    /**
     * Bit k is set when the host child at absolute index k is hidden.
     */
    public final HiddenViewBitSet hiddenViews;

    public final List<View> hiddenList;


    public final ViewHost host;


    public ViewGroupOverlayApi14(ViewHost viewhost) {
        host = viewhost;
        hiddenViews = new HiddenViewBitSet();
        hiddenList = new ArrayList<>();
    }


    public final void addView(View view, int i, boolean flag) {
        // A negative index appends after the last child; otherwise the visible position is turned
        // into an absolute one first.
        if (i < 0) {
            i = host.getChildCount();
        } else {
            i = getOverlayIndex(i);
        }
        // The bit goes in before the attach, so bits at and above i move up one in step with the
        // children attachView shifts.
        hiddenViews.insert(i, flag);
        if (flag) {
            hiddenList.add(view);
            host.disposeView(view);
        }
        host.attachView(view, i);
    }

    // Maps an index among the visible children to the index among all children, skipping hidden ones.
    public final int getOverlayIndex(int i) {
        // A negative position has no match, and neither does one at or past the last visible
        // child; both give -1.
        if (i < 0) {
            return -1;
        }
        int count = host.getChildCount();
        int offset;
        for (int j = i; j < count; j += offset) {
            // j minus the hidden bits below j is the count of visible children before j, and
            // offset is how far that falls short of i; jumping by offset adds at most offset
            // visible children, so it never overshoots. Example: hidden bits 0 and 2, i = 1: at j
            // = 1 offset is 1, at j = 2 offset is 0, child 2 is hidden, so 3 is returned.
            offset = i - (j - hiddenViews.countBits(j));
            if (offset == 0) {
                for (; hiddenViews.get(j); j++) {}
                return j;
            }
        }
        return -1;
    }

    public final void removeView(int i) {
        i = getOverlayIndex(i);
        View view = host.getChildAt(i);
        if (view == null) {
            return;
        }
        // remove runs first in every case, so the bit for i is dropped and higher bits move down
        // even for a visible child; only a hidden view found in hiddenList gets detachView.
        if (hiddenViews.remove(i) && hiddenList.remove(view)) {
            host.detachView(view);
        }
        host.detachViewAt(i);
    }

    public final void addViewWithParams(View view, int i, android.view.ViewGroup.LayoutParams layoutparams, boolean flag) {
        if (i < 0) {
            i = host.getChildCount();
        } else {
            i = getOverlayIndex(i);
        }
        hiddenViews.insert(i, flag);
        if (flag) {
            hiddenList.add(view);
            host.disposeView(view);
        }
        host.attachViewWithParams(view, i, layoutparams);
    }

    public final int getVisibleIndexOf(View view) {
        int i = host.indexOfChild(view);
        if (i == -1) {
            return -1;
        }
        if (hiddenViews.get(i)) {
            return -1;
        } else {
            // Hidden children before i are subtracted: with hidden bits 0 and 2, child 3 is
            // visible position 3 - 2 = 1.
            return i - hiddenViews.countBits(i);
        }
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append(hiddenViews.toString()).append(", hidden list:").append(hiddenList.size()).toString();
    }

    /**
     * Unbounded bitset of linked 64-bit words: bit k lives in word k / 64 at bit k % 64, and a
     * missing word reads as all zeros.
     */
    public static final class HiddenViewBitSet {

        public HiddenViewBitSet next;

        public long bits;

        public final void set(int j) {
            HiddenViewBitSet hiddenviewbitset;
            int i;
            hiddenviewbitset = this;
            i = j;
            for (; i >= 64; i -= 64) {
                if (hiddenviewbitset.next == null) {
                    hiddenviewbitset.next = new HiddenViewBitSet();
                }
                hiddenviewbitset = hiddenviewbitset.next;
            }
            hiddenviewbitset.bits |= 1L << i;
        }

        public final void clear(int j) {
            HiddenViewBitSet hiddenviewbitset;
            int i;
            hiddenviewbitset = this;
            i = j;
            // A missing word holds only zeros, so there is nothing to clear.
            while (i >= 64) {
                if (hiddenviewbitset.next == null) {
                    return;
                }
                hiddenviewbitset = hiddenviewbitset.next;
                i -= 64;
            }
            hiddenviewbitset.bits &= -1L ^ 1L << i;
        }

        public final boolean get(int j) {
            HiddenViewBitSet hiddenviewbitset;
            int i;
            hiddenviewbitset = this;
            i = j;
            // Walking adds empty words, so reading a high index grows the chain.
            for (; i >= 64; i -= 64) {
                if (hiddenviewbitset.next == null) {
                    hiddenviewbitset.next = new HiddenViewBitSet();
                }
                hiddenviewbitset = hiddenviewbitset.next;
            }
            return (hiddenviewbitset.bits & 1L << i) != 0L;
        }

        final void insert(int j, boolean flag) {
            HiddenViewBitSet hiddenviewbitset1 = this;
            int i = j;
            while (true) {
                if (i >= 64) {
                    if (hiddenviewbitset1.next == null) {
                        hiddenviewbitset1.next = new HiddenViewBitSet();
                    }
                    hiddenviewbitset1 = hiddenviewbitset1.next;
                    i -= 64;
                    continue;
                }
                // The shift pushes bit 63 out of this word, so it is saved to carry into bit 0 of
                // the next word.
                boolean flag1 = (Long.MIN_VALUE & hiddenviewbitset1.bits) != 0L;
                long l = (1L << i) - 1L;
                // l masks the bits below i, which stay; bits from i up move left one. With i = 2
                // and bits 1101 this gives 11001 before bit 2 is written.
                hiddenviewbitset1.bits = hiddenviewbitset1.bits & l | ((-1L ^ l) & hiddenviewbitset1.bits) << 1;
                if (flag) {
                    hiddenviewbitset1.set(i);
                } else {
                    hiddenviewbitset1.clear(i);
                }
                // Stops only when nothing is carried and no further word exists, since a further
                // word must still shift even with a zero carry.
                if (!flag1 && hiddenviewbitset1.next == null) {
                    return;
                }
                if (hiddenviewbitset1.next == null) {
                    hiddenviewbitset1.next = new HiddenViewBitSet();
                }
                hiddenviewbitset1 = hiddenviewbitset1.next;
                flag = flag1;
                i = 0;
            }
        }

        public final boolean remove(int j) {
            HiddenViewBitSet hiddenviewbitset;
            int i;
            hiddenviewbitset = this;
            i = j;
            for (; i >= 64; i -= 64) {
                if (hiddenviewbitset.next == null) {
                    hiddenviewbitset.next = new HiddenViewBitSet();
                }
                hiddenviewbitset = hiddenviewbitset.next;
            }

            long l = 1L << i;
            boolean flag = (hiddenviewbitset.bits & l) != 0L;
            hiddenviewbitset.bits = hiddenviewbitset.bits & (-1L ^ l);
            l--;
            // Bit i is already cleared, so rotating the upper part right by one leaves bit 63 zero
            // and acts as an unsigned shift of the bits above i.
            hiddenviewbitset.bits = hiddenviewbitset.bits & l | Long.rotateRight((hiddenviewbitset.bits & (-1L ^ l)), 1);
            if (hiddenviewbitset.next != null) {
                // The next word's bit 0 moves into bit 63 here, then is removed from that word,
                // shifting it down in turn.
                if (hiddenviewbitset.next.get(0)) {
                    hiddenviewbitset.set(63);
                }
                hiddenviewbitset.next.remove(0);
            }
            return flag;
        }

        /**
         * Counts set bits below j, that is the hidden children before absolute index j.
         */
        final int countBits(int j) {
            HiddenViewBitSet hiddenviewbitset;
            int i;
            hiddenviewbitset = this;
            i = j;
            if (hiddenviewbitset.next == null) {
                if (i >= 64) {
                    return Long.bitCount(hiddenviewbitset.bits);
                } else {
                    return Long.bitCount(hiddenviewbitset.bits & (1L << i) - 1L);
                }
            }
            if (i < 64) {
                return Long.bitCount(hiddenviewbitset.bits & (1L << i) - 1L);
            } else {
                return hiddenviewbitset.next.countBits(i - 64) + Long.bitCount(hiddenviewbitset.bits);
            }
        }

        @Override
        public final String toString() {
            if (next == null) {
                return Long.toBinaryString(bits);
            } else {
                return (new StringBuilder()).append(next.toString()).append("xx").append(Long.toBinaryString(bits)).toString();
            }
        }

        HiddenViewBitSet() {
            bits = 0L;
        }
    }

    /**
     * Child operations forwarded to the owning view group; every index passed in is absolute.
     */
    public interface ViewHost {

        public abstract void attachView(View view, int i);

        public abstract void attachViewWithParams(View view, int i, android.view.ViewGroup.LayoutParams layoutparams);

        public abstract void detachView(View view);

        public abstract void detachViewAt(int i);

        public abstract View getChildAt(int i);

        public abstract int getChildCount();

        public abstract RecyclerView.ViewHolder getViewHolder(View view);

        public abstract int indexOfChild(View view);

        /**
         * Called by the add methods for a hidden view, before it is attached.
         */
        public abstract void disposeView(View view);

        public abstract void removeAllViews();

        public abstract void removeViewAt(int i);
    }


}
