/*
 * Holds a category's name, description, code, id, product count and tree links, where the parent
 * and the children are referred to by hash strings rather than object references. The copy,
 * comparison and child/parent helpers work only on those fields. generateHash and getHash build
 * hash text from a message digest. The digest algorithm name, the charset name, a prefix and a
 * padding piece all come from decodeSegment, which reads the static tables and seeds through
 * reflective calls whose Method objects are cached in ReflectionCache. decodeChars and decodeBytes
 * supply further names for those calls. The static initializer must set the tables and seeds
 * before any of these decoders run, and every failure on this path is rethrown unchecked through
 * sneakyThrow.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import support.CharDecodeState;
import support.ReflectionCache;
import support.SegmentDecodeState;

/**
 * Only instance fields are serialized; the static decode tables and seeds are rebuilt by the
 * static initializer in each process.
 */
public class Category implements Serializable {
	
	/** The products quantity. */
	private int productsQuantity;

	/** The name. */
	private String name;
	
	/** The description. */
	private String description;
	
	/** The id. */
	private int id;
	
	/** The parent id. */
	private int parentId;
	
	/** The parent category. */
	private String parentHash;
	
	/** The children categories. */
	private List<String> childrenHashes;
	
	/** The hash. */
	private String hash;	
	
	/** The code. */
	private String code;
	
	/**
	 * Copies id, name, description, hash, parent hash and code only. The children list, parentId
	 * and productsQuantity keep their defaults (null, 0, 0) in the copy.
	 */
	public Category(Category copy){
		setId(copy.getId());
		setName(copy.getName());
		setDescription(copy.getDescription());
		setHash(copy.getHash());
		setParentCategoryHash(copy.getParentCategoryHash());
		setCode(copy.getCode());
	}
	
	public Category(){
	}
	
	/**
	 * Stores the caller's list by reference, so later changes made through either holder are seen
	 * by both. The parent fields stay unset, so hasParent() is false until one is assigned.
	 */
	public Category( int id, String name,
			         String description, ArrayList<String> children, String hash ){
		this.id = id;
		this.name = name;
		this.description = description;
		this.childrenHashes = children;
		this.hash = hash;
	}
	
	/**
	 * Sets the parent category id.
	 *
	 * @param parentCategoryId the new parent category id
	 */
	public void setParentCategoryId(final int parentCategoryId) {
		this.parentId = parentCategoryId;
		// The parent hash becomes the decimal text of the id, e.g. 42 gives "42". Even an id of 0
		// gives "0", which has length 1, so hasParent() then returns true.
		this.parentHash = String.valueOf(parentCategoryId);
	}
	
	/**
	 * Gets the parent category id.
	 *
	 * @return the parent category id
	 */
	public int getParentCategoryId() {
		return parentId;
	}
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public int getId() {
		return this.id;
	}
	
	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public void setId(final int id) {
		this.id = id;		
	}
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(final String name) {
		this.name = name;
	}
	
	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Sets the description.
	 *
	 * @param description the new description
	 */
	public void setDescription(final String description) {
		this.description = description;
	}
	
	/**
	 * Gets the products quantity.
	 *
	 * @return the products quantity
	 */
	public int getProductsQuantity() {
		return productsQuantity;
	}

	/**
	 * Sets the products quantity.
	 *
	 * @param productsQuantity the new products quantity
	 */
	public void setProductsQuantity(final int productsQuantity) {
		this.productsQuantity = productsQuantity;
	}

	/**
	 * @return the parentCategory
	 */
	public String getParentCategoryHash() {
		return parentHash;
	}

	/**
	 * @param parentCategory the parentCategory to set
	 */
	public void setParentCategoryHash(final String parentCategory) {
		this.parentHash = parentCategory;
	}	
	
	/**
	 * Gets the categories.
	 *
	 * @return the categories
	 */
	public List<String> getChildrenCategoriesHash() {
		return childrenHashes;
	}

	/**
	 * Sets the categories.
	 *
	 * @param categories the new categories
	 */
	public void setChildrenCategoriesHash(final List<String> categories) {
		this.childrenHashes = categories;
	}
	
	public void addChildCategory(final Category category){
		// Duplicates are detected by hash string. A child with a null hash is stored as "" because
		// getHash() maps null to the empty string.
		if(!this.childrenHashes.contains(category.getHash()))  
			this.childrenHashes.add(category.getHash());
	}
	
