/*
 * Binds the root FrameLayout of the material_list_category_floating_fragment layout and its
 * RecyclerView child to typed fields. Callers use inflate, which inflates the layout without
 * attaching it, adds it to the parent when asked, and hands it to bind. bind looks up the
 * RecyclerView and fails with a NullPointerException naming the missing id. That message's prefix
 * is built at runtime by decodeString, a Feistel-style block decoder whose helper methods are
 * found by reflection and cached in ReflectionCache.methods under int keys. decodeMethodName
 * builds those method names from encodedBytes, and the static counters below are rewritten by
 * every method.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the material_list_category_floating_fragment layout.
 */
public final class MaterialListCategoryFloatingFragmentBinding {
	
	/**
	 * Root of the inflated layout, returned by getRoot and getRootView; bind stores the same
	 * object in mainFragment.
	 */
	private final FrameLayout rootView;
	
	/**
	 * Found by id in bind, which throws before construction if it is absent, so it is never null
	 * here.
	 */
	public final RecyclerView itemsListView;
	
	/**
	 * Always the same instance as rootView, because bind passes one FrameLayout for both.
	 */
	public final FrameLayout mainFragment;
	
	/**
	 * Key words for decodeString; each is converted by a reflectively invoked method before use,
	 * and the block loop reads indices 0 to 17 of the converted copy.
	 */
	private static int[] keyWords = new int[]{};
	// Counters updated on every call; their parity only selects branches that never do real work.
	private static int decodeCounter = 0;
	private static final int xorMask = 227;
	/**
	 * Per-byte deltas read by decodeMethodName, starting at an index it derives from its
	 * arguments.
	 */
	private static final byte[] encodedBytes = new byte[]{};
	private static int decodeSeed = 1;
	private static int branchSeed = 1;
	private static int branchCounter = 0;
	
