/*
 * Holds sparse slot weights as a singly linked list threaded through three parallel arrays and
 * kept in ascending slot-id order. put sets a weight, add accumulates one, and remove unlinks an
 * entry. Each insertion increments the slot's usageCount and attaches the owner row. Each removal
 * decrements usageCount but detaches only when asked. Indexed reads such as slotAt and weightAt
 * walk the chain from head, so they take linear time. Freed array positions are reused before the
 * arrays double in size.
 */
package o;

import java.util.Arrays;

public final class WeightedSlotList implements SlotRow.Entries {

	protected final SlotRegistry slotSource;
	private final SlotRow owner;
	private int count = 0;
	private int capacity = 8;
	private HttpSlot pendingSlot = null;
	/**
	 * slotIds, nextIndex and weights share one index per node. nextIndex holds the index of the
	 * following node, or -1 at the end of the chain. remove marks a freed node's id as -1.
	 */
	private int[] slotIds = new int[8];
	private int[] nextIndex = new int[8];
	private float[] weights = new float[8];
	/**
	 * head is the index of the first node, or -1 when the list is empty. tail is the highest array
	 * index handed out so far. After a removal while full, tail is instead the freed index to
	 * reuse.
	 */
	private int head = -1, tail = -1;
	/**
	 * Set once tail reaches the end of the array. New nodes then need a reused or scanned free
	 * index instead of tail + 1.
	 */
	private boolean full = false;

	WeightedSlotList(SlotRow owner, SlotRegistry slotSource) {
		this.owner = owner;
		this.slotSource = slotSource;
	}

	@Override
	public final void put(HttpSlot slot, float weight) {
		// A zero weight means removal, and put always detaches the slot from the owner in that
		// case.
		if (weight == 0) {
			remove(slot, true);
			return;
		}

		if (head == -1) {
			// empty list
			head = 0;
			weights[0] = weight;
			slotIds[0] = slot.id;
			nextIndex[head] = -1;
			slot.usageCount++;
			slot.attach(owner);
			count += 1;
			if (!full && ++tail >= slotIds.length) {
				full = true;
				tail = slotIds.length - 1;
			}
			return;
		}

		// find
		int previousIndex = -1;
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (slotIds[iterate] == slot.id) {
				weights[iterate] = weight;
				return;
			} else if (slotIds[iterate] < slot.id) {
				previousIndex = iterate;
			}

			iterate = nextIndex[iterate];
			++i;
		}

		// add new
		int empty = tail;
		if (full) {
			if (slotIds[tail] != -1) {
				empty = slotIds.length;
			}
		} else {
			++empty;
		}

		// If there is still no index, scans for a position freed by remove before growing the
		// arrays.
		if (empty >= slotIds.length && count < slotIds.length) {
			for (int j = 0; j < slotIds.length; ++j) {
				if (slotIds[j] == -1) {
					empty = j;
					break;
				}
			}
		}


		// Example: with 8 nodes in 8 positions, the 9th insert finds no free index. Capacity
		// becomes 16, the arrays are copied, the node goes at index 8, and tail becomes 8.
		if (empty >= slotIds.length) {
			empty = slotIds.length;
			capacity <<= 1;
			full = false;
			tail = empty - 1;
			weights = Arrays.copyOf(weights, capacity);
			slotIds = Arrays.copyOf(slotIds, capacity);
			nextIndex = Arrays.copyOf(nextIndex, capacity);
		}

		slotIds[empty] = slot.id;
		weights[empty] = weight;

		if (previousIndex != -1) {
			nextIndex[empty] = nextIndex[previousIndex];
			nextIndex[previousIndex] = empty;
		} else {
			nextIndex[empty] = head;
			head = empty;
		}

		slot.usageCount += 1;
		slot.attach(owner);
		count += 1;

		if (!full) {
			tail = tail + 1;
		}

		if (count >= slotIds.length) {
			full = true;
		}

