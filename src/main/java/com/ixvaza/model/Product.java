/*
 * Holds a catalog product's data on top of Item (price, category, description, images, code,
 * colour, currency code and taxes) and derives prices from it, alongside a static string hashing
 * helper. getHash digests a string and returns it as hex; the algorithm and charset names it uses
 * come at runtime from decodeString, and its error paths take a method name from decryptString.
 * decodeString, decryptString and decodeName rebuild strings from the static tables set in the
 * static initializer, and they look up helper methods by reflection, caching each Method in
 * ReflectionCache.methods under a fixed integer key so each lookup runs once. On the instance
 * side, prices are converted between currencies through the currencies list and the Android
 * context, and tax amounts are summed over the taxes list.
 */
package com.ixvaza.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.utils.NumberUtils;
import com.model.ixvaza.model.MaterialMoney;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import support.DecodeHelper;
import support.DecodeState;
import support.ReflectionCache;

public class Product extends Item {
	private static final long serialVersionUID = 1L;

	/**
	 * Four 16-bit keys mixed into the rounds of decryptString; all four are assigned by
	 * initCipherKeys.
	 */
	private static char cipherKey0;
	private static char cipherKey1;
	private static char cipherKey2;
	private static char cipherKey3;
	/**
	 * Source table that decodeString reads at offset plus the current position.
	 */
	private static char[] encodedChars;
	/**
	 * Seed passed unchanged to the combine step for every char decodeString produces.
	 */
	private static long decodeSeed;
	/**
	 * Byte table that decodeName walks to build the names of reflectively called methods.
	 */
	private static final byte[] NAME_BYTES = {};

	static {
		// The keys and tables must be set before any decode call, so both initializers run here at
		// class load, before any static method of this class can be used.
		initCipherKeys();
		initEncodedData();
	}

