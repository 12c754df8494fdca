/*
 * A generic tree node stores a content value, a parent link, a list of children and flags for
 * expanded, selected and locked state. addChild and setChildList attach children and set each
 * child's parent, so parents and height can be found from any node. getHeight computes depth from
 * the parent chain and caches it. expand, toggle and expandAll change the expanded flag, while
 * copy and clone make a detached node that keeps only content and two flags. toString builds its
 * text from labels made by decodeString, which calls helper methods found by reflection and cached
 * in ReflectionHelper.methodCache.
 */
package com.ixvaza.viewutils.recyclerView.tree;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.DecodeState;
import support.ReflectionHelper;

/**
 * 树节点 , Tree Node
 */
public class TreeNode <T extends LayoutItemType> implements Cloneable, Serializable {



	// parent of this node ,if current node is root node, so there is no parent
	private TreeNode parent;

	// childList contains all children of current node
	private List<TreeNode> childList;

	// current node height, if current node is root node , the height of the node is 0
	private int height = -1;
	// whether the current node is expanded
	private boolean expand;

	/**
	 * Only read and written through isSelected and setSelected; copy carries it over to the new
	 * node.
	 */
	private boolean selected;
	// node's content
	private T content;
	/**
	 * Set by lock and unlock and read by isLocked; copy does not carry it over.
	 */
	private boolean locked;



	// bytes used to build the names of the decoding methods
	private static final byte[] METHOD_NAME_BYTES = {};
	// key passed to the character decoding method
	private static int decodeKey = 1640644346;


	/**
	 * Returns a node made by copy rather than by Object.clone, so fields are set through the
	 * constructor.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	/**
	 * construct
	 */
	public TreeNode(T content) {
		// The content reference is stored as given; null is accepted here, but toString on a child
		// calls toString on its parent's content.
		this.content = content;
		childList = new ArrayList<>();
	}

	/**
	 * get current node's height
	 */
	public int getHeight() {
		// A node with no parent reports 0 on every call. Any other node computes its depth once
		// from its parent, and later calls return the cached value. Example: root, then child,
		// then grandchild: the child gets 0 + 1 = 1 and the grandchild gets 1 + 1 = 2.
		if (isRoot()) {
			height = 0;
		}else if (height == -1) {
			height = parent.getHeight() + 1;
		}
		return height;
	}

	/**
	 * @return node is a root or not
	 */
	public boolean isRoot() {
		return parent == null;
	}

	/**
	 * @return node is a leaf or not
	 */
	public boolean isLeaf() {
		// A node counts as a leaf whether its list is null or just empty.
		return childList == null || childList.isEmpty();
	}

	/**
	 * @return node is selected or not
	 */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * update content
	 */
	public void setContent(T content) {
		this.content = content;
	}

	/**
	 * @return get node's content
	 */
	public T getContent() {
		return content;
	}

	/**
	 * get all children (注意是 all ,不是 projecting)
	 */
	public List<TreeNode> getChildList() {
		return childList;
	}

	/**
	 * reset child list. current list will be clear all
	 */
	public void setChildList(List<TreeNode> list) {
		// The current list is cleared before the new nodes are added. Each node then goes through
		// addChild, so its parent points to this node. A null list argument throws when the loop
		// starts.
		childList.clear();
		for (TreeNode treeNode : list) {
			addChild(treeNode);
		}
	}

	/**
	 * add child node
	 *
	 * @return this node
	 */
	public TreeNode addChild(TreeNode child) {
		// Recreates the list if it is null, so adding works even after the list has been cleared
		// to null.
		if (childList == null) {
			childList = new ArrayList<>();
		}
		childList.add(child);
		// Linking the parent here is what getHeight and toString rely on to walk up the tree.
		child.parent = this;
		// Returning this allows chained calls such as node.addChild(a).addChild(b).
		return this;
	}

	/**
	 * shrink and expand node
	 *
	 * @return if node is expanded now
	 */
	public boolean toggle() {
		// Flips the flag and reports the new state, so a caller can choose between showing and
		// hiding children from the return value.
		expand = !expand;
		return expand;
	}

	/**
	 * current node collapse
	 */
	public void collapse() {
		if (!expand) {
			return;
		}
		expand = false;
	}

	/**
	 * collapse all children of current node recursively
	 */
	public void collapseAll() {

		if (childList != null && !childList.isEmpty()) {
			for (TreeNode child:childList) {
				child.collapseAll();
			}
		}
	}

	public void expand(){
		if(!expand){
			expand = true;
		}

	}

	/**
	 * expand node with its children recycle
	 */
	public void expandAll() {

		// Marks this node first and then each child in turn, so the whole subtree ends up expanded
		// in pre-order.
		expand();
		if (childList != null && !childList.isEmpty()) {
			for (TreeNode node : childList) {
				node.expandAll();
			}
		}
	}

