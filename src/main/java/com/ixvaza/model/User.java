/*
 * Holds one account's profile, contact details, session token and permission flags as public
 * fields with matching accessors, tagged for Parceler so instances can move between Android
 * components. The copy constructor and isEqualTo read through the accessors, so getter rules such
 * as the empty-URL-to-null mapping and the id-derived hash also apply to copies and comparisons.
 * getFullName and getName build a display name whose separator is produced at run time by
 * decodeString. decodeString looks up helper methods by reflection, caches them in
 * ReflectionCache, and gets their names from decodeName. Its failures surface unchecked through
 * sneakyThrow.
 */
package com.ixvaza.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

import org.parceler.Parcel;

@Parcel
public class User {

	/**
	 * Source of byte deltas that decodeName subtracts for each character after the first; it is
	 * only indexed when the requested name is longer than one byte.
	 */
	private static final byte[] NAME_TABLE = {};
	/**
	 * Only its lowest bit is read: 207 & 1 gives 1, which decodeString passes to decodeName as a
	 * seed byte.
	 */
	private static final int NAME_SEED = 207;
	/**
	 * Mutable static mixed into every decoded value, so any change to it changes every string
	 * decodeString returns.
	 */
	private static long decodeKey = -7696142459678006155L;

	public String birthdate;
	public String phone;
	public String city;
	public String occupation;
	public String email;
	public String lastName;
	public String firstName;
	public String token;
	public int id;
	public String profileImageUrl;
	/**
	 * The copy constructor carries this as the same Bitmap reference, not a copy, and isEqualTo
	 * treats any non-null image here as unequal.
	 */
	public Bitmap profileImage;
	public boolean userHistory;
	public boolean fullHistory;
	public boolean refunds;
	public boolean catalogEditor;
	public int provinceId;
	public String address;
	public String zipCode;
	public boolean enabled;
	public String password;
	public boolean editDiscounts;
	public boolean editSignature;
	public boolean editPromos;
	public boolean createSubusers;
	public boolean generalOptionsAvailable;
	public boolean isSubuser;
	/**
	 * Written by setHash and by the copy constructor, but getHash derives its result from id and
	 * does not read this field.
	 */
	public String hash;
	public boolean annulments;
	public boolean editClients;
	public String addressLine2;
	public boolean hasPin;
	public boolean hasSubusers;
	public boolean closeBatch;
	public boolean canUploadPhoto;
	public String countryCode;
	public String termsURLes;
	public String termsURLen;
	public boolean feedbackAvailable;
	public boolean termsAccepted;
	public boolean manualEntry;
	public boolean useDecidirWs;
	public String countryCodeNumeric;
	public boolean editTips;