	/**
	 * Returns null for null input; otherwise it returns the digest of data's bytes as hex, padded
	 * on the left to at least 32 chars.
	 */
	public static String getHash(String data) {
		try {
			String result = data;
			if (data != null) {
				Throwable failure;
				try {
					long threadTime = SystemClock.currentThreadTimeMillis();
					float zeroLength = PointF.length(0.0F, 0.0F);
					Object[] algorithm = new Object[1];
					// Each ternary folds a platform value to -1, 0 or 1, so every argument stays
					// within one of its constant; the decoded algorithm name lands in algorithm[0]
					// for MessageDigest.getInstance.
					decodeString(TextUtils.indexOf("", '0', 0) + 1,
							8 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
							(char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1), algorithm);
					MessageDigest digest = MessageDigest.getInstance(((String) algorithm[0]).intern());
					long cpuTime = android.os.Process.getElapsedCpuTime();
					long realtime = SystemClock.elapsedRealtime();
					float zeroLength1 = PointF.length(0.0F, 0.0F);
					Object[] charset = new Object[1];
					decodeString(8 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
							(realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 4,
							(char) ((zeroLength1 > 0.0F ? 1 : zeroLength1 == 0.0F ? 0 : -1) + 43764), charset);
					// The charset name decoded above turns data into bytes; an unknown name raises
					// UnsupportedEncodingException, which is handled below.
					digest.update(data.getBytes(((String) charset[0]).intern()));
					// Signum 1 makes BigInteger treat the digest as non-negative; leading zero
					// bytes vanish from the hex, so the string can be shorter than 32 chars.
					result = new BigInteger(1, digest.digest()).toString(16);

					// Prepends the decoded padding string until the hex reaches 32 chars, decoding
					// the padding again on every pass.
					while (result.length() < 32) {
						Object[] padding = new Object[1];
						decodeString(ImageFormat.getBitsPerPixel(0) + 13, TextUtils.indexOf("", "", 0, 0) + 1,
								(char) Color.argb(0, 0, 0, 0), padding);
						result = new StringBuilder()
								.append(((String) padding[0]).intern())
								.append(result)
								.toString();
					}
					return result;
				} catch (NoSuchAlgorithmException e) {
					// Here result still equals data, since it is reassigned only after the digest
					// succeeds, so this path returns the input unchanged after invoking a
					// reflectively named no-argument Throwable method on the exception.
					try {
						Object[] handlerName = new Object[1];
						decryptString(15 - TextUtils.getCapsMode("", 0, 0), new char[]{}, handlerName);
						Throwable.class.getMethod((String) handlerName[0]).invoke(e);
						return result;
					} catch (Throwable invokeFailure) {
						failure = invokeFailure;
					}
				} catch (UnsupportedEncodingException e) {
					try {
						Object[] handlerName = new Object[1];
						decryptString(15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, handlerName);
						Throwable.class.getMethod((String) handlerName[0]).invoke(e);
						return result;
					} catch (Throwable invokeFailure) {
						failure = invokeFailure;
					}
				}
				// Reached only when that reflective invocation failed; a wrapped failure is
				// unwrapped to its cause so the caller sees the underlying error.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			return result;
		} catch (Throwable thrown) {
			// sneakyThrow rethrows any Throwable, checked ones included, without getHash having to
			// declare them.
			throw sneakyThrow(thrown);
		}
	}

	// Decodes an obfuscated string from encodedChars into out[0].
	private static void decodeString(int offset, int length, char key, Object[] out) {
		// Works in two passes: first each encoded char is expanded, combined with its position,
		// decodeSeed and key, and stored as a long; then each long is narrowed to a char of the
		// result.
		try {
			try {
				DecodeState state = new DecodeState();
				long[] values = new long[length];
				state.index = 0;
				// state.index changes only through the reflective advance call at the end of the
				// body, so the loop ends only when that call moves it up to length.
				while (state.index < length) {
					int current = state.index;
					char encoded = encodedChars[offset + state.index];
					// Resolved once per process: a cache miss loads the class, decodes the method
					// name and stores the Method under this key, and later chars reuse it.
					Object expand = ReflectionCache.methods.get(-1345157123);
					if (expand == null) {
						int classId = 54 - (ViewConfiguration.getJumpTapTimeout() >> 16);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
								(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1046,
								(char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
						Object[] name = new Object[1];
						decodeName((byte) 1, 0, (short) 0, name);
						expand = type.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-1345157123, expand);
					}
					// Invoked as a static method with a null receiver; the encoded char widens to
					// int and the result is unboxed as a Long.
					long expanded = (Long) ((Method) expand).invoke(null, (int) encoded);

					long position = state.index;
					long seed = decodeSeed;
					Object combine = ReflectionCache.methods.get(755399885);
					if (combine == null) {
						int classId = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						float complexToFloat = TypedValue.complexToFloat(0);
						Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
								1620 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								(char) (ViewConfiguration.getEdgeSlop() >> 16));
						byte nameStart = (byte) -NAME_BYTES[1];
						byte nameOffset = (byte) (nameStart - 2);
						Object[] name = new Object[1];
						decodeName(nameStart, nameOffset, nameOffset, name);
						combine = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(755399885, combine);
					}
					long combined = (Long) ((Method) combine).invoke(null, expanded, position, seed, (int) key);
					values[current] = combined;

					Object advance = ReflectionCache.methods.get(-688781509);
					if (advance == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(View.resolveSize(0, 0) + 17,
								934 - TextUtils.indexOf("", '0', 0), (char) (48 - AndroidCharacter.getMirror('0')));
						Object[] name = new Object[1];
						decodeName((byte) 0, 0, (short) 0, name);
						advance = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-688781509, advance);
					}
					((Method) advance).invoke(null, state, state);
				}

				char[] chars = new char[length];
				state.index = 0;
				while (state.index < length) {
					// Casting to char keeps only the low 16 bits of each combined long.
					chars[state.index] = (char) (int) values[state.index];
					Object advance = ReflectionCache.methods.get(-688781509);
					if (advance == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(17 - KeyEvent.normalizeMetaState(0),
								935 - (ViewConfiguration.getWindowTouchSlop() >> 8),
								(char) (TextUtils.lastIndexOf("", '0') + 1));
						Object[] name = new Object[1];
						decodeName((byte) 0, 0, (short) 0, name);
						advance = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-688781509, advance);
					}
					((Method) advance).invoke(null, state, state);
				}
				out[0] = new String(chars);
			} catch (Throwable failure) {
				// Reflective calls wrap the helper's exceptions, so the cause is rethrown to
				// surface the original error.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Decrypts pairs of chars with a 16-round block cipher and stores the first length chars in out[0].
	private static void decryptString(int length, char[] encrypted, Object[] out) {
		try {
			try {
				DecodeHelper helper = new DecodeHelper();
				char[] decrypted = new char[encrypted.length];
				helper.position = 0;
				char[] block = new char[2];
				// Consumes two chars per step, so encrypted must have even length; each pair runs
				// 16 rounds and is written back at the same two positions.
				while (helper.position < encrypted.length) {
					block[0] = encrypted[helper.position];
					block[1] = encrypted[helper.position + 1];
					// sum starts at 58224 and drops by 40503 after every round, going negative as
					// an int, e.g. after two rounds 58224 - 81006 = -22782.
					int sum = 58224;
					for (int round = 0; round < 16; round++) {
						char right = block[1];
						char left = block[0];
						// Java precedence groups this as (left + sum) ^ ((left << 4) + k), where k
						// is the low 16 bits of cipherKey0 XOR the constant; the round method then
						// mixes it with right, the shifted value and cipherKey1.
						int mixedLeft = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x82521d3608fd4743L);
						int shiftedLeft = left >>> 5;
						char keyRight = cipherKey1;
						Object roundMethod = ReflectionCache.methods.get(-1727891620);
						if (roundMethod == null) {
							Class<?> type = (Class<?>) ReflectionCache.loadClass(13 - KeyEvent.keyCodeFromString(""),
									KeyEvent.getDeadChar(0, 0) + 1501,
									(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
							Object[] name = new Object[1];
							decodeName((byte) 45, 0, (short) 0, name);
							roundMethod = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, roundMethod);
						}
						// The new right half depends on the old left half, and that updated right
						// then feeds the left update below, so the two half-steps must stay in
						// this order.
						char newRight = (Character) ((Method) roundMethod).invoke(null, (int) right, mixedLeft,
								shiftedLeft, (int) keyRight);
						block[1] = newRight;

						char currentLeft = block[0];
						int mixedRight = newRight + sum ^ (newRight << 4)
								+ (char) (int) (cipherKey2 ^ 0x82521d3608fd4743L);
						int shiftedRight = newRight >>> 5;
						char keyLeft = cipherKey3;
						roundMethod = ReflectionCache.methods.get(-1727891620);
						if (roundMethod == null) {
							Class<?> type = (Class<?>) ReflectionCache.loadClass(
									(ViewConfiguration.getScrollBarSize() >> 8) + 13,
									(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1501,
									(char) (-1 - MotionEvent.axisFromString("")));
							Object[] name = new Object[1];
							decodeName((byte) 45, 0, (short) 0, name);
							roundMethod = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, roundMethod);
						}
						char newLeft = (Character) ((Method) roundMethod).invoke(null, (int) currentLeft, mixedRight,
								shiftedRight, (int) keyLeft);
						block[0] = newLeft;
						sum -= 40503;
					}
					decrypted[helper.position] = block[0];
					decrypted[helper.position + 1] = block[1];

					Object advance = ReflectionCache.methods.get(632818852);
					if (advance == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(57 - TextUtils.getCapsMode("", 0, 0),
								1543 - (ViewConfiguration.getJumpTapTimeout() >> 16),
								(char) (ImageFormat.getBitsPerPixel(0) + 1));
						Object[] name = new Object[1];
						decodeName((byte) 41, 0, (short) 0, name);
						advance = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(632818852, advance);
					}
					((Method) advance).invoke(null, helper, helper);
				}
				// Only the first length chars are kept, so length must not exceed
				// encrypted.length.
				out[0] = new String(decrypted, 0, length);
			} catch (Throwable failure) {
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static void initCipherKeys() {
		cipherKey3 = '\u13bb';
		cipherKey0 = '\uf2da';
		cipherKey1 = '\u355e';
		cipherKey2 = '\u4b54';
	}

	static void initEncodedData() {
		encodedChars = new char[]{};
		decodeSeed = -7488098852556088267L;
	}

	// Builds a member name from NAME_BYTES into out[0].
	private static void decodeName(byte start, int offset, short lengthSeed, Object[] out) {
		byte[] source = NAME_BYTES;
		// lengthSeed 0 yields one byte and -1 yields three; with offset 0 the first table byte
		// read is at index 4, since index is incremented before each read.
		int length = 1 - lengthSeed * 2;
		int index = 3 - offset * 3;
		// The first byte is start + 66, and each later byte is the previous value minus the next
		// table byte, truncated when stored; decodeName(1, 0, 0) gives the single byte 67 and
		// never reads the table.
		int value = start + 66;
		byte[] bytes = new byte[length];
		int position;
		if (source == null) {
			value = length + -index;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			bytes[position] = (byte) value;
			if (++position == length) {
				// The hibyte constructor with 0 maps each byte to a char in 0..255, reading
				// negative bytes as unsigned.
				out[0] = new String(bytes, 0);
				return;
			}
			value += -source[index];
		}
	}

	/**
	 * The cast is unchecked and erased, so the original Throwable leaves unchanged; the
	 * RuntimeException return type lets callers write throw sneakyThrow(...) even though this
	 * method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Used for exchange rates and for resolving the current currency code; the caller's list is
	 * stored as given.
	 */
	private ArrayList<Currency> currencies;
	private String categoryHash;
	private int categoryId;
	private String categoryName;
	private String description;
	private Bitmap imageBig;
	private boolean deleteImage;
	private Bitmap image;
	private String imageUrl;
	private double price;
	private String code;
	private String backgroundColor;
	private String currencyCode;
	/**
	 * Needed by every currency lookup; isEqualTo resolves both products' codes with this product's
	 * context.
	 */
	private Context context;
	private boolean customAmount;
	private ArrayList<Tax> taxes;
	
	public Product(ArrayList<Currency> currencies, Context context) {
		this.currencies = currencies;
		this.context = context;
	}
	
	/**
	 * Copies p through its getters, so a blank currency code in p is stored here already resolved
	 * to the current code, and a null categoryHash or backgroundColor is stored as "". The image
	 * and the taxes list are shared by reference, while categoryId, imageBig and deleteImage keep
	 * their defaults.
	 */
	public Product(ArrayList<Currency>  currencies, Context context, Product p ) {
		super (p.getId(), p.getHash(), p.getName());
		this.currencies = currencies;
		this.context = context;
		this.setCategoryHash(p.getCategoryHash());
		this.setCategoryName(p.getCategoryName());
		this.setDescription(p.getDescription());
		this.setImage(p.getImage());
		this.setImageUrl(p.getImageUrl());
		this.setPrice(p.getPrice());
		this.setCode(p.getCode());
		this.setBackgroundColor(p.getBackgroundColor());
		this.setCurrencyCode(p.getCurrencyCode(context));
		this.setTaxes(p.getTaxes());
		this.customAmount = false;
	}
	
	public Bitmap getImageBig() {
		return imageBig;
	}

	public void setImageBig(Bitmap imageBig) {
		this.imageBig = imageBig;
	}

	public boolean isDeleteImage() {
		return deleteImage;
	}

	public void setDeleteImage(boolean deleteImage) {
		this.deleteImage = deleteImage;
	}

    public ArrayList<Tax> getTaxes() {
	// Created on first access so callers never get null; later calls return the same list.
	if (taxes == null){
        taxes = new ArrayList<Tax>();
    }
	return taxes;
}

	public void setTaxes(ArrayList<Tax> taxes) {
		this.taxes = taxes;
	}
	
	public String getCurrencyCode(Context context) {
		// Null, empty or whitespace-only codes fall back to the current code taken from the
		// currencies list.
		if (currencyCode == null || currencyCode.trim().length() == 0)
			return Currency.getActualCode(currencies, context);
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	public String getBackgroundColor() {
		if (backgroundColor == null) {
			return "";
		}
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(final double price) {
		this.price = price;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public String getCategoryHash() {
		if (categoryHash == null) {
			return "";
		}
		return categoryHash;
	}

	public void setCategoryHash(String categoryHash) {
		this.categoryHash = categoryHash;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isCustomAmount() {
		return customAmount;
	}

	public void setCustomAmount(boolean customAmount) {
		this.customAmount = customAmount;
	}
	
	public String getImageUrl() {
		// An empty URL is reported as null, so callers need only a null check.
		if(imageUrl != null && imageUrl.length() == 0){
			return null;
		}
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

    public boolean isEqualTo(Product p) {
        // The name is compared ignoring case, descriptions ignoring case with both null counting
        // as a match, and prices by exact double equality.
        if (!getName().equalsIgnoreCase(p.getName()))
            return false;
        if (getDescription() != null && p.getDescription() != null
                && !getDescription().equalsIgnoreCase(p.getDescription()))
            return false;
        if (getDescription() == null && p.getDescription() != null)
            return false;
        if (getDescription() != null && p.getDescription() == null)
            return false;
        if (getPrice() != p.getPrice())
            return false;
        if (getImage() != null
                || getCode() != null && p.getCode() != null && !getCode().equals(p.getCode())
                || getCode() == null && p.getCode() != null)
            return false;
        if (getCode() != null && p.getCode() == null)
            return false;
        if (getCategoryHash() != null && p.getCategoryHash() != null
                && !getCategoryHash().equals(p.getCategoryHash()))
            return false;
        if (getCategoryHash() == null && p.getCategoryHash() != null)
            return false;
        if (getCategoryHash() != null && p.getCategoryHash() == null)
            return false;
        if (getBackgroundColor() != null && p.getBackgroundColor() != null
                && !getBackgroundColor().equals(p.getBackgroundColor()))
            return false;
        if (getBackgroundColor() == null && p.getBackgroundColor() != null)
            return false;
        if (getBackgroundColor() != null && p.getBackgroundColor() == null)
            return false;
        if (getCurrencyCode(context) != null && p.getCurrencyCode(context) != null
                && !getCurrencyCode(context).equals(p.getCurrencyCode(context)))
            return false;
        if (getImageUrl() == null && p.getImageUrl() != null || getTaxes() != null || p.getTaxes() != null)
            return false;
        if (isEqualListTax(p))
            return false;
        return true;
    }

    //Comparar lista de impuestos
    private boolean isEqualListTax(Product p){
        // A null list on either side never matches.
        if ((getTaxes() == null || p.getTaxes() == null))
            return false;
        // Size plus mutual containsAll using Tax.equals; differing duplicates still compare equal,
        // e.g. [a, a, b] and [a, b, b].
        if (getTaxes().size()==p.getTaxes().size() && getTaxes().containsAll(p.getTaxes()) && p.getTaxes().containsAll(getTaxes()))
              return true;
        return false;
    }
    
    //Obtenre precio sin impuestos
    public Double getRealPriceWithoutTaxes(){
    	// The price stays as is when the product's code equals the current code or is not found in
    	// the currencies list.
    	double realPrice = getPrice();
    	if(getCurrencyCode(this.context) != null 
    			&& !getCurrencyCode(this.context).equals(Currency.getActualCode(currencies, this.context))){
    		double actualExchangeRate = Currency.getActualCurrency(this.currencies,this.context).getExchangeRate();
    		if (Currency.getCurrencyFromCode(currencies, getCurrencyCode(this.context)) != null) {
    			// Converts through both rates: price 100 with product rate 2 and current rate 4
    			// gives 100 / 2 * 4 = 200.
    			realPrice = (getPrice() / Currency.getCurrencyFromCode(currencies, getCurrencyCode(this.context)).getExchangeRate()) * actualExchangeRate;
    		}
    	}
		return realPrice;
    }

    public Double getRealPrice(){
    	return getRealPriceWithoutTaxes();
    }

    //Obtener el monto de impuestos
    public double getTaxAmount(double price) {
    	double taxAmount = 0;
        // With no taxes the sum stays 0; each Tax computes its own share of the given price.
        if (getTaxes().size() > 0){    		
        	for (Tax t: getTaxes()){
        		taxAmount += t.getTotal(price);
        	}
        }
        return taxAmount;
    }

    //Obtener precio con impuestos
    public double getPrice(Boolean includeTaxes){
        // includeTaxes is unboxed, so passing null throws NullPointerException.
        if (includeTaxes)
            return getPrice() + getTaxAmount(getPrice());
        else
            return getPrice();
    }

    // The total plus this product's price times quantity, in the total's currency.
    public MaterialMoney addTo(MaterialMoney total, int quantity) {
        // Uses the unconverted price: price 2.5 and quantity 4 add 10.0 in the total's currency.
        return total.add(new MaterialMoney(getPrice() * quantity, total.currency));
    }

    //Obtener precio con impuestos
    public double getRealPrice(Boolean includeTaxes){
        // Tax is computed on the converted price, so both terms are in the current currency.
        if (includeTaxes)
            return getRealPrice() + getTaxAmount(getRealPrice());
        else
            return getRealPrice() ;
    }

    public void setPrice(double p, Boolean includeTaxes){
        // Only the first tax's percentage is backed out, as a fraction: p 116 with percentage 0.16
        // stores 116 / 1.16 = 100 after NumberUtils rounding, and other taxes are ignored. With no
        // taxes, a non-positive first percentage or includeTaxes false, p is stored unchanged.
        if (getTaxes() != null && (getTaxes().size() > 0)
                && (getTaxes().get(0).getPercentage() > 0.0) && includeTaxes){
            this.price = NumberUtils.roundNumber(p / (1.0d + getTaxes().get(0).getPercentage()));
        }else
            this.price = p;
    }
}