	/**
	 * @return get expand state
	 */
	public boolean isExpand() {
		return expand;
	}

	/**
	 * set parent node
	 */
	public void setParent(TreeNode parent) {
		// Only the link is replaced. The node is not added to the new parent's child list, and a
		// height already cached by getHeight stays as it was.
		this.parent = parent;
	}

	/**
	 * @return get parent node
	 */
	public TreeNode getParent() {
		return parent;
	}


	/**
	 * Returns this, so locking can be chained with other calls that return the node.
	 */
	public TreeNode<T> lock(){
		locked = true;

		return this;
	}

	public TreeNode<T> unlock(){
		locked = false;
		return this;
	}

	public boolean isLocked(){

		return locked;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each label below is produced by decodeString from a length, an offset, a reverse flag
		// and a rotation. These values are built from platform calls and constants, and each
		// result is interned before it is appended.
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int contentLabelLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16;
		int contentLabelOffset = (android.os.Process.myTid() >> 22) + 144;
		int contentLabelRotation = -TextUtils.lastIndexOf("", '0', 0);
		Object[] contentLabel = new Object[1];
		decodeString(contentLabelLength, contentLabelOffset, false, contentLabelRotation, new char[]{}, contentLabel);
		builder.append(((String) contentLabel[0]).intern()).append(content);

		int parentLabelLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		int parentLabelOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 128;
		int parentLabelRotation = 3 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] parentLabel = new Object[1];
		decodeString(parentLabelLength, parentLabelOffset, false, parentLabelRotation, new char[]{}, parentLabel);
		builder.append(((String) parentLabel[0]).intern());

		int nullTextLength = android.os.Process.getGidForName("") + 5;
		int nullTextOffset = 152 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int nullTextRotation = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
		Object[] nullTextOut = new Object[1];
		decodeString(nullTextLength, nullTextOffset, true, nullTextRotation, new char[]{}, nullTextOut);
		String nullText = ((String) nullTextOut[0]).intern();
		String parentText;
		// A root node gets a separately decoded text in place of its parent's content.
		if (parent == null) {
			int parentTextLength = 3 - (byte) KeyEvent.getModifierMetaStateMask();
			int parentTextOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 152;
			int parentTextRotation = 1 - ExpandableListView.getPackedPositionChild(0L);
			Object[] parentTextOut = new Object[1];
			decodeString(parentTextLength, parentTextOffset, true, parentTextRotation, new char[]{}, parentTextOut);
			parentText = ((String) parentTextOut[0]).intern();
		} else {
			parentText = parent.getContent().toString();
		}
		builder.append(parentText);

		int childLabelLength = 12 - Gravity.getAbsoluteGravity(0, 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int childLabelOffset = 131 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int childLabelRotation = 12 - Color.red(0);
		Object[] childLabel = new Object[1];
		decodeString(childLabelLength, childLabelOffset, true, childLabelRotation, new char[]{}, childLabel);
		builder.append(((String) childLabel[0]).intern());
		// Listing the children calls toString on each child, so the whole subtree is printed
		// recursively.
		builder.append(childList == null ? nullText : childList.toString());

		int expandLabelLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
		int expandLabelOffset = TextUtils.getOffsetBefore("", 0) + 129;
		int expandLabelRotation = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
		Object[] expandLabel = new Object[1];
		decodeString(expandLabelLength, expandLabelOffset, true, expandLabelRotation, new char[]{}, expandLabel);
		builder.append(((String) expandLabel[0]).intern()).append(expand);

		int selectedLabelLength = android.os.Process.getGidForName("") + 14;
		int selectedLabelOffset = Color.alpha(0) + 131;
		int selectedLabelRotation = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
		Object[] selectedLabel = new Object[1];
		decodeString(selectedLabelLength, selectedLabelOffset, true, selectedLabelRotation, new char[]{}, selectedLabel);
		// The closing brace ends the text after the selected flag.
		return builder.append(((String) selectedLabel[0]).intern()).append(selected)
				.append('}').toString();
	}

	protected final TreeNode<T> copy() throws CloneNotSupportedException {
		// The new node shares the same content reference. It has no parent and an empty child
		// list, and its height is computed again when first asked.
		TreeNode<T> result = new TreeNode<>(this.content);
		result.expand = this.expand;
		result.selected = this.selected;

		return result;
	}