	// Decodes an encoded string literal through reflectively loaded helper methods
	private static void decodeString(int key, char[] chars, Object[] out) {
		// Runs two passes over one shared state object: pass one turns each input char into a long
		// through a reflective helper, and pass two narrows those longs to chars. An empty array
		// skips both loops, makes no reflective call and yields a zero-length string.
		try {
			// The loops test state.index rather than a local counter, and the helpers receive this
			// state twice as arguments, so they can read the key and move the position.
			DecodeState state = new DecodeState();
			state.key = key;
			int length = chars.length;
			long[] values = new long[length];
			state.index = 0;
			while (state.index < chars.length) {
				// Captured before the helper calls, since they receive state and may change
				// state.index before values[index] is written.
				int index = state.index;
				char c = chars[state.index];
				long value;
				try {
					Object[] args = {(int) c, state, state};
					// Method objects are cached by integer key, so the class load and name lookup
					// below run only on the first miss for each key.
					Object method = ReflectionCache.methods.get(-524510709);
					if (method == null) {
						Class<?> decoder = (Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 5,
								1438 - ImageFormat.getBitsPerPixel(0),
								(char) (ImageFormat.getBitsPerPixel(0) + 1));
						// With NAME_SEED at 207, first is 1 and second is 0, giving decodeName a
						// seed of 1 and zero length and offset seeds.
						byte first = (byte) (NAME_SEED & 1);
						byte second = (byte) (first - 1);
						Object[] name = new Object[1];
						decodeName(first, second, second, name);
						// The helper must be a public static method taking (int, Object, Object)
						// and returning a Long, since it is invoked with a null receiver and its
						// result is unboxed.
						method = decoder.getMethod((String) name[0], int.class, Object.class, Object.class);
						ReflectionCache.methods.put(-524510709, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Stores the helper result XORed with decodeKey ^ 0x59298fe33e296edfL, so the same
				// input char can decode differently if decodeKey changes.
				values[index] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
				try {
					Object[] args = {state, state};
					// Nothing else in this loop changes state.index, so the loop ends only because
					// this advance helper moves it forward.
					Object method = ReflectionCache.methods.get(-1484494165);
					if (method == null) {
						Class<?> decoder = (Class<?>) ReflectionCache.loadClass(3 - android.os.Process.getGidForName(""),
								1600 - Color.argb(0, 0, 0, 0),
								(char) (48 - AndroidCharacter.getMirror('0')));
						byte first = (byte) 0;
						byte second = first;
						Object[] name = new Object[1];
						decodeName(first, second, second, name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						// Cached under the same key the second pass uses, so after a non-empty
						// first pass the second pass never reloads it.
						ReflectionCache.methods.put(-1484494165, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			char[] decoded = new char[length];
			// Reset so pass two walks the same positions from the start; without it the index
			// would already be at the end and every decoded char would stay zero.
			state.index = 0;
			while (state.index < chars.length) {
				// The cast keeps only the low 16 bits of each long.
				decoded[state.index] = (char) values[state.index];
				try {
					Object[] args = {state, state};
					// For any non-empty input the first pass has already filled this key, so this
					// lookup hits and the loading branch below is skipped.
					Object method = ReflectionCache.methods.get(-1484494165);
					if (method == null) {
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						Class<?> decoder = (Class<?>) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 5,
								(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1601,
								(char) Gravity.getAbsoluteGravity(0, 0));
						byte first = (byte) 0;
						byte second = first;
						Object[] name = new Object[1];
						decodeName(first, second, second, name);
						method = decoder.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-1484494165, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The result goes back through the one-element out array; out must have at least one
			// slot.
			out[0] = new String(decoded);
		} catch (Throwable thrown) {
			// sneakyThrow rethrows checked and unchecked throwables alike without a throws clause;
			// the throw keyword here only tells the compiler this path ends.
			throw sneakyThrow(thrown);
		}
	}

	public String getCountryCodeNumeric() {
		return countryCodeNumeric;
	}

	public void setCountryCodeNumeric(String countryCodeNumeric) {
		this.countryCodeNumeric = countryCodeNumeric;
	}
	
	
		public boolean isUseDecidirWs() {
			return useDecidirWs;
		}

		public void setUseDecidirWs(boolean useDecidirWs) {
			this.useDecidirWs = useDecidirWs;
		}

	public void setTermsURLes(String termsURLes) {
		this.termsURLes = termsURLes;
	}

	public String getTermsURLes() {
		return termsURLes;
	}
	
	public void setTermsURLen(String termsURLen) {
		this.termsURLen = termsURLen;
	}
	
	public String getTermsURLen() {
		return termsURLen;
	}
	
	public void setTermsAccepted(boolean termsAccepted) {
		this.termsAccepted = termsAccepted;
	}

	public boolean getTermsAccepted() {
		return termsAccepted;
	}
	
	public boolean isManualEntry() {
		return manualEntry;
	}

	public void setManualEntry(boolean manualEntry) {
		this.manualEntry = manualEntry;
	}

	/**
	 * Leaves every field at its Java default: null strings and Bitmap, zero ints and false flags.
	 */
	public User() {
		super();
	}

	/**
	 * Copies each field through its accessor, so the copy stores null for an empty image URL, a
	 * hash derived from id instead of current's stored hash, and the same Bitmap reference.
	 * current must be non-null.
	 */
	public User(User current) {
		this.id = current.getId();
		this.token = current.getToken();
		this.email = current.getEmail();
		this.password = current.getPassword();
		this.firstName = current.getFirstName();
		this.lastName = current.getLastName();
		this.address = current.getAddress();
		this.provinceId = current.getProvinceId();
		this.zipCode = current.getZipCode();
		this.birthdate = current.getBirthdate();
		this.phone = current.getPhone();
		this.city = current.getCity();
		this.occupation = current.getOccupation();
		
		this.profileImageUrl=current.getProfileImageUrl();
		
		this.profileImage = current.getProfileImage();

		this.userHistory = current.isUserHistory();
		this.fullHistory = current.isFullHistory();
		this.refunds = current.isRefunds();
		this.catalogEditor = current.isCatalogEditor();
		this.enabled = current.isEnabled();
		this.editDiscounts = current.isEditDiscounts();
		this.editSignature = current.isEditSignature();
		this.editPromos = current.isEditPromos();
		this.createSubusers = current.isCreateSubusers();
		this.generalOptionsAvailable = current.isGeneralOptionsAvailable();
		this.isSubuser = current.isSubuser();
		this.hash = current.getHash();
		this.annulments = current.isAnnulments();
		this.editClients = current.isEditClients();
		this.addressLine2 = current.getAddressLine2();
		this.hasPin = current.hasPin();
		this.hasSubusers = current.isHasSubusers();
		this.closeBatch = current.isCloseBatch();
		this.canUploadPhoto = current.isCanUploadPhoto();
		this.countryCode=current.getCountryCode();
		this.termsURLes = current.getTermsURLes();
		this.termsURLen = current.getTermsURLen();
		this.feedbackAvailable = current.getFeedbackAvailable();
		this.termsAccepted = current.getTermsAccepted();
		this.manualEntry = current.isManualEntry();
		this.useDecidirWs = current.isUseDecidirWs();
		this.countryCodeNumeric = current.getCountryCodeNumeric();
		this.editTips = current.isEditTips();
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public boolean isCanUploadPhoto() {
		return canUploadPhoto;
	}

	public void setCanUploadPhoto(boolean canUploadPhoto) {
		this.canUploadPhoto = canUploadPhoto;
	}

	public boolean isCloseBatch() {
		return closeBatch;
	}

	public void setCloseBatch(boolean closeBatch) {
		this.closeBatch = closeBatch;
	}

	public boolean isHasSubusers() {
		return hasSubusers;
	}

	public void setHasSubusers(boolean hasSubusers) {
		this.hasSubusers = hasSubusers;
	}

	public boolean hasPin() {
		return hasPin;
	}

	public void setHasPin(boolean hasPin) {
		this.hasPin = hasPin;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public boolean isEditClients() {
		return editClients;
	}

	public void setEditClients(boolean editClients) {
		this.editClients = editClients;
	}

	/**
	 * Concatenates first name, a decoded separator and last name. StringBuilder appends a null
	 * name as the text null, unlike getName, which returns an empty string in that case.
	 */
	public String getFullName() {
		StringBuilder builder = new StringBuilder().append(this.getFirstName());
		Object[] separator = new Object[1];
		// The separator is decoded again on every call, and intern then returns the pooled
		// instance of that text.
		decodeString(55661 - View.resolveSize(0, 0), new char[] {'\u0a8a'}, separator);
		return builder.append(((String) separator[0]).intern()).append(this.getLastName()).toString();
	}

	public String getHash() {
        // Derived from id: id 42 gives "42", while 0 or any negative id gives an empty string.
        if(id > 0) {
            return Integer.toString(id);
        }
		return "";
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

    public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getEmail() {
		return this.email;
	};

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getProvinceId() {
		return this.provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getBirthdate() {
		return this.birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getOccupation() {
		return this.occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getProfileImageUrl() {
		// An empty URL is reported as null, so callers and the copy constructor see either null or
		// a non-empty string.
		if(this.profileImageUrl != null && this.profileImageUrl.length() == 0) {
			return null;
		}
		
		return this.profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	@Deprecated
	public Bitmap getProfileImage() {
		return this.profileImage;
	}

	@Deprecated
	public void setProfileImage(Bitmap profileImage) {
		this.profileImage = profileImage;
	}

	public String getName() {
		// Returns an empty string when either name part is null, rather than including the text
		// null as getFullName would.
		if(getFirstName() == null || getLastName() == null) return "";
		StringBuilder builder = new StringBuilder().append(this.getFirstName());
		Object[] separator = new Object[1];
		// Same one-char input as getFullName, with the key computed from a different expression.
		decodeString((byte) KeyEvent.getModifierMetaStateMask() + 55662, new char[] {'\u0a8a'}, separator);
		return builder.append(((String) separator[0]).intern()).append(this.getLastName()).toString();
	}

	public boolean isUserHistory() {
		return this.userHistory;
	}

	public void setUserHistory(boolean userHistory) {
		this.userHistory = userHistory;
	}

	public boolean isFullHistory() {
		return this.fullHistory;
	}

	public void setFullHistory(boolean fullHistory) {
		this.fullHistory = fullHistory;
	}

	public boolean isRefunds() {
		return this.refunds;
	}

	public void setRefunds(boolean refunds) {
		this.refunds = refunds;
	}

	public boolean isCatalogEditor() {
		return this.catalogEditor;
	}

	public void setCatalogEditor(boolean catalogEditor) {
		this.catalogEditor = catalogEditor;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEditDiscounts() {
		return this.editDiscounts;
	}

	public void setEditDiscounts(boolean editDiscounts) {
		this.editDiscounts = editDiscounts;
	}

	public boolean isEditSignature() {
		return this.editSignature;
	}

	public void setEditSignature(boolean editSignature) {
		this.editSignature = editSignature;
	}

	public boolean isEditPromos() {
		return this.editPromos;
	}

	public void setEditPromos(boolean editPromos) {
		this.editPromos = editPromos;
	}
	
	public boolean getFeedbackAvailable() {
		return this.feedbackAvailable;
	}
	
	public void setFeedbackAvailable(boolean feedbackAvailable) {
		this.feedbackAvailable = feedbackAvailable;
	}

	public boolean isCreateSubusers() {
		return this.createSubusers;
	}

	public void setCreateSubusers(boolean createSubusers) {
		this.createSubusers = createSubusers;
	}

	public boolean isGeneralOptionsAvailable() {
		return this.generalOptionsAvailable;
	}

	public void setGeneralOptionsAvailable(boolean generalOptionsAvailable) {
		this.generalOptionsAvailable = generalOptionsAvailable;
	}

	public boolean isSubuser() {
		return this.isSubuser;
	}

	public void setSubuser(boolean isSubuser) {
		this.isSubuser = isSubuser;
	}

	public boolean isEditTips() {
		return this.editTips;
	}

	public void setEditTips(boolean editTips) {
		this.editTips = editTips;
	}

	public boolean isAnnulments() {
		return this.annulments;
	}

	public void setAnnulments(boolean annulments) {
		this.annulments = annulments;
	}

	/**
	 * Compares text fields ignoring case and a subset of the flags. id, token, password and hash
	 * are not compared, and neither are enabled, editDiscounts, editPromos, editTips, isSubuser,
	 * hasPin, hasSubusers, canUploadPhoto, feedbackAvailable, termsAccepted, manualEntry,
	 * useDecidirWs, countryCode, countryCodeNumeric, addressLine2, the terms URLs or
	 * profileImageUrl.
	 */
	public boolean isEqualTo(User user) {
		// user must be non-null, and so must this instance's email, first name and last name,
		// since these are dereferenced with no null check. The other side's values may be null,
		// which equalsIgnoreCase treats as unequal.
		if (!this.getEmail().equalsIgnoreCase(user.getEmail())) {
			return false;
		}

		if (!this.getFirstName().equalsIgnoreCase(user.getFirstName())) {
			return false;
		}

		if (!this.getLastName().equalsIgnoreCase(user.getLastName())) {
			return false;
		}

		// For each optional text field, both null counts as equal, exactly one null returns false,
		// and two non-null values are then compared ignoring case.
		if (this.getAddress() != null || user.getAddress() != null) {
			if (this.getAddress() == null || user.getAddress() == null) {
				return false;
			}
		}

		if ((this.getAddress() != null && user.getAddress() != null ? !this.getAddress().equalsIgnoreCase(user.getAddress()) : false)) {
			return false;
		}

		// Province ids must match exactly.
		if (this.getProvinceId() != user.getProvinceId()) {
			return false;
		}

		if (this.getZipCode() == null && user.getZipCode() != null) {
			return false;
		}

		if (this.getZipCode() != null && user.getZipCode() == null) {
			return false;
		}

		if (this.getZipCode() != null && user.getZipCode() != null ? !this.getZipCode().equalsIgnoreCase(user.getZipCode()) : false) {
			return false;
		}

		if (this.getBirthdate() != null || user.getBirthdate() != null) {
			if (this.getBirthdate() == null || user.getBirthdate() == null) {
				return false;
			}
		}

		if (this.getBirthdate() != null && user.getBirthdate() != null ? !this.getBirthdate().equalsIgnoreCase(user.getBirthdate()) : false) {
			return false;
		}

		if (this.getPhone() == null && user.getPhone() != null)
			return false;
		if (this.getPhone() != null && user.getPhone() == null)
			return false;
		if (this.getPhone() != null && user.getPhone() != null ? !this.getPhone().equalsIgnoreCase(user.getPhone()) : false) {
			return false;
		}

		if (this.getCity() != null || user.getCity() != null) {
			if (this.getCity() == null || user.getCity() == null) {
				return false;
			}
		}

		if (this.getCity() != null && user.getCity() != null ? !this.getCity().equalsIgnoreCase(user.getCity()) : false) {
			return false;
		}

		if (this.getOccupation() != null || user.getOccupation() != null) {
			if (this.getOccupation() == null || user.getOccupation() == null) {
				return false;
			}
		}

		if (this.getOccupation() != null && user.getOccupation() != null ? !this.getOccupation().equalsIgnoreCase(user.getOccupation()) : false) {
			return false;
		}

		// Any profile image on this instance returns false, even when user holds the same Bitmap;
		// user's image is never examined.
		if (this.getProfileImage() != null) {
			return false;
		}

		// Each of these permission flags must match exactly; the first difference returns false.
		if (this.isUserHistory() != user.isUserHistory()) {
			return false;
		}

		if (this.isFullHistory() != user.isFullHistory()) {
			return false;
		}

		if (this.isRefunds() != user.isRefunds()) {
			return false;
		}

		if (this.isCatalogEditor() != user.isCatalogEditor()) {
			return false;
		}

		if (this.isEditSignature() != user.isEditSignature()) {
			return false;
		}

		if (this.isGeneralOptionsAvailable() != user.isGeneralOptionsAvailable()) {
			return false;
		}

		if (this.isCreateSubusers() != user.isCreateSubusers()) {
			return false;
		}

		if (this.isAnnulments() != user.isAnnulments()) {
			return false;
		}

		if (this.isEditClients() != user.isEditClients()) {
			return false;
		}

		if (this.isCloseBatch() != user.isCloseBatch()) {
			return false;
		}

		// Reached only when every compared field matched and this instance has no profile image.
		return true;
	}

	public Boolean hasImageProfile() {
		// Returns a boxed Boolean that is TRUE only for a non-null, non-empty URL; because the
		// getter maps an empty string to null, the length check only sees non-empty values.
		return this.getProfileImageUrl() != null && this.getProfileImageUrl().length() > 0;
	}

	// Builds the name of a reflectively invoked helper method
	private static void decodeName(byte seed, byte lengthSeed, int offsetSeed, Object[] out) {
		// The first byte's value comes from seed, and the table start moves back four slots for
		// each unit of offsetSeed.
		int value = 102 - seed * 2;
		int position = 4 - offsetSeed * 4;
		int lengthOffset = lengthSeed * 3;
		byte[] table = NAME_TABLE;
		// The output length is 1 - 3 * lengthSeed, so lengthSeed 0 gives one byte and lengthSeed
		// -1 gives four.
		byte[] bytes = new byte[1 - lengthOffset];
		int last = 0 - lengthOffset;
		int i = 0;
		// With a null table, the starting value is negated and shifted by last, and the start
		// position moves forward one.
		if (table == null) {
			position++;
			value = -value + last;
		}
		// Each later byte is the previous one minus the next table entry. The loop stops after
		// writing index last, so a one-byte name never reads the table.
		while (true) {
			bytes[i] = (byte) value;
			if (i == last) {
				// The String(byte[], int) constructor sets each char's high byte to 0 and its low
				// byte to the stored byte.
				out[0] = new String(bytes, 0);
				return;
			}
			i++;
			byte next = table[position];
			position++;
			value = -next + value;
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast is not checked at run time and the original throwable
		// propagates unchanged; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