	/**
	 * Returns the FrameLayout from getRootView, typed as View.
	 */
	public final android.view.View getRoot() {
		int i = 2 % 2;
		int i2 = branchSeed + 25;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		android.widget.FrameLayout frameLayout = getRootView();
		int i4 = branchSeed + 17;
		branchCounter = i4 % 128;
		if (i4 % 2 != 0) {
			Object obj = null;
			obj.hashCode();
		}
		return frameLayout;
	}
	/**
	 * Private: instances come only from bind, after the RecyclerView has been found.
	 */
	private MaterialListCategoryFloatingFragmentBinding(final FrameLayout rootView, final RecyclerView itemsListView, final FrameLayout mainFragment) {
		super();
		this.rootView = rootView;
		this.itemsListView = itemsListView;
		this.mainFragment = mainFragment;
	}
	public final android.widget.FrameLayout getRootView() {
		int i = 2 % 2;
		int i2 = branchSeed + 55;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		android.widget.FrameLayout frameLayout = this.rootView;
		int i4 = branchSeed + 63;
		branchCounter = i4 % 128;
		if (i4 % 2 != 0) {
			int i5 = 11 / 0;
		}
		return frameLayout;
	}
	/**
	 * Delegates with a null parent and false, so the returned root is not attached to anything.
	 */
	public static com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding inflate(final LayoutInflater layoutInflater) {
		int i = 2 % 2;
		int i2 = branchSeed + 81;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding materialListCategoryFloatingFragmentBinding = inflate(layoutInflater, null, false);
		int i4 = branchCounter + 65;
		branchSeed = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		return materialListCategoryFloatingFragmentBinding;
	}
	/**
	 * When z is true, viewGroup must be non-null because addView is called on it; when z is false,
	 * viewGroup may be null.
	 */
	public static com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
		int i = 2 % 2;
		int i2 = branchSeed + 107;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		// Inflation never attaches by itself; passing viewGroup still lets the inflater build
		// layout params from the parent, and attaching is done explicitly below.
		View inflate = layoutInflater.inflate(R.layout.material_list_category_floating_fragment, viewGroup, false);
		if (z) {
			int i4 = branchCounter + 13;
			branchSeed = i4 % 128;
			int i5 = i4 % 2;
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
	/**
	 * The view must be the layout's root FrameLayout; the cast after the lookup throws
	 * ClassCastException for any other view type.
	 */
	public static com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding bind(final android.view.View view) {
		int i = 2 % 2;
		int i2 = branchSeed + 119;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		int i4 = R.id.itemsListView;
		RecyclerView inflate = (RecyclerView) ViewBindings.findChildViewById(view, i4);
		if (inflate == null) {
			// The resource name of the missing id is appended to the decoded prefix, so the
			// message says which view was absent.
			String resourceName = view.getResources().getResourceName(i4);
			Object[] objArr = new Object[1];
			// PointF.length(0, 0) is 0, so decodeString is told to keep 31 characters.
			decodeString(31 + ((int) PointF.length(0.0f, 0.0f)), new int[]{}, objArr);
			throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
		}
		FrameLayout frameLayout = (FrameLayout) view;
		com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding materialListCategoryFloatingFragmentBinding = new com.ixvaza.mpossdk.databinding.MaterialListCategoryFloatingFragmentBinding(frameLayout, inflate, frameLayout);
		int i5 = branchCounter + 95;
		branchSeed = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 17 / 0;
		}
		return materialListCategoryFloatingFragmentBinding;
	}
	/**
	 * Decrypts the given blocks with the converted key words and stores the result in {@code into[0]}.
	 * @param hash number of chars of the decrypted text to keep.
	 * @param tokens encrypted blocks, two ints per block.
	 * @param into array of at least size 1 to store the decoded value.
	 */
	private static void decodeString(int hash, int[] tokens, Object[] into) {
		// Everything is wrapped so that checked throwables from reflection leave through
		// sneakyThrow without a throws clause.
		try {
			int i = 2 % 2;
			CipherState encryptor = new CipherState();
			char[] cArr2 = new char[4];
			// Two output chars per input int, because each int carries two 16-bit chars.
			char[] cArr = new char[tokens.length * 2];
			int[] iArr = keyWords;
			Throwable error;
			decode: {
				// This first conversion pass only decides the length of the working key iArr3; its
				// converted values are not copied anywhere.
				if (iArr != null) {
					int length = iArr.length;
					int[] iArr2 = new int[length];
					int i2 = decodeCounter + 87;
					decodeSeed = i2 % 128;
					int i3 = i2 % 2;
					for (int i4 = 0; i4 < length; i4++) {
						int i5 = decodeSeed + 91;
						decodeCounter = i5 % 128;
						int i6 = i5 % 2;
						int word = iArr[i4];
						int intValue;
						try {
							Object[] args = {word};
							// The converter is looked up once and then reused from the cache; it
							// is a static method taking one int and returning an Integer.
							Object method = ReflectionCache.methods.get(-1936319349);
							if (method == null) {
								Class targetClass = (Class) ReflectionCache.loadClass(4
										- KeyEvent.keyCodeFromString(""), TextUtils.getOffsetAfter("", 0) + 1612,
										(char) (65419 - TextUtils.indexOf("", "", 0, 0)));
								byte b = (byte) (xorMask & 0xe);
								byte b1 = (byte) (b - 2);
								Object[] name = new Object[1];
								decodeMethodName(b, b1, (byte) b1, name);
								method = targetClass.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(-1936319349, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							error = th;
							break decode;
						}
						iArr2[i4] = intValue;
					}
					iArr = iArr2;
				}
				int length = iArr.length;
				int[] iArr3 = new int[length];
				int[] iArr4 = keyWords;
				// Second conversion pass; these converted words are what is copied into the
				// working key iArr3.
				if (iArr4 != null) {
					int length2 = iArr4.length;
					int[] iArr5 = new int[length2];
					int i2 = 0;
					while (i2 < length2) {
						int i3 = decodeSeed + 105;
						decodeCounter = i3 % 128;
						int i4 = i3 % 2;
						int word = iArr4[i2];
						int intValue;
						try {
							Object[] args = {word};
							Object method = ReflectionCache.methods.get(-1936319349);
							if (method == null) {
								int i6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
								float maxVolume = AudioTrack.getMaxVolume();
								Class targetClass = (Class) ReflectionCache.loadClass(i6,
										1613 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
										(char) (65419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
								byte b = (byte) (xorMask & 0xe);
								byte b1 = (byte) (b - 2);
								Object[] name = new Object[1];
								decodeMethodName(b, b1, (byte) b1, name);
								method = targetClass.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(-1936319349, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							error = th;
							break decode;
						}
						iArr5[i2] = intValue;
						i2++;
						int i6 = decodeSeed + 119;
						decodeCounter = i6 % 128;
						int i7 = i6 % 2;
					}
					int i3 = decodeCounter + 61;
					decodeSeed = i3 % 128;
					int i4 = i3 % 2;
					iArr4 = iArr5;
				}
				// iArr3 is the working key; permuteKey is applied to it before and after each
				// block.
				System.arraycopy(iArr4, 0, iArr3, 0, length);
				encryptor.index = 0;
				// Each pass decodes tokens[index] and tokens[index + 1] as one 64-bit block, so
				// tokens needs an even length; this method never advances index itself.
				blocks: while (true) {
					if (encryptor.index < tokens.length) {
						// Each int is split into a high and a low char and rebuilt: 0x00410042
						// gives chars 0x0041 and 0x0042 and then left 0x00410042.
						cArr2[0] = (char) (tokens[encryptor.index] >> 16);
						cArr2[1] = (char) tokens[encryptor.index];
						cArr2[2] = (char) (tokens[encryptor.index + 1] >> 16);
						cArr2[3] = (char) tokens[encryptor.index + 1];
						encryptor.left = (cArr2[0] << 16) + cArr2[1];
						encryptor.right = (cArr2[2] << 16) + cArr2[3];
						CipherState.permuteKey(iArr3);
						int i2 = 0;
						// Each round XORs left with the next key word, passes roundValue of it to
						// a reflective helper, and moves right into left and the helper's result
						// into right.
						while (i2 < 16) {
							int i3 = decodeCounter + 51;
							decodeSeed = i3 % 128;
							if (i3 % 2 == 0) {
								encryptor.left ^= iArr3[i2];
								int roundValue = CipherState.roundValue(encryptor.left);
								int intValue;
								try {
									Object[] args = new Object[4];
									args[3] = encryptor;
									args[2] = encryptor;
									args[1] = roundValue;
									args[0] = encryptor;
									// The round helper is static, takes the state, the round value
									// and the state twice, and returns the new right half as an
									// Integer.
									Object method = ReflectionCache.methods.get(1613117724);
									if (method == null) {
										float minVolume = AudioTrack.getMinVolume();
										Class targetClass = (Class) ReflectionCache.loadClass(4
												- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
												Color.argb(0, 0, 0, 0) + 1612,
												(char) (65418 - TextUtils.indexOf("", '0')));
										byte b = (byte) (xorMask & 0xf);
										byte b1 = (byte) (b - 3);
										Object[] name = new Object[1];
										decodeMethodName(b, b1, (byte) b1, name);
										method = targetClass.getMethod((String) name[0], Object.class, int.class,
												Object.class, Object.class);
										ReflectionCache.methods.put(1613117724, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable th) {
									error = th;
									break blocks;
								}
								encryptor.left = encryptor.right;
								encryptor.right = intValue;
								i2 += 13;
								continue;
							}
							encryptor.left ^= iArr3[i2];
							int roundValue = CipherState.roundValue(encryptor.left);
							int intValue;
							try {
								Object[] args = new Object[4];
								args[3] = encryptor;
								args[2] = encryptor;
								args[1] = roundValue;
								args[0] = encryptor;
								Object method = ReflectionCache.methods.get(1613117724);
								if (method == null) {
									int i4 = 4 - (KeyEvent.getMaxKeyCode() >> 16);
									float scrollFriction = ViewConfiguration.getScrollFriction();
									float maxVolume = AudioTrack.getMaxVolume();
									Class targetClass = (Class) ReflectionCache.loadClass(i4,
											(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1611,
											(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 65418));
									byte b = (byte) (xorMask & 0xf);
									byte b1 = (byte) (b - 3);
									Object[] name = new Object[1];
									decodeMethodName(b, b1, (byte) b1, name);
									method = targetClass.getMethod((String) name[0], Object.class, int.class,
											Object.class, Object.class);
									ReflectionCache.methods.put(1613117724, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable th) {
								error = th;
								break blocks;
							}
							encryptor.left = encryptor.right;
							encryptor.right = intValue;
							i2++;
						}
						// Undoes the last round's swap, then XORs key words 16 and 17 into the
						// halves to finish the block.
						int left = encryptor.left;
						encryptor.left = encryptor.right;
						encryptor.right = left;
						encryptor.right ^= iArr3[16];
						encryptor.left ^= iArr3[17];
						int finalLeft = encryptor.left;
						int finalRight = encryptor.right;
						// Unsigned shifts put the high 16 bits of each half into the first char of
						// its pair.
						cArr2[0] = (char) (encryptor.left >>> 16);
						cArr2[1] = (char) encryptor.left;
						cArr2[2] = (char) (encryptor.right >>> 16);
						cArr2[3] = (char) encryptor.right;
						CipherState.permuteKey(iArr3);
						// Block k fills cArr[2k] through cArr[2k + 3], in the same order the chars
						// were read.
						cArr[encryptor.index * 2] = cArr2[0];
						cArr[(encryptor.index * 2) + 1] = cArr2[1];
						cArr[(encryptor.index * 2) + 2] = cArr2[2];
						cArr[(encryptor.index * 2) + 3] = cArr2[3];
						// A third cached helper, called with the state twice, runs after each
						// block before the next one starts.
						try {
							Object[] args = {encryptor, encryptor};
							Object method = ReflectionCache.methods.get(-1698675553);
							if (method == null) {
								Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
										"", 0, 0) + 30, 905 - (ViewConfiguration.getPressedStateDuration() >> 16),
										(char) View.resolveSizeAndState(0, 0, 0));
								byte b = (byte) 0;
								byte b1 = (byte) b;
								Object[] name = new Object[1];
								decodeMethodName(b, b1, (byte) b1, name);
								method = targetClass.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(-1698675553, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable th) {
							error = th;
							break;
						}
					}
					into[0] = new String(cArr, 0, hash);
					return;
				}
			}
			// Reflection wraps a thrown exception in InvocationTargetException, so its cause is
			// rethrown in preference to the wrapper.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}
	/**
	 * Builds the name of a reflectively called method from {@link #encodedBytes}.
	 */
	private static void decodeMethodName(short s, int i, int i2, Object[] objArr) {
		// Reading starts at encodedBytes index 4 - 2 * i2, the first byte is 117 - s, and the
		// result has 3 * i + 1 bytes.
		int i3 = 4 - (i2 * 2);
		int i4 = 117 - s;
		byte[] bArr = encodedBytes;
		int last = i * 3;
		byte[] bArr2 = new byte[last + 1];
		int i5;
		if (bArr == null) {
			int i6 = i3;
			i5 = 0;
			i3++;
			i4 = last + -i6;
		} else {
			i5 = 0;
		}
		// Each later byte is the previous one minus the next encodedBytes entry; the loop stops
		// right after writing index last.
		while (true) {
			bArr2[i5] = (byte) i4;
			if (i5 == last) {
				// This String constructor turns each byte into a char whose high byte is 0.
				objArr[0] = new String(bArr2, 0);
				return;
			}
			i5++;
			byte b = bArr[i3];
			i3++;
			i4 += -b;
		}
	}
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
