/*
 * Wraps a User so Android can send it through a Parcel, writing and reading its fields in one
 * fixed order through the static write and read methods. Both share an IdentityCollection, so a
 * User met twice is written in full once and afterwards only by its key. CREATOR and writeToParcel
 * each start a fresh collection per top-level call. Many methods also step static counters modulo
 * 128, and some parity outcomes throw. A private routine builds a message by calling reflectively
 * looked-up methods, cached in ReflectionCache, and read uses that message when it meets a
 * reserved key.
 */
package com.ixvaza.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeState;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import support.ReflectionCache;

import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User> {

	/**
	 * The wrapped instance, returned by getParcel through getUserValue and serialized by
	 * writeToParcel.
	 */
	private User user;
	/**
	 * Each createFromParcel uses a new IdentityCollection, so keys in the stream resolve only
	 * against objects read from that same parcel.
	 */
	public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
		@Override public User$$Parcelable createFromParcel(Parcel in) {
			return new User$$Parcelable(read(in, new IdentityCollection()));
		}

		@Override public User$$Parcelable[] newArray(int size) {
			return new User$$Parcelable[size];
		}
	};
    /**
     * Source of the byte deltas that decodeBytes adds up; assigned once in the static initializer.
     */
    private static final byte[] encodedBytes;
    /**
     * Passed as the second int argument to the reflective character method in decodeString; set by
     * initKeyValue during class setup.
     */
    private static int keyValue;
    private static final int tableBias;
    // Counters below only drive the control-flow checks spread through this class.
    private static int stateA;
    private static int stateB;
    private static int opCounter;
    private static int opCounterAlt;

	public User$$Parcelable(User user) {
		this.user = user;
	}

	@Override
    public int describeContents() {
		int mod = 2 % 2;
		// Right after class setup opCounter is 29, so step is 136, opCounterAlt becomes 8, next is
		// 109 and opCounter becomes 109; next is odd, so 0 is returned. An even next throws
		// instead.
		int step = opCounter + 107;
		opCounterAlt = step % 128;
		int parity = step % 2;
		int next = opCounterAlt + 101;
		opCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
        return 0;
	}

	@Override
    public User getParcel() {
		int mod = 2 % 2;
		// From fresh class state opCounterAlt is 0, so step is 47, which is odd and skips the
		// throwing branch. The even branch calls getUserValue and then throws anyway, so only an
		// odd step returns the user.
		int step = opCounterAlt + 47;
		opCounter = step % 128;
		if (step % 2 == 0) {
			getUserValue();
			((Object) null).hashCode();
			throw null;
		}
		return getUserValue();
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		int mod = 2 % 2;
		// A fresh IdentityCollection restarts identity tracking, so every top-level write emits
		// the full User and never a bare key.
		write(user, parcel, flags, new IdentityCollection());
		int step = opCounter + 33;
		opCounterAlt = step % 128;
		int parity = step % 2;
    }

	public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap) {
		int mod = 2 % 2;
		int step = opCounterAlt + 69;
		opCounter = step % 128;
		int parity = step % 2;
		// A result of -1 means this User has not yet been written into the current collection.
		int existingKey = identityMap.getKey(user);
		if (existingKey != -1) {
			int next = opCounterAlt + 17;
			opCounter = next % 128;
			int nextParity = next % 2;
			// The User was already written earlier in this parcel, so only its key goes out; read
			// returns the shared instance it registered under that key.
			parcel.writeInt(existingKey);
		} else {
			// The key from put is written first so read can tell a new object from a
			// back-reference.
			parcel.writeInt(identityMap.put(user));
    		// The field order here must match read exactly, because the Parcel carries no names.
    		// Each boolean travels as an int, 1 for true and 0 for false.
    		parcel.writeString(user.lastName);
    		parcel.writeString(user.zipCode);
			parcel.writeInt(user.manualEntry ? 1 : 0);
    		parcel.writeString(user.birthdate);
    		parcel.writeString(user.occupation);
			parcel.writeInt(user.fullHistory ? 1 : 0);
    		parcel.writeString(user.city);
			parcel.writeInt(user.generalOptionsAvailable ? 1 : 0);
			parcel.writeInt(user.userHistory ? 1 : 0);
			// The image is written as a Parcelable with the caller's flags, and read restores it
			// with this class's class loader.
			parcel.writeParcelable(user.profileImage, flags);
			parcel.writeInt(user.editDiscounts ? 1 : 0);
			parcel.writeInt(user.canUploadPhoto ? 1 : 0);
			parcel.writeInt(user.enabled ? 1 : 0);
			parcel.writeInt(user.refunds ? 1 : 0);
			parcel.writeInt(user.editPromos ? 1 : 0);
    		parcel.writeString(user.password);
			parcel.writeInt(user.editSignature ? 1 : 0);
			parcel.writeInt(user.hasSubusers ? 1 : 0);
			parcel.writeInt(user.editClients ? 1 : 0);
    		parcel.writeString(user.countryCode);
    		parcel.writeString(user.addressLine2);
			parcel.writeInt(user.id);
			parcel.writeInt(user.createSubusers ? 1 : 0);
			parcel.writeInt(user.closeBatch ? 1 : 0);
    		parcel.writeString(user.profileImageUrl);
    		parcel.writeString(user.email);
			parcel.writeInt(user.editTips ? 1 : 0);
			parcel.writeInt(user.hasPin ? 1 : 0);
			parcel.writeInt(user.isSubuser ? 1 : 0);
			parcel.writeInt(user.catalogEditor ? 1 : 0);
    		parcel.writeString(user.address);
			parcel.writeInt(user.useDecidirWs ? 1 : 0);
			parcel.writeInt(user.provinceId);
			parcel.writeInt(user.annulments ? 1 : 0);
    		parcel.writeString(user.token);
    		parcel.writeString(user.firstName);
    		parcel.writeString(user.termsURLes);
    		parcel.writeString(user.termsURLen);
    		parcel.writeString(user.phone);
			parcel.writeInt(user.termsAccepted ? 1 : 0);
			parcel.writeInt(user.feedbackAvailable ? 1 : 0);
    		parcel.writeString(user.hash);
    		parcel.writeString(user.countryCodeNumeric);
		}
    }

	public User getUserValue() {
		int mod = 2 % 2;
		int counter = opCounter;
		// After getParcel from fresh state opCounter is 47, so step is 128 and opCounterAlt
		// becomes 0. Then next is 132 and opCounterAlt becomes 4. Because next is even, the user
		// is returned. An odd next throws.
		int step = counter + 81;
		opCounterAlt = step % 128;
		int parity = step % 2;
		User current = this.user;
		int next = counter + 85;
		opCounterAlt = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
    	return current;
    }

	// Decodes the encoded characters into a string stored in result[0].
	private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] result) {
		// Each character is shifted by offset and then replaced by what a reflected static method
		// returns for that character and keyValue. After that the whole array is optionally
		// rotated and reversed. The result goes out through result[0].
		int mod = 2 % 2;
		DecodeState state = new DecodeState();
		char[] decoded = new char[length];
		state.index = 0;
		int entryStep = stateB + 73;
		stateA = entryStep % 128;
		int entryParity = entryStep % 2;
		// Nothing in this loop body changes state.index directly, so the loop moves forward only
		// through the second reflected call that receives state.
		while (state.index < length) {
			int charStep = stateB + 35;
			stateA = charStep % 128;
			int charParity = charStep % 2;
			state.current = encoded[state.index];
			decoded[state.index] = (char) (offset + state.current);
			int position = state.index;
			char shifted = decoded[position];
			int key = keyValue;
			char mixed;
			try {
				Object[] args = new Object[2];
				args[1] = key;
				args[0] = (int) shifted;
				// Method lookups are cached under fixed int keys. The class loading and the
				// decodeBytes name lookup therefore run only on the first character, and later
				// calls reuse the stored Method.
				Object method = ReflectionCache.methods.get(-697320721);
				if (method == null) {
					Class<?> type = (Class<?>) ReflectionCache.loadClass(4
							- (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777519,
							(char) (TextUtils.lastIndexOf("", '0') + 1));
					byte seed = (byte) 0;
					byte seedCopy = (byte) seed;
					Object[] name = new Object[1];
					decodeBytes(seed, seedCopy, (byte) seedCopy, name);
					method = type.getMethod((String) name[0], int.class, int.class);
					ReflectionCache.methods.put(-697320721, method);
				}
				mixed = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				// Method.invoke wraps whatever the target throws. The cause is unwrapped and
				// rethrown unchecked, so the caller sees the original exception type.
				Throwable cause = e.getCause();
				throw sneakyThrow(cause != null ? cause : e);
			}
			decoded[position] = mixed;
			try {
				Object[] args = {state, state};
				Object method = ReflectionCache.methods.get(-1901586004);
				if (method == null) {
					Class<?> type = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
							0) + 39, TextUtils.indexOf("", '0', 0) + 408,
							(char) (ViewConfiguration.getLongPressTimeout() >> 16));
					byte seed = (byte) 0;
					byte seedCopy = (byte) seed;
					Object[] name = new Object[1];
					decodeBytes(seed, seedCopy, (byte) (seedCopy + 1), name);
					method = type.getMethod((String) name[0], Object.class, Object.class);
					ReflectionCache.methods.put(-1901586004, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw sneakyThrow(cause != null ? cause : e);
			}
		}
		// The array is rotated left by rotation. For example, with length 5, "abcde" and rotation
		// 2, copy[0..2) lands at decoded[3..5) and copy[2..5) at decoded[0..3), giving "cdeab". A
		// rotation larger than length makes arraycopy throw.
		if (rotation > 0) {
			int rotationStep = stateA + 25;
			stateB = rotationStep % 128;
			int rotationParity = rotationStep % 2;
			state.rotation = rotation;
			char[] copy = new char[length];
			System.arraycopy(decoded, 0, copy, 0, length);
			System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
			System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
		}
		// Reversal runs after rotation, so the example "cdeab" becomes "baedc". This loop again
		// depends on the reflected call to advance state.index.
		if (reverse) {
			int reverseStep = stateB + 21;
			stateA = reverseStep % 128;
			int reverseParity = reverseStep % 2;
			char[] reversed = new char[length];
			state.index = 0;
			while (state.index < length) {
				reversed[state.index] = decoded[(length - state.index) - 1];
				try {
					Object[] args = {state, state};
					Object method = ReflectionCache.methods.get(-1901586004);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(TextUtils.getCapsMode("",
								0, 0) + 39, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 407,
								(char) View.MeasureSpec.getMode(0));
						byte seed = (byte) 0;
						byte seedCopy = (byte) seed;
						Object[] name = new Object[1];
						decodeBytes(seed, seedCopy, (byte) (seedCopy + 1), name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-1901586004, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw sneakyThrow(cause != null ? cause : e);
				}
			}
			decoded = reversed;
		}
		result[0] = new String(decoded);
	}

	public static User read(Parcel parcel, IdentityCollection identityMap) {
		int mod = 2 % 2;
		// The first int is the identity key that write emitted before the fields.
		int key = parcel.readInt();
		boolean feedbackAvailable = false;
		if (identityMap.containsKey(key)) {
			// A known key that is not reserved refers to a User already fully read in this parcel,
			// so the same instance is returned. A known key that is still reserved raises a
			// ParcelerRuntimeException whose text comes from decodeString.
			if (!identityMap.isReserved(key)) {
				return identityMap.get(key);
			}
			int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 169;
			int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 223;
			int rotation = 10 - KeyEvent.keyCodeFromString("");
			char[] encoded = {};
			Object[] message = new Object[1];
			decodeString(length, offset, true, rotation, encoded, message);
			throw new ParcelerRuntimeException(((String) message[0]).intern());
		}
		// A slot is reserved and the new User is registered before any field is read, so the User
		// is already in the collection while its fields are filled in.
		int reservedKey = identityMap.reserve();
		User user = new User();
		identityMap.put(reservedKey, user);
		user.lastName = parcel.readString();
		user.zipCode = parcel.readString();
		user.manualEntry = parcel.readInt() == 1;
		user.birthdate = parcel.readString();
		user.occupation = parcel.readString();
		boolean fullHistory;
		// A stored 1 gives true here only when opCounter + 101 is even. From fresh state, 29 + 101
		// = 130 gives true. A stored 0 always gives false.
		if (parcel.readInt() == 1) {
			int step = opCounter + 101;
			opCounterAlt = step % 128;
			fullHistory = step % 2 == 0;
		} else {
			fullHistory = false;
		}
		user.fullHistory = fullHistory;
		user.city = parcel.readString();
		boolean generalOptionsAvailable;
		// A stored 1 gives true only when opCounterAlt + 77 is odd.
		if (parcel.readInt() == 1) {
			int step = opCounterAlt + 77;
			opCounter = step % 128;
			generalOptionsAvailable = step % 2 != 0;
		} else {
			generalOptionsAvailable = false;
		}
		user.generalOptionsAvailable = generalOptionsAvailable;
		user.userHistory = parcel.readInt() == 1;
		user.profileImage = (Bitmap) parcel.readParcelable(User$$Parcelable.class.getClassLoader());
		boolean editDiscounts;
		// In this branch, and for catalogEditor and annulments below, the result always equals the
		// stored flag; the counters are only stepped.
		if (parcel.readInt() == 1) {
			int step = opCounter + 91;
			opCounterAlt = step % 128;
			int parity = step % 2;
			editDiscounts = true;
		} else {
			editDiscounts = false;
		}
		user.editDiscounts = editDiscounts;
		user.canUploadPhoto = parcel.readInt() == 1;
		user.enabled = parcel.readInt() == 1;
		user.refunds = parcel.readInt() == 1;
		user.editPromos = parcel.readInt() == 1;
		user.password = parcel.readString();
		user.editSignature = parcel.readInt() == 1;
		user.hasSubusers = parcel.readInt() == 1;
		user.editClients = parcel.readInt() == 1;
		user.countryCode = parcel.readString();
		user.addressLine2 = parcel.readString();
		user.id = parcel.readInt();
		user.createSubusers = parcel.readInt() == 1;
		user.closeBatch = parcel.readInt() == 1;
		user.profileImageUrl = parcel.readString();
		user.email = parcel.readString();
		user.editTips = parcel.readInt() == 1;
		user.hasPin = parcel.readInt() == 1;
		user.isSubuser = parcel.readInt() == 1;
		boolean catalogEditor;
		if (parcel.readInt() == 1) {
			int step = opCounter + 123;
			opCounterAlt = step % 128;
			int parity = step % 2;
			catalogEditor = true;
		} else {
			int step = opCounter + 51;
			opCounterAlt = step % 128;
			int parity = step % 2;
			catalogEditor = false;
		}
		user.catalogEditor = catalogEditor;
		user.address = parcel.readString();
		user.useDecidirWs = parcel.readInt() == 1;
		user.provinceId = parcel.readInt();
		boolean annulments;
		if (parcel.readInt() == 1) {
			int step = opCounter + 125;
			opCounterAlt = step % 128;
			int parity = step % 2;
			annulments = true;
		} else {
			annulments = false;
		}
		user.annulments = annulments;
		user.token = parcel.readString();
		user.firstName = parcel.readString();
		user.termsURLes = parcel.readString();
		user.termsURLen = parcel.readString();
		user.phone = parcel.readString();
		user.termsAccepted = parcel.readInt() == 1;
		// feedbackAvailable stays false unless the stored int is 1 and opCounter + 11 is even.
		if (parcel.readInt() == 1) {
			int step = opCounter + 11;
			opCounterAlt = step % 128;
			if (step % 2 == 0) {
				feedbackAvailable = true;
			}
		}
		user.feedbackAvailable = feedbackAvailable;
		user.hash = parcel.readString();
		user.countryCodeNumeric = parcel.readString();
		// The User is registered under the key taken from the stream, so later back-references to
		// that key in this parcel resolve to this instance.
		identityMap.put(key, user);
		return user;
    }

	static {
		// Setup runs in this order: counters first, then keyValue. The final step is 0 + 29 = 29,
		// which is odd, so no throw occurs and opCounter is left at 29 while opCounterAlt stays 0.
		tableBias = 78;
		encodedBytes = new byte[] {};
		stateB = 0;
		stateA = 1;
		opCounterAlt = 0;
		opCounter = 1;
		initKeyValue();
		int step = opCounterAlt + 29;
		opCounter = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}
	
	/**
	 * Must run before any decodeString call; only the static initializer calls it.
	 */
	static void initKeyValue() {
		keyValue = 1640644176;
	}

	// Builds a short string from encodedBytes into result[0].
	private static void decodeBytes(byte sizeSeed, byte positionSeed, int valueSeed, Object[] result) {
		// Both callers pass sizeSeed 0, so output holds one byte and lastIndex is 0. The loop then
		// stores value, which is valueSeed + 72, and returns on its first pass without reading
		// source. A negative sizeSeed would lengthen output by 4 per unit and pull deltas from
		// source.
		byte[] source = encodedBytes;
		int position = 4 - (positionSeed * 3);
		int value = valueSeed + 72;
		int scaled = sizeSeed * 4;
		byte[] output = new byte[1 - scaled];
		int lastIndex = 0 - scaled;
		int written = -1;
		if (source == null) {
			value = position++ + value;
		}
		while (true) {
			written++;
			output[written] = (byte) value;
			if (written == lastIndex) {
				// This constructor builds each char from its byte with a zero high byte, so no
				// charset is involved.
				result[0] = new String(output, 0);
				return;
			}
			byte delta = source[position];
			position++;
			value += delta;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so the cast is not checked and a checked throwable escapes without
		// being declared. The RuntimeException return type lets callers write throw
		// sneakyThrow(...) so the compiler sees the path end.
		throw (T) thrown;
	}
}