		if (tail >= slotIds.length) {
			full = true;
			tail = slotIds.length - 1;
		}
	}

	@Override
	public final void add(HttpSlot slot, float weight, boolean notify) {
		// Increments within 0.001 of zero are ignored.
		if (weight > -0.001f && weight < 0.001f) {
			return;
		}

		if (head == -1) {
			// empty list
			head = 0;
			weights[head] = weight;
			slotIds[0] = slot.id;
			nextIndex[head] = -1;
			slot.usageCount += 1;
			slot.attach(owner);
			count += 1;
			if (!full && ++tail >= slotIds.length) {
				full = true;
				tail = slotIds.length - 1;
			}
			return;
		}

		// find
		int previousIndex = -1;
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (slotIds[iterate] == slot.id) {
				// Merges into the existing entry. For example, 0.5 plus -0.4996 gives about
				// 0.0004, which snaps to 0 and unlinks the node.
				weights[iterate] += weight;
				if (weights[iterate] > -0.001f && weights[iterate] < 0.001f) {
					weights[iterate] = 0;
				}
				if (weights[iterate] == 0) {
					if (iterate == head) {
						head = nextIndex[iterate];
					} else {
						nextIndex[previousIndex] = nextIndex[iterate];
					}
					if (notify) {
						slot.detach(owner);
					}
					if (full) tail = iterate;
					slot.usageCount -= 1;
					count -= 1;
				}
				return;
			} else if (slotIds[iterate] < slot.id) {
				previousIndex = iterate;
			}

			iterate = nextIndex[iterate];
			++i;
		}

		// add new
		int empty = tail;
		if (full) {
			if (slotIds[tail] != -1) {
				empty = slotIds.length;
			}
		} else {
			++empty;
		}

		if (empty >= slotIds.length && count < slotIds.length) {
			for (int j = 0; j < slotIds.length; ++j) {
				if (slotIds[j] == -1) {
					empty = j;
					break;
				}
			}
		}


		if (empty >= slotIds.length) {
			empty = slotIds.length;
			capacity <<= 1;
			full = false;
			tail = empty - 1;
			weights = Arrays.copyOf(weights, capacity);
			slotIds = Arrays.copyOf(slotIds, capacity);
			nextIndex = Arrays.copyOf(nextIndex, capacity);
		}

		slotIds[empty] = slot.id;
		weights[empty] = weight;

		if (previousIndex != -1) {
			nextIndex[empty] = nextIndex[previousIndex];
			nextIndex[previousIndex] = empty;
		} else {
			nextIndex[empty] = head;
			head = empty;
		}

		slot.usageCount += 1;
		slot.attach(owner);
		count += 1;

		if (!full) {
			tail = tail + 1;
		}

		if (tail >= slotIds.length) {
			full = true;
			tail = slotIds.length - 1;
		}
	}

	/**
	 * Replaces the publisher's own slot with the publisher's entries, each scaled by that slot's
	 * weight. For example, a weight of 2 on it with publisher entries a:3 and b:-1 adds a:6 and
	 * b:-2 to any existing weights. Returns the old weight, or 0 if the slot was absent.
	 */
	@Override
	public final float substitute(SlotRow publisher, boolean notify) {
		final float oldWgt = get(publisher.slot);
		remove(publisher.slot, notify);

		final SlotRow.Entries nodes = publisher.entries;
		final int size = nodes.size();
		float weight;
		for (int i = 0; i < size; ++i) {
			final HttpSlot node = nodes.slotAt(i);
			weight = nodes.get(node) * oldWgt;
			add(node, weight, notify);
		}
		return oldWgt;
	}

	@Override
	public final float remove(HttpSlot slot, boolean propagate) {
		if (pendingSlot == slot) {
			pendingSlot = null;
		}

		if (head == -1) {
			// empty list
			return 0;
		}

		int previousIndex = -1;
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (slotIds[iterate] == slot.id) {
				// found
				if (iterate == head) {
					head = nextIndex[iterate];
				} else {
					nextIndex[previousIndex] = nextIndex[iterate];
				}
				if (propagate) {
					slot.detach(owner);
				}
				slot.usageCount -= 1;
				count -= 1;
				// Marking the id as -1 lets the free-position scan in put and add find this index.
				slotIds[iterate] = -1;
				// While full, the freed index becomes tail so the next insert reuses it directly.
				if (full) tail = iterate;
				return weights[iterate];
			}

			previousIndex = iterate;
			iterate = nextIndex[iterate];
			++i;
		}

		// A slot that is not in the list gives weight 0.
		return 0;
	}

	@Override
	public final void clear() {
		int i = 0;
		int iterate = head;
		HttpSlot slot;
		while (iterate != -1 && i < count) {
			// Slots are looked up in the registry by id, and null entries are skipped.
			slot = slotSource.slots[slotIds[iterate]];
			if (slot != null) {
				slot.detach(owner);
			}
			iterate = nextIndex[iterate];
			++i;
		}

		// Only the chain pointers, the flag and the count are reset. Array contents stay in place
		// until later inserts overwrite them.
		head = -1;
		tail = -1;
		full = false;
		count = 0;
	}

	@Override
	public final boolean contains(HttpSlot slot) {
		if (head == -1) {
			// empty list
			return false;
		}

		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (slotIds[iterate] == slot.id) {
				return true;
			}

			iterate = nextIndex[iterate];
			++i;
		}
		return false;
	}

	@Override
	public final void invert() {
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			weights[iterate] = -weights[iterate];
			iterate = nextIndex[iterate];
			++i;
		}
	}


	@Override
	public final void divide(float mul) {
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			// A zero divisor gives infinite or NaN weights under float rules.
			weights[iterate] /= mul;
			iterate = nextIndex[iterate];
			++i;
		}
	}

	@Override
	public final int size() {
		return count;
	}

	/**
	 * Walks from head to the node at position index in id order. Returns null when index is out of
	 * range.
	 */
	@Override
	public final HttpSlot slotAt(int index) {
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (i == index) {
				return slotSource.slots[slotIds[iterate]];
			}
			iterate = nextIndex[iterate];
			++i;
		}
		return null;
	}

	/**
	 * Same walk as slotAt, but returns the weight, or 0 when the index is out of range.
	 */
	@Override
	public final float weightAt(int idx) {
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (i == idx) {
				return weights[iterate];
			}
			iterate = nextIndex[iterate];
			++i;
		}
		return 0;
	}

	/**
	 * An absent slot reads as weight 0, and substitute relies on this.
	 */
	@Override
	public final float get(HttpSlot slot) {
		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			if (slotIds[iterate] == slot.id) {
				return weights[iterate];
			}
			iterate = nextIndex[iterate];
			++i;
		}
		return 0;
	}

	@Override
	public final String toString() {
		String str = "";

		int i = 0;
		int iterate = head;
		while (iterate != -1 && i < count) {
			str += " -> " + weights[iterate] + " : " + slotSource.slots[slotIds[iterate]];
			iterate = nextIndex[iterate];
			++i;
		}
		return str;
	}

}
