/*
 * Finds child views by comparing their start and end bounds with the parent's bounds, using
 * positions supplied by a ChildAccessor. Every query loads the four bounds and a flag mask into
 * one shared MatchState, so calls must not interleave. findViewWithFlags walks an index range and
 * returns the first child matching the preferred mask, or otherwise the last child matching the
 * fallback mask. hasMatchingState tests a single child against a fixed containment mask.
 */
package o;

import android.view.View;

public class ViewSearcher {
    final ChildAccessor accessor;
    /**
     * Reused by every query rather than allocated per call.
     */
    private MatchState state;

    public interface ChildAccessor {
        int getChildEnd(View view);

        View getChildAt(int index);

        int getChildStart(View view);

        int getParentEnd();

        int getParentStart();
    }

    static final class MatchState {
        int childEnd;
        int childStart;
        int flags = 0;
        int parentEnd;
        int parentStart;

        MatchState() {
        }

        // Each group of three flag bits accepts greater (1), equal (2) or less (4)
        // for one comparison of a child bound against a parent bound.
        final boolean matches() {
            int flags = this.flags;
            // A group with no bits set places no constraint, so a flags value of 0 matches any
            // child.
            if ((flags & 7) != 0) {
                // Bits 0-2 compare childStart with parentStart; childStart 10 and parentStart 0
                // give 1 (greater).
                int comparison = childStart > parentStart ? 1 : childStart == parentStart ? 2 : 4;
                if ((comparison & flags) == 0) {
                    return false;
                }
            }
            if ((flags & 112) != 0) {
                // Bits 4-6 compare childStart with parentEnd, so the comparison is shifted into
                // that group before masking.
                int comparison = childStart > parentEnd ? 1 : childStart == parentEnd ? 2 : 4;
                if ((comparison << 4 & flags) == 0) {
                    return false;
                }
            }
            if ((flags & 1792) != 0) {
                // Bits 8-10 compare childEnd with parentStart.
                int comparison = childEnd > parentStart ? 1 : childEnd == parentStart ? 2 : 4;
                if ((comparison << 8 & flags) == 0) {
                    return false;
                }
            }
            if ((flags & 28672) != 0) {
                // Bits 12-14 compare childEnd with parentEnd.
                int comparison = childEnd > parentEnd ? 1 : childEnd == parentEnd ? 2 : 4;
                if ((comparison << 12 & flags) == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    public ViewSearcher(ChildAccessor childAccessor) {
        this.accessor = childAccessor;
        this.state = new MatchState();
    }

    public final View findViewWithFlags(int fromIndex, int toIndex, int preferFirstFullyVisibleFlags, int acceptFullyInvisibleFlags) {
        View acceptableView = null;
        int parentStart = this.accessor.getParentStart();
        int parentEnd = this.accessor.getParentEnd();
        // Walks in either direction; toIndex is exclusive, so fromIndex == toIndex visits no
        // child.
        int next = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += next) {
            View child = this.accessor.getChildAt(i);
            int childStart = this.accessor.getChildStart(child);
            int childEnd = this.accessor.getChildEnd(child);
            this.state.parentStart = parentStart;
            this.state.parentEnd = parentEnd;
            this.state.childStart = childStart;
            this.state.childEnd = childEnd;
            // A preferred match returns immediately, while fallback matches keep overwriting
            // acceptableView, so the last fallback in iteration order wins.
            if (preferFirstFullyVisibleFlags != 0) {
                this.state.flags = 0;
                MatchState current = this.state;
                current.flags = preferFirstFullyVisibleFlags | current.flags;
                if (this.state.matches()) {
                    return child;
                }
            }
            if (acceptFullyInvisibleFlags != 0) {
                this.state.flags = 0;
                MatchState current = this.state;
                current.flags = acceptFullyInvisibleFlags | current.flags;
                if (this.state.matches()) {
                    acceptableView = child;
                }
            }
        }
        return acceptableView;
    }

    public final boolean hasMatchingState(View child) {
        this.state.parentStart = this.accessor.getParentStart();
        this.state.parentEnd = this.accessor.getParentEnd();
        this.state.childStart = this.accessor.getChildStart(child);
        this.state.childEnd = this.accessor.getChildEnd(child);
        this.state.flags = 0;
        MatchState current = this.state;
        // 24579 is 0x6003: bits 0-1 accept childStart greater than or equal to parentStart, and
        // bits 13-14 accept childEnd equal to or less than parentEnd. For a parent spanning
        // 0..100, a child at 10..90 matches and a child at -5..50 does not.
        current.flags |= 24579;
        return this.state.matches();
    }
}