	public boolean hasParent() {
		// Accepts any non-empty parent hash; a hash set to "" counts as no parent.
		return getParentCategoryHash() != null && getParentCategoryHash().length() > 0;
	}

	public boolean hasChildrens() {
		return childrenHashes != null && childrenHashes.size() > 0;
	}
	
	public void removeChild(final Category category){
		// Removes only the first matching hash. The break matters because remove(i) shifts later
		// entries left, and continuing the loop would skip the next element.
		for(int i=0; i<childrenHashes.size(); i++){
			if(childrenHashes.get(i).equals(category.getHash())){
				childrenHashes.remove(i);
				break;
			}
		}
	}
	
	public void removeParent(){	
		// Clears only the hash; getParentCategoryId() still returns the old id.
		parentHash = null;
	}

	public String getHash() {
		return hash==null?"":hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	public void generateHash(){
		// Hashes the current time in milliseconds concatenated with Constants.IXVAZA_HASH_KEY, so
		// calls made in different milliseconds normally yield different results.
		String moch = getHash(System.currentTimeMillis()+Constants.IXVAZA_HASH_KEY);
		if(moch.length()>8)
			moch = moch.substring(0, 8);
		StringBuilder cat_strBuild = new StringBuilder();
		// The five key arguments are computed from platform calls and constants. decodeSegment
		// uses them and returns its string through the one-element farmingObject array.
		short prefixKey = (short) (53 - TextUtils.getCapsMode("", 0, 0));
		int prefixStart = -12 - (android.os.Process.myTid() >> 22);
		int prefixEnd = Color.red(0) + 134651585;
		byte prefixXor = (byte) (-40 - TextUtils.indexOf("", ""));
		long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int prefixIndex = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1523700440;
		Object[] farmingObject = new Object[1];
		decodeSegment(prefixKey, prefixStart, prefixEnd, prefixXor, prefixIndex, farmingObject);
		// The stored hash is the decoded prefix followed by the up-to-8-character digest piece.
		setHash(cat_strBuild.append(((String) farmingObject[0]).intern()).append(moch).toString());
	}	
		
	public static String getHash( String word ) {
		try {
			String sha1 = word;
			// A null word is returned unchanged, and no digest is attempted.
			if( word == null ) return sha1;
			Throwable failure;
			// The labeled block lets the catch branches leave through break and reach the shared
			// unwrap-and-rethrow code after it.
			hashing: {
				try {
					short algorithmKey = (short) (118 - MotionEvent.axisFromString(""));
					int algorithmStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7;
					int algorithmEnd = 134651569 + KeyEvent.keyCodeFromString("");
					double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					byte algorithmXor = (byte) (44
							- (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
					long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					int algorithmIndex = 1523700432 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
					Object[] algorithm = new Object[1];
					decodeSegment(algorithmKey, algorithmStart, algorithmEnd, algorithmXor, algorithmIndex, algorithm);
					// The algorithm name comes from decodeSegment. An unknown name makes
					// getInstance throw NoSuchAlgorithmException, which is handled below.
					MessageDigest crypt = MessageDigest.getInstance(((String) algorithm[0]).intern());
					short charsetKey = (short) (TextUtils.indexOf("", "") + 10);
					int charsetStart = (ViewConfiguration.getJumpTapTimeout() >> 16) - 9;
					float maxVolume = AudioTrack.getMaxVolume();
					int charsetEnd = 134651572 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
					float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					byte charsetXor = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 15);
					int charsetIndex = TextUtils.indexOf("", '0', 0, 0) + 1523700438;
					Object[] charset = new Object[1];
					decodeSegment(charsetKey, charsetStart, charsetEnd, charsetXor, charsetIndex, charset);
					// String.getBytes(String) throws UnsupportedEncodingException when the decoded
					// charset name is unsupported.
					crypt.update( word.getBytes(((String) charset[0]).intern()) );
					// Signum 1 makes BigInteger read the digest as non-negative. toString(16)
					// drops leading zero digits, so a digest starting with bytes 0x0f 0x3a yields
					// text starting "f3a", one character short of the full width.
					sha1 = new BigInteger(1,crypt.digest()).toString(16);
					// Prepends the decoded padding piece, decoding it again on each pass, until
					// the text has at least 32 characters. This restores a fixed minimum width
					// after leading zeros were dropped.
					while( sha1.length() < 32 ){
						StringBuilder padded = new StringBuilder();
						short paddingKey = (short) (-32 - ExpandableListView.getPackedPositionType(0L));
						int paddingStart = 35 - AndroidCharacter.getMirror('0');
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int paddingEnd = 134651535 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						byte paddingXor = (byte) (TextUtils.indexOf("", '0', 0) + 1);
						int paddingIndex = TextUtils.lastIndexOf("", '0', 0) + 1523700442;
						Object[] padding = new Object[1];
						decodeSegment(paddingKey, paddingStart, paddingEnd, paddingXor, paddingIndex, padding);
						sha1 = padded.append(((String) padding[0]).intern()).append( sha1 ).toString();
					}
					return sha1;
				}
				catch(NoSuchAlgorithmException e){
					// sha1 is assigned only after a successful digest, so at this point it still
					// equals word. If the reflective call succeeds, the input text is returned
					// unchanged.
					try {
						Object[] methodName = new Object[1];
						decodeChars(new byte[] {}, null, View.getDefaultSize(0, 0) + 127, null, methodName);
						// Looks up a public no-argument Throwable method by the name decodeChars
						// produced and invokes it on the caught exception.
						Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
						return sha1;
					} catch (Throwable t) {
						// The NoSuchAlgorithmException branch has no break; once it records
						// failure, control falls to the end of the labeled block.
						failure = t;
					}
				} 
				catch(UnsupportedEncodingException e){
					try {
						Object[] methodName = new Object[1];
						decodeChars(new byte[] {}, null, ExpandableListView.getPackedPositionType(0L) + 127, null, methodName);
						Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
					} catch (Throwable t) {
						failure = t;
						break hashing;
					}
					return sha1;
				}
			}
			// Method.invoke wraps exceptions from the target in InvocationTargetException.
			// Rethrowing the cause surfaces the underlying exception instead of that wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// sneakyThrow lets checked exceptions leave a method that declares no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Resolves a string from the encoded character table, reading the indices
	 * from whichever source array is active.
	 */
	private static void decodeChars(byte[] byteIndices, char[] charIndices, int offset, int[] intIndices, Object[] out) {
		// Works in three phases. First each table character is mapped through a cached static
		// int-to-Character method. Next a shift is derived from charOffset. Finally one index
		// source is read in reverse, and shift is subtracted from each table entry it picks. Any
		// reflective failure is unwrapped and rethrown.
		try {
			CharDecodeState state = new CharDecodeState();
			// Reads the static table set by initDecodeTables; every entry is mapped and the mapped
			// copy replaces table.
			char[] table = emptyChars;
			Throwable failure;
			decode: {
				if (table != null) {
					int length = table.length;
					char[] decoded = new char[length];
					for (int i = 0; i < length; i++) {
						char c = table[i];
						char decodedChar;
						try {
							Object[] args = {(int) c};
							// Each reflective target is looked up in ReflectionCache.methodCache
							// under a fixed int key. It is resolved and stored only on a miss, so
							// later calls skip getMethod.
							Object method = ReflectionCache.methodCache.get(398342046);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(10 - TextUtils.indexOf("", "", 0, 0),
										74 - View.getDefaultSize(0, 0),
										(char) (31282 - (ViewConfiguration.getLongPressTimeout() >> 16))))
										.getMethod("", int.class);
								ReflectionCache.methodCache.put(398342046, method);
							}
							decodedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decode;
						}
						decoded[i] = decodedChar;
					}
					table = decoded;
				}
				// shift comes from a static int-to-int method applied to charOffset, and is
				// subtracted from every output character.
				int offsetSeed = charOffset;
				int shift;
				try {
					Object[] args = {offsetSeed};
					Object method = ReflectionCache.methodCache.get(-648424628);
					if (method == null) {
						Class resolved = (Class) ReflectionCache.resolveClass(4
								- (ViewConfiguration.getScrollBarFadeDuration() >> 16),
								MotionEvent.axisFromString("") + 1436,
								(char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
						byte first = (byte) -1;
						byte second = (byte) (first + 1);
						Object[] name = new Object[1];
						decodeBytes(first, second, (byte) (second + 2), name);
						method = resolved.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(-648424628, method);
					}
					shift = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break decode;
				}
				// The byte source is checked first, then the char source, and the int source
				// serves as the fallback. initDecodeTables sets both flags true, so the byte
				// branch is the one taken.
				if (useBytesSource) {
					state.length = byteIndices.length;
					char[] result = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						// Output position i reads index len-1-i, so the result comes out reversed.
						// With three indices, result[0] uses byteIndices[2] and result[2] uses
						// byteIndices[0]. This branch adds offset, while the other two subtract
						// it.
						result[state.index] = (char) (table[byteIndices[state.length - 1
								- state.index] + offset] - shift);
						try {
							// The loop body never increments state.index; ending the loop depends
							// on this reflective call, which receives state for both parameters.
							Object[] args = {state, state};
							Object method = ReflectionCache.methodCache.get(-1829869348);
							if (method == null) {
								float minVolume = AudioTrack.getMinVolume();
								float complexToFloat = TypedValue.complexToFloat(0);
								Class resolved = (Class) ReflectionCache.resolveClass(4
										- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
										1489 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
										(char) TextUtils.getCapsMode("", 0, 0));
								byte first = (byte) -1;
								byte second = (byte) (first + 1);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) second, name);
								method = resolved.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decode;
						}
					}
					out[0] = new String(result);
					return;
				}
				if (useCharsSource) {
					state.length = charIndices.length;
					char[] result = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						result[state.index] = (char) (table[charIndices[state.length - 1
								- state.index] - offset] - shift);
						try {
							Object[] args = {state, state};
							Object method = ReflectionCache.methodCache.get(-1829869348);
							if (method == null) {
								Class resolved = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
										>> 24) + 4, 1489 - (ViewConfiguration.getTouchSlop() >> 8),
										(char) TextUtils.indexOf("", "", 0, 0));
								byte first = (byte) -1;
								byte second = (byte) (first + 1);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) second, name);
								method = resolved.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decode;
						}
					}
					out[0] = new String(result);
					return;
				}
				// Reached only when both flags are false, so intIndices must then be non-null.
				state.length = intIndices.length;
				char[] result = new char[state.length];
				state.index = 0;
				while (state.index < state.length) {
					result[state.index] = (char) (table[intIndices[state.length - 1
							- state.index] - offset] - shift);
					// Unlike the two branches above, this loop advances its own index.
					state.index++;
				}
				out[0] = new String(result);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a short method name from the encoded byte key.
	 */
	private static void decodeBytes(byte byte_word, short decode_size, byte byte_offset, Object[] parameters) {
		// Produces a short method name for the reflective lookups. Every caller passes decode_size
		// 0 and a small byte_offset.
		byte[] byte_key = emptyBytes;
		int temp_bt = byte_offset + 99;
		int key_index = byte_word + 4;
		int size_factor = decode_size * 4;
		// With decode_size 0, size_factor is 0, so array has one slot and last_index is 0.
		byte[] array = new byte[1 - size_factor];
		int last_index = 0 - size_factor;
		int bt_offst = -1;
		// emptyBytes is a non-null array, so this branch is skipped and temp_bt stays byte_offset
		// + 99.
		if (byte_key == null) {
			bt_offst = -1;
			temp_bt = -key_index + temp_bt;
		}
		while(true) {
			key_index++;
			bt_offst++;
			array[bt_offst] = (byte) temp_bt;
			// With last_index 0, the first pass stores one byte and returns here, so byte_key is
			// never read.
			if(bt_offst == last_index) {
				// The deprecated String(byte[], int hibyte) constructor places 0 as the high byte
				// of each char, giving one char per byte.
				parameters[0] = new String(array, 0);
				return;
			}
			// Reached only when decode_size is negative. Each further byte is the previous value
			// minus the next byte_key entry.
			temp_bt = -byte_key[key_index] + temp_bt;
		}
	}

	/**
	 * Resolves a string from the encoded byte or short table.
	 */
	private static void decodeSegment(short keyShort, int startByte, int endByte, byte keyByte, int keyBytes, Object[] out) {
		// Finds a character count, either from a reflective (startByte, keySeedA) call or, when
		// that returns -1, from the tables. It then emits that many characters, each one the
		// previous character plus a keyed delta read backward from byteTable or shortTable. The
		// string is returned through out[0].
		try {
			SegmentDecodeState buffer = new SegmentDecodeState();
			StringBuilder stringBuilder = new StringBuilder();
			int seedA = keySeedA;
			Throwable failure;
			decode: {
				int value;
				try {
					Object[] args = new Object[2];
					args[1] = seedA;
					args[0] = startByte;
					Object method = ReflectionCache.methodCache.get(-1932739849);
					if (method == null) {
						Class resolved = (Class) ReflectionCache.resolveClass(4
								- ExpandableListView.getPackedPositionGroup(0L),
								1636 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								(char) (30707 - View.MeasureSpec.getSize(0)));
						byte first = (byte) -1;
						byte second = (byte) (first + 1);
						Object[] name = new Object[1];
						decodeBytes(first, second, (byte) (second + 5), name);
						method = resolved.getMethod((String) name[0], int.class, int.class);
						ReflectionCache.methodCache.put(-1932739849, method);
					}
					value = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break decode;
				}
				int lengthFlag;
				// A result of -1 means the count must be read from the tables; lengthFlag
				// remembers this and later adds 1 to the start position.
				if (value == -1) {
					lengthFlag = 1;
				} else {
					lengthFlag = 0;
				}
				if (lengthFlag == 1) {
					byte[] table = byteTable;
					if (table != null) {
						int length = table.length;
						// Builds a copy of every table byte passed through a cached int-to-Byte
						// method. Only the null check on the result is used afterwards; the values
						// themselves are read from rawTable.
						byte[] decoded = new byte[length];
						int index = 0;
						while (index < length) {
							byte raw = table[index];
							byte decodedByte;
							try {
								Object[] args = {(int) raw};
								Object method = ReflectionCache.methodCache.get(-553899606);
								if (method == null) {
									Class resolved = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0')
											- 28, 1303 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
											(char) (50808 - AndroidCharacter.getMirror('0')));
									byte first = (byte) -1;
									byte second = (byte) (first + 1);
									Object[] name = new Object[1];
									decodeBytes(first, second, (byte) (second | 7), name);
									method = resolved.getMethod((String) name[0], int.class);
									ReflectionCache.methodCache.put(-553899606, method);
								}
								decodedByte = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decode;
							}
							decoded[index] = decodedByte;
							index++;
						}
						table = decoded;
					}
					if (table != null) {
						byte[] rawTable = byteTable;
						int seedB = keySeedB;
						int tableIndex;
						try {
							Object[] args = new Object[2];
							args[1] = seedB;
							args[0] = keyBytes;
							Object method = ReflectionCache.methodCache.get(-1932739849);
							if (method == null) {
								int classKey = 4 - TextUtils.indexOf("", "");
								long elapsedRealtime = SystemClock.elapsedRealtime();
								float scrollFriction = ViewConfiguration.getScrollFriction();
								Class resolved = (Class) ReflectionCache.resolveClass(classKey,
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1635,
										(char) (30708 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
								byte first = (byte) -1;
								byte second = (byte) (first + 1);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second + 5), name);
								method = resolved.getMethod((String) name[0], int.class, int.class);
								ReflectionCache.methodCache.put(-1932739849, method);
							}
							// tableIndex comes from the same cached two-int method as the first
							// call, this time applied to keyBytes and keySeedB.
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decode;
						}
						// After the int and byte casts, only the low bits of the long constant
						// affect the result. The count is a signed byte, so it can come out zero
						// or negative.
						value = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x38ded71b10092fc0L)
								+ (int) (keySeedA ^ 0x38ded71b10092fc0L));
					} else {
						// Reached when byteTable is null: the count is read from shortTable at
						// keyBytes plus the masked keySeedB.
						value = (short) ((short) (int) (shortTable[keyBytes
								+ (int) (keySeedB ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
								+ (int) (keySeedA ^ 0x38ded71b10092fc0L));
					}
				}
				// When the count is zero or negative, nothing is appended and out[0] receives an
				// empty string.
				if (value > 0) {
					// Start index for the backward reads, which decrease buffer.position after
					// each character.
					buffer.position = keyBytes + value - 2 + (int) (keySeedB ^ 0x38ded71b10092fc0L) + lengthFlag;
					int seedC = keySeedC;
					Object target;
					try {
						Object[] args = new Object[4];
						args[3] = stringBuilder;
						args[2] = seedC;
						args[1] = endByte;
						args[0] = buffer;
						Object method = ReflectionCache.methodCache.get(1461278001);
						if (method == null) {
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class resolved = (Class) ReflectionCache.resolveClass((fraction
									> 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4,
									(ViewConfiguration.getScrollBarSize() >> 8) + 989, (char) TextUtils.indexOf("", ""));
							byte first = (byte) -1;
							byte second = (byte) (first + 1);
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) (second | 6), name);
							method = resolved.getMethod((String) name[0], Object.class, int.class, int.class,
									Object.class);
							ReflectionCache.methodCache.put(1461278001, method);
						}
						// The four-argument call receives the buffer, endByte, keySeedC and the
						// builder, and returns the StringBuilder that gets the first character.
						// Its exceptions are unwrapped here and passed to the outer catch.
						target = ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					((StringBuilder) target).append(buffer.current);
					// previous holds the last emitted character, because each later character is
					// stored as a delta from it.
					buffer.previous = buffer.current;
					byte[] table = byteTable;
					if (table != null) {
						int length = table.length;
						byte[] decoded = new byte[length];
						for (int i = 0; i < length; i++) {
							decoded[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
						}
						table = decoded;
					}
					int useBytes = table != null ? 1 : 0;
					buffer.count = 1;
					// count starts at 1 because the first character is already appended, so
					// exactly value characters are produced in total.
					while (buffer.count < value) {
						if (useBytes != 0) {
							byte decodedByte = (byte) (int) (byteTable[buffer.position--]
									^ 0x38ded71b10092fc0L);
							// Worked case: previous 100, decoded byte 3, keyShort 2, keyByte 0
							// gives 100 + (5 ^ 0) = 105.
							buffer.current = (char) (buffer.previous + ((byte) (decodedByte + keyShort) ^ keyByte));
						} else {
							short decodedShort = (short) (int) (shortTable[buffer.position--] ^ 0x38ded71b10092fc0L);
							buffer.current = (char) (buffer.previous + ((short) (decodedShort + keyShort) ^ keyByte));
						}
						stringBuilder.append(buffer.current);
						buffer.previous = buffer.current;
						buffer.count++;
					}
				}
				out[0] = stringBuilder.toString();
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * True for the same instance, or for an object of exactly this runtime class (a subclass never
	 * matches) whose fields pass isEqualTo.
	 */
	public boolean isEqualTo2(final Object obj) {
		boolean result = false;
		
		if (this == obj) {
			result = true;
		} else if (obj != null && getClass() == obj.getClass()) {			
			result = isEqualTo((Category) obj);
		}

		return result;			
	}	
	
	/**
	 * Compares name and description ignoring case, and code and parent hash exactly, treating two
	 * nulls as equal. Id, hash, children and product count are ignored. The argument and this
	 * object's name must be non-null.
	 */
	public boolean isEqualTo(final Category category) {
		boolean result = false;
		
		if( getName().equalsIgnoreCase(category.getName()) && 
			((getDescription() != null && category.getDescription() != null && getDescription().equalsIgnoreCase(category.getDescription())) ||
			(getDescription() == null && category.getDescription() == null)) &&
			((getCode() != null && category.getCode() != null && getCode().equals(category.getCode())) || 
			(getCode() == null && category.getCode() == null))
		    &&			
				((getParentCategoryHash() != null && category.getParentCategoryHash() != null
					&& 
				getParentCategoryHash().equals(category.getParentCategoryHash())) ||
					(getParentCategoryHash() == null && category.getParentCategoryHash() == null)
				) ){
			result = true;
		}
			
		return result;
	}

	/**
	 * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
	 * as is. The RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy
	 * flow analysis.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Used by decodeBytes as its key array. Being non-null, it keeps decodeBytes from taking its
	 * null-key branch.
	 */
	private static final byte emptyBytes[] = {};
	
	/**
	 * Filled by initDecodeTables; decodeChars maps every entry before it indexes into the result.
	 */
	private static char emptyChars[];
	
	private static boolean useCharsSource;
	private static boolean useBytesSource;
	
	private static final int bt_size = 23;
	
	/**
	 * keySeedA, keySeedB and keySeedC feed decodeSegment's reflective calls and its count and
	 * position arithmetic.
	 */
	private static int keySeedA;

	private static int keySeedB;
	
	private static int keySeedC;
	
	/**
	 * decodeChars passes this value through a reflective call to obtain its shift.
	 */
	private static int charOffset;
	
	/**
	 * When non-null, decodeSegment reads counts and characters from this table; when null, it
	 * reads from shortTable instead.
	 */
	private static byte[] byteTable;	
	
	private static short[] shortTable;
	
	/**
	 * Sets the char table, the charOffset seed and both source flags that decodeChars reads. It
	 * runs from the static initializer before the other seeds are assigned.
	 */
	static void initDecodeTables() {
		emptyChars = new char[] {};
		useCharsSource = true;
		charOffset = -5208652;
		useBytesSource = true;
	}
	
	static {
		// All seeds and tables are assigned here, before any instance method can call into the
		// decoders.
		initDecodeTables();
		keySeedB = -1255734543;
		keySeedA = 269037518;
		byteTable = new byte[] {
		};
		keySeedC = -403681694;
	}
}