	/**
	 * Decodes an obfuscated string and stores it in out[0].
	 */
	private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
		try {
			DecodeState state = new DecodeState();
			// Each position starts as offset plus the input char. It is then replaced by the char
			// that the helper returns for that value and decodeKey.
			char[] result = new char[length];
			state.index = 0;
			// The loop never increments state.index itself. Moving to the next position depends on
			// the second helper, which is invoked with state as both arguments.
			while (state.index < length) {
				state.value = chars[state.index];
				result[state.index] = (char) (offset + state.value);
				int index = state.index;
				char current = result[index];
				char decoded;
				try {
					Object[] args = new Object[2];
					args[1] = decodeKey;
					args[0] = (int) current;
					// Reflection lookups are cached by an integer key in
					// ReflectionHelper.methodCache, so a class is loaded and a method resolved
					// only on the first miss for that key.
					Object method = ReflectionHelper.methodCache.get(-697320721);
					if (method == null) {
						Class helperClass = (Class) ReflectionHelper.loadClass(4
								- (ViewConfiguration.getEdgeSlop() >> 16),
								(ViewConfiguration.getLongPressTimeout() >> 16) + 303, (char) View.resolveSize(0, 0));
						byte zero = (byte) 0;
						byte nameStart = (byte) zero;
						Object[] name = new Object[1];
						decodeMethodName(zero, nameStart, (byte) nameStart, name);
						method = helperClass.getMethod((String) name[0], int.class, int.class);
						ReflectionHelper.methodCache.put(-697320721, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					// Reflective invoke wraps exceptions from the called method. The cause is
					// rethrown when present, so the caller sees the original exception.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				result[index] = decoded;
				try {
					Object[] args = {state, state};
					Object method = ReflectionHelper.methodCache.get(-1901586004);
					if (method == null) {
						int classId = 87 - AndroidCharacter.getMirror('0');
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class helperClass = (Class) ReflectionHelper.loadClass(classId,
								406 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
								(char) View.combineMeasuredStates(0, 0));
						byte zero = (byte) 0;
						byte nameStart = (byte) (zero + 1);
						Object[] name = new Object[1];
						decodeMethodName(zero, nameStart, (byte) (nameStart - 1), name);
						method = helperClass.getMethod((String) name[0], Object.class, Object.class);
						ReflectionHelper.methodCache.put(-1901586004, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// Rotates left by the rotation value. Example: length 5 and rotation 2 turn abcde into
			// cdeab, because the first two chars are copied to the end and the rest moves to the
			// front.
			if (rotation > 0) {
				state.shift = rotation;
				char[] copy = new char[length];
				System.arraycopy(result, 0, copy, 0, length);
				System.arraycopy(copy, 0, result, length - state.shift, state.shift);
				System.arraycopy(copy, state.shift, result, 0, length - state.shift);
			}
			if (reverse) {
				// Writes the chars in reverse order into a new array. The same helper call, again
				// made with state, moves the index forward.
				char[] reversed = new char[length];
				state.index = 0;
				while (state.index < length) {
					reversed[state.index] = result[length - state.index - 1];
					try {
						Object[] args = {state, state};
						Object method = ReflectionHelper.methodCache.get(-1901586004);
						if (method == null) {
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Class helperClass = (Class) ReflectionHelper.loadClass(40
									- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
									407 - Color.green(0), (char) TextUtils.indexOf("", ""));
							byte zero = (byte) 0;
							byte nameStart = (byte) (zero + 1);
							Object[] name = new Object[1];
							decodeMethodName(zero, nameStart, (byte) (nameStart - 1), name);
							method = helperClass.getMethod((String) name[0], Object.class, Object.class);
							ReflectionHelper.methodCache.put(-1901586004, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
				}
				result = reversed;
			}
			out[0] = new String(result);
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves through rethrow without being wrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds the name of a decoding method and stores it in out[0].
	 */
	private static void decodeMethodName(byte count, short start, byte position, Object[] out) {
		// Builds count * 3 + 1 bytes. The first byte is start + 72, and each later byte adds the
		// next value from the byte table, read from index 4 - position * 2.
		int current = start + 72;
		byte[] data = METHOD_NAME_BYTES;
		int last = count * 3;
		int dataIndex = 4 - position * 2;
		byte[] result = new byte[last + 1];
		int resultIndex = -1;
		// When the table is null, the first byte and the starting index are taken from last and
		// dataIndex instead.
		if (data == null) {
			current = last + dataIndex;
			dataIndex++;
			resultIndex = -1;
		}
		while (true) {
			resultIndex++;
			result[resultIndex] = (byte) current;
			if (resultIndex == last) {
				// This String constructor uses 0 as the high byte, so each char equals its byte
				// taken as unsigned.
				out[0] = new String(result, 0);
				return;
			}
			current += data[dataIndex];
			dataIndex++;
		}
	}

	// rethrows any throwable without declaring it
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		// The cast to the type parameter is unchecked, so a checked exception passes through
		// without a throws clause. The RuntimeException return type lets callers write throw
		// rethrow(t) as the last statement of a block.
		throw (E) thrown;
	}

}
