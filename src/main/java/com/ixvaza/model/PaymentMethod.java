/*
 * Holds the settings and running state of one payment method (sale and refund flags, terminal and
 * last-transaction data, tip limits, card and EMV details, dates and display names) behind getter
 * and setter pairs, plus helpers that sort the installment list and pick from it. The accessors
 * share two static counters, stepCounter and stepSeed, advancing them modulo 128 and branching on
 * their parity, so calls on any instance change the path that later calls on every instance take.
 * The PREPAID and CASH constants are built once in the static initializer by decode, which maps
 * embedded data through methods looked up by reflection and cached in
 * ReflectionHelper.methodCache. initEncodedState has to run before decode, since decode reads the
 * tables and mode flags that it sets.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import o.BundleKeys.InstallmentType;
import support.DecodeState;
import support.ReflectionHelper;

public class PaymentMethod {
	/**
	 * Assigned once in the static initializer from decode's result and interned, so a reference
	 * comparison with another interned string of equal content succeeds.
	 */
	public static final String PREPAID;
	public static final String CASH;

	// Counters driving the opaque branch checks in the accessors.
	private static int stepCounter;
	/**
	 * Starts at 1 (stepCounter at 0) in the static initializer and is only ever set to a sum
	 * reduced modulo 128, so it stays within 0 to 127. Since 128 is even, the reduction keeps the
	 * sum's parity, and that parity is what the accessors' tests check; some of those branches end
	 * the call with an exception.
	 */
	private static int stepSeed;

	private boolean forSale;
	private boolean forRefund;
	/**
	 * Numeric identifier; getHash returns its decimal text when hash is null or empty.
	 */
	private int id;
	private String hash;
	private String key;
	private String name;
	private String type;
	private String imageUrl;
	private String imageSmallUrl;
	private boolean enabled;
	private Currency currency;
	private double totalAmount;
	private String terminalId;
	private String lastTrxId;
	private boolean hastToClose;
	/**
	 * Held as an int, and setLastCloseTimeStamp stores whatever value it is given.
	 */
	private int lastCloseTimeStamp;
	private String lastCloseDateTime;
	private double maxTipAmount;
	private boolean hasTip;
	private String startDate;
	private String endDate;
	private String paymentMethodName;
	private String productName;
	private boolean manualEntryAvailable;
	/**
	 * Stored as given; setSecurityCodeLength does no range check.
	 */
	private int securityCodeLength;
	private String cardType;
	private boolean requiresPin;
	private String emvConfigurationVersion;
	private String paymentGroupName;

	/**
	 * Stores the flag, then advances stepCounter from stepSeed and stepSeed from the new
	 * stepCounter.
	 */
	public void setRequiresPin(boolean requiresPin) {
		int parity = 2 % 2;
		int step = stepSeed + 35;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		// Assigned before the parity test below, so the new value is kept even when that test ends
		// the call with an exception.
		this.requiresPin = requiresPin;
		int nextStep = current + 91;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public boolean isRequiresPin() {
		int parity = 2 % 2;
		int step = stepSeed + 89;
		stepCounter = step % 128;
		// This test comes before the field is read, so when the sum is odd the method exits by
		// exception after stepCounter has already changed.
		if (step % 2 != 0) {
			throw null;
		}
		return requiresPin;
	}

	public void setEmvConfigurationVersion(String emvConfigurationVersion) {
		int parity = 2 % 2;
		// Both stepSeed writes start from this one snapshot of stepCounter, so the second write,
		// counter + 13, replaces the first, and stepCounter itself is left unchanged.
		int counter = PaymentMethod.stepCounter;
		int step = counter + 11;
		stepSeed = step % 128;
		int bit = step % 2;
		this.emvConfigurationVersion = emvConfigurationVersion;
		int nextStep = counter + 13;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	public String getEmvConfigurationVersion() {
		int parity = 2 % 2;
		int step = stepSeed + 59;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		String emvConfigurationVersion = this.emvConfigurationVersion;
		int nextStep = current + 99;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			int trap = 45 / 0;
		}
		return emvConfigurationVersion;
	}

	public List<Object> getEmvAids() {
		int parity = 2 % 2;
		int step = stepSeed + 99;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		// Returns the field's own list, so changes a caller makes to it show up in this object.
		List<Object> list = emvAids;
		int nextStep = current + 57;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
		return list;
	}

	public String getCardType() {
		int parity = 2 % 2;
		int step = stepSeed + 53;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		String cardType = this.cardType;
		int nextStep = current + 43;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
		return cardType;
	}

	public void setCardType(String cardType) {
		int parity = 2 % 2;
		// Only stepSeed changes here; after cardType is already stored, the parity of stepCounter
		// + 1 decides whether the call ends with an exception.
		int step = stepCounter + 1;
		stepSeed = step % 128;
		int bit = step % 2;
		this.cardType = cardType;
		if (bit == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public int getSecurityCodeLength() {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 109;
		stepSeed = step % 128;
		int bit = step % 2;
		int securityCodeLength = this.securityCodeLength;
		int nextStep = counter + 15;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
		return securityCodeLength;
	}

	public void setSecurityCodeLength(int securityCodeLength) {
		int parity = 2 % 2;
		int step = stepSeed + 17;
		stepCounter = step % 128;
		int bit = step % 2;
		this.securityCodeLength = securityCodeLength;
		if (bit != 0) {
			int trap = 52 / 0;
		}
	}

	public boolean isManualEntryAvailable() {
		int parity = 2 % 2;
		int step = stepSeed + 109;
		stepCounter = step % 128;
		int bit = step % 2;
		boolean manualEntryAvailable = this.manualEntryAvailable;
		if (bit != 0) {
			int trap = 97 / 0;
		}
		return manualEntryAvailable;
	}

	public void setManualEntryAvailable(boolean manualEntryAvailable) {
		int parity = 2 % 2;
		// Both stepCounter writes derive from this snapshot of stepSeed, and the later one, seed +
		// 95, is the value that remains.
		int seed = stepSeed;
		int step = seed + 1;
		stepCounter = step % 128;
		int bit = step % 2;
		this.manualEntryAvailable = manualEntryAvailable;
		int nextStep = seed + 95;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			int trap = 9 / 0;
		}
	}

	public String getProductName() {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 7;
		stepCounter = step % 128;
		int bit = step % 2;
		String productName = this.productName;
		int nextStep = seed + 119;
		stepCounter = nextStep % 128;
		int nextBit = nextStep % 2;
		return productName;
	}

	public void setProductName(String productName) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 23;
		stepSeed = step % 128;
		int bit = step % 2;
		this.productName = productName;
		int nextStep = counter + 93;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
	}

	public String getPaymentMethodName() {
		int parity = 2 % 2;
		int step = stepCounter + 111;
		stepSeed = step % 128;
		int bit = step % 2;
		String paymentMethodName = this.paymentMethodName;
		if (bit == 0) {
			int trap = 56 / 0;
		}
		return paymentMethodName;
	}

	public void setPaymentMethodName(String paymentMethodName) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 11;
		stepSeed = step % 128;
		int bit = step % 2;
		this.paymentMethodName = paymentMethodName;
		int nextStep = counter + 49;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	public boolean isForSale() {
		int parity = 2 % 2;
		int step = stepCounter + 43;
		// The flag accessors chain the counters: the first sum goes to one counter and feeds the
		// second sum, which goes to the other.
		int current = stepSeed = step % 128;
		int bit = step % 2;
		boolean forSale = this.forSale;
		int nextStep = current + 45;
		stepCounter = nextStep % 128;
		int nextBit = nextStep % 2;
		return forSale;
	}

	public void setForSale(boolean forSale) {
		int parity = 2 % 2;
		int step = stepCounter + 65;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		this.forSale = forSale;
		int nextStep = current + 35;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public boolean isForRefund() {
		int parity = 2 % 2;
		int step = stepCounter + 51;
		int current = step % 128;
		stepSeed = current;
		// The field is read only when stepCounter + 51 is odd; otherwise the call exits by
		// exception with stepSeed already updated.
		if (step % 2 == 0) {
			throw null;
		}
		boolean forRefund = this.forRefund;
		current += 27;
		stepCounter = current % 128;
		int bit = current % 2;
		return forRefund;
	}

	public void setForRefund(boolean forRefund) {
		int parity = 2 % 2;
		int step = stepCounter + 73;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		this.forRefund = forRefund;
		int nextStep = current + 99;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Two parity tests share one snapshot of stepSeed. The first passes only when seed + 83 is
	 * even, which means seed is odd; seed + 109 is then even, so the second test cannot throw once
	 * the first has passed.
	 */
	public String getStartDate() {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 83;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		String startDate = this.startDate;
		seed += 109;
		stepCounter = seed % 128;
		if (seed % 2 != 0) {
			throw null;
		}
		return startDate;
	}

	public void setStartDate(String startDate) {
		int parity = 2 % 2;
		int step = stepSeed + 67;
		stepCounter = step % 128;
		int bit = step % 2;
		this.startDate = startDate;
		if (bit != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public String getEndDate() {
		int parity = 2 % 2;
		int step = stepCounter + 31;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		String endDate = this.endDate;
		int nextStep = current + 89;
		stepCounter = nextStep % 128;
		int nextBit = nextStep % 2;
		return endDate;
	}

	public void setEndDate(String endDate) {
		int parity = 2 % 2;
		int step = stepSeed + 97;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		this.endDate = endDate;
		int nextStep = current + 39;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	public boolean isHasTip() {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 57;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		boolean hasTip = this.hasTip;
		seed += 33;
		stepCounter = seed % 128;
		int bit = seed % 2;
		return hasTip;
	}

	public void setHasTip(boolean hasTip) {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 25;
		stepCounter = step % 128;
		int bit = step % 2;
		this.hasTip = hasTip;
		int nextStep = seed + 91;
		stepCounter = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	/**
	 * Both branches read the same field, and only the branch where counter + 113 is even ends by
	 * exception. On the other branch counter is even, counter + 25 is odd, and the later test does
	 * not throw.
	 */
	public double getMaxTipAmount() {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 113;
		stepSeed = step % 128;
		double maxTipAmount;
		if (step % 2 == 0) {
			maxTipAmount = this.maxTipAmount;
			int trap = 15 / 0;
		} else {
			maxTipAmount = this.maxTipAmount;
		}
		counter += 25;
		stepSeed = counter % 128;
		if (counter % 2 == 0) {
			int trap = 66 / 0;
		}
		return maxTipAmount;
	}

	public void setMaxTipAmount(double maxTipAmount) {
		int parity = 2 % 2;
		int step = stepCounter + 3;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		this.maxTipAmount = maxTipAmount;
		int nextStep = current + 59;
		stepCounter = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	/**
	 * Returns the stored list itself, not a copy, when stepCounter + 79 is odd.
	 */
	public List<Double> getTipOptions() {
		int parity = 2 % 2;
		int step = stepCounter + 79;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return tipOptions;
	}

	public void setTipOptions(List<Double> tipOptions) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 23;
		stepSeed = step % 128;
		int bit = step % 2;
		// Keeps the caller's list reference, so later changes through either reference are shared.
		this.tipOptions = tipOptions;
		int nextStep = counter + 61;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			int trap = 39 / 0;
		}
	}

	public String getLastTrxId() {
		int parity = 2 % 2;
		// Same shape as getStartDate: passing the first test needs seed + 11 to be even, so seed
		// is odd and seed + 73 is even, and the second test then never throws.
		int seed = stepSeed;
		int step = seed + 11;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		String lastTrxId = this.lastTrxId;
		seed += 73;
		stepCounter = seed % 128;
		if (seed % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return lastTrxId;
	}

	public void setLastTrxId(String lastTrxId) {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 65;
		stepCounter = step % 128;
		int bit = step % 2;
		this.lastTrxId = lastTrxId;
		// When this throws, stepCounter has been set from seed + 65 and lastTrxId has already been
		// stored; the seed + 71 update is skipped.
		if (bit != 0) {
			throw null;
		}
		seed += 71;
		stepCounter = seed % 128;
		int nextBit = seed % 2;
	}

	public double getTotalAmount() {
		int parity = 2 % 2;
		int step = stepSeed + 75;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		double totalAmount = this.totalAmount;
		int nextStep = current + 79;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			int trap = 23 / 0;
		}
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 1;
		stepCounter = step % 128;
		int bit = step % 2;
		this.totalAmount = totalAmount;
		// The call goes on only if seed + 1 is even, which means seed is odd, so seed + 51 is even
		// and the later test does not throw.
		if (bit != 0) {
			int trap = 58 / 0;
		}
		seed += 51;
		stepCounter = seed % 128;
		if (seed % 2 != 0) {
			throw null;
		}
	}

	public String getTerminalId() {
		int parity = 2 % 2;
		int step = stepCounter + 57;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		String terminalId = this.terminalId;
		int nextStep = current + 59;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			throw null;
		}
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		int parity = 2 % 2;
		int step = stepCounter + 89;
		stepSeed = step % 128;
		int bit = step % 2;
		this.terminalId = terminalId;
		if (bit == 0) {
			throw null;
		}
	}

	private List<Installment> installments = new ArrayList<Installment>();
	private List<Double> tipOptions = new ArrayList<Double>();	
	private List<Object> emvAids = new ArrayList<Object>();

	public String getHash() {
		int parity = 2 % 2;
		int step = stepCounter + 119;
		stepSeed = step % 128;
		int bit = step % 2;
		// A missing or empty hash falls back to the id; for example, hash null and id 42 give
		// "42". The fallback goes through getId, which moves the counters again and applies its
		// own parity test.
		if (hash == null || hash.length() == 0){
			String idText = Integer.toString(getId());
			int fallbackStep = stepSeed + 69;
			stepCounter = fallbackStep % 128;
			int fallbackBit = fallbackStep % 2;
			return idText;
		} else {
			int hashStep = stepSeed + 21;
			int current = stepCounter = hashStep % 128;
			int hashBit = hashStep % 2;
			String value = hash;
			int nextStep = current + 17;
			stepSeed = nextStep % 128;
			int nextBit = nextStep % 2;
			return value;
		}
	}

	public void setHash(String hash) {
		int parity = 2 % 2;
		int step = stepCounter + 87;
		int current = step % 128;
		stepSeed = current;
		int bit = step % 2;
		this.hash = hash;
		if (bit == 0) {
			int trap = 80 / 0;
		}
		current += 97;
		stepCounter = current % 128;
		int nextBit = current % 2;
	}

	/**
	 * Worked example right after class initialization, with stepCounter 0 and stepSeed 51: step is
	 * 5 and stepSeed becomes 5, then nextStep is 32 and stepCounter becomes 32. Since 32 is even,
	 * no exception is thrown and id is returned.
	 */
	public int getId() {
		int parity = 2 % 2;
		int step = stepCounter + 5;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		int id = this.id;
		int nextStep = current + 27;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return id;
	}

	public void setId(int id) {
		int parity = 2 % 2;
		int step = stepSeed + 35;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		this.id = id;
		int nextStep = current + 91;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	public String getName() {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 57;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		String name = this.name;
		seed += 115;
		stepCounter = seed % 128;
		int bit = seed % 2;
		return name;
	}

	public void setName(String name) {
		int parity = 2 % 2;
		int step = stepSeed + 59;
		stepCounter = step % 128;
		int bit = step % 2;
		this.name = name;
		if (bit != 0) {
			throw null;
		}
	}

	public String getKey() {
		int parity = 2 % 2;
		// Passing the first test requires stepSeed + 121 to be even, so current is even, current +
		// 119 is odd, and the second test does not throw.
		int step = stepSeed + 121;
		int current = step % 128;
		stepCounter = current;
		if (step % 2 != 0) {
			throw null;
		}
		String key = this.key;
		current += 119;
		stepSeed = current % 128;
		if (current % 2 == 0) {
			throw null;
		}
		return key;
	}

	public void setKey(String key) {
		int parity = 2 % 2;
		int seed = stepSeed;
		int step = seed + 59;
		stepCounter = step % 128;
		int bit = step % 2;
		this.key = key;
		if (bit != 0) {
			((Object) null).hashCode();
			throw null;
		}
		seed += 117;
		stepCounter = seed % 128;
		int nextBit = seed % 2;
	}

	public String getType() {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 45;
		stepSeed = step % 128;
		int bit = step % 2;
		String type = this.type;
		int nextStep = counter + 125;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
		return type;
	}

	public void setType(String type) {
		int parity = 2 % 2;
		int step = stepCounter + 31;
		int current = step % 128;
		stepSeed = current;
		int bit = step % 2;
		this.type = type;
		if (bit == 0) {
			int trap = 36 / 0;
		}
		current += 47;
		stepCounter = current % 128;
		int nextBit = current % 2;
	}

	public String getImageUrl() {
		int parity = 2 % 2;
		// Only the branch where the sum is odd ends by exception; on the other path current is
		// even, current + 49 is odd, and the final test passes.
		int step = stepSeed + 117;
		int current = step % 128;
		stepCounter = current;
		String imageUrl;
		if (step % 2 != 0) {
			imageUrl = this.imageUrl;
			int trap = 29 / 0;
		} else {
			imageUrl = this.imageUrl;
		}
		current += 49;
		stepSeed = current % 128;
		if (current % 2 == 0) {
			throw null;
		}
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		int parity = 2 % 2;
		int step = stepSeed + 13;
		stepCounter = step % 128;
		int bit = step % 2;
		this.imageUrl = imageUrl;
		if (bit != 0) {
			int trap = 85 / 0;
		}
	}

	public String getImageSmallUrl() {
		int parity = 2 % 2;
		int step = stepSeed + 45;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return imageSmallUrl;
	}

	public void setImageSmallUrl(String imageSmallUrl) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 49;
		stepSeed = step % 128;
		int bit = step % 2;
		this.imageSmallUrl = imageSmallUrl;
		int nextStep = counter + 69;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}
	
	public boolean isEnabled() {
		int parity = 2 % 2;
		int step = stepCounter + 31;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		int parity = 2 % 2;
		int step = stepCounter + 125;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		this.enabled = enabled;
		int nextStep = current + 73;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			throw null;
		}
	}

	public Currency getCurrency() {
		int parity = 2 % 2;
		int step = stepCounter + 11;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return currency;
	}

	public void setCurrency(Currency currency) {
		int parity = 2 % 2;
		int step = stepSeed + 31;
		stepCounter = step % 128;
		int bit = step % 2;
		this.currency = currency;
		if (bit != 0) {
			throw null;
		}
	}

	public int getLastCloseTimeStamp() {
		int parity = 2 % 2;
		int step = stepCounter + 45;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return lastCloseTimeStamp;
	}

	public void setLastCloseTimeStamp(int lastCloseTimeStamp) {
		int parity = 2 % 2;
		int step = stepCounter + 63;
		int current = stepSeed = step % 128;
		int bit = step % 2;
		this.lastCloseTimeStamp = lastCloseTimeStamp;
		int nextStep = current + 11;
		stepCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			throw null;
		}
	}

	public String getLastCloseDateTime() {
		int parity = 2 % 2;
		int step = stepSeed + 7;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return lastCloseDateTime;
	}

	public void setLastCloseDateTime(String lastCloseDateTime) {
		int parity = 2 % 2;
		int step = stepSeed + 27;
		int current = stepCounter = step % 128;
		int bit = step % 2;
		this.lastCloseDateTime = lastCloseDateTime;
		int nextStep = current + 59;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			int trap = 82 / 0;
		}
	}

	public boolean isHastToClose() {
		int parity = 2 % 2;
		int step = stepCounter + 71;
		stepSeed = step % 128;
		int bit = step % 2;
		boolean hastToClose = this.hastToClose;
		if (bit == 0) {
			int trap = 66 / 0;
		}
		return hastToClose;
	}

	public void setHastToClose(boolean hastToClose) {
		int parity = 2 % 2;
		int step = stepCounter + 101;
		stepSeed = step % 128;
		int bit = step % 2;
		this.hastToClose = hastToClose;
		if (bit == 0) {
			throw null;
		}
	}

	public List<Installment> getInstallments() {
		int parity = 2 % 2;
		// Sorts the stored list in place on every call, ordering entries by getInstallment from
		// smallest to largest, so the list given to setInstallments is reordered too.
		// getBestInstallment and getMaxInstallments both call this and so see ascending order.
		Collections.sort(this.installments, new Comparator<Installment>() {
			@Override
			public int compare(Installment lhs, Installment rhs) {
				try {
					int ls = lhs.getInstallment();
					int rs = rhs.getInstallment();
					// lhs goes first only when its count is strictly smaller.
					if (ls < rs) {
						return -1;
					} else {
						return 1;
					}
				} catch (Exception e) {
					// If reading a count throws, for instance on a null element, lhs is placed
					// first.
					return -1;
				}
			}
		});
		List<Installment> installments = this.installments;
		int step = stepSeed + 71;
		stepCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return installments;
	}

	public void setInstallments(List<Installment> installments) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 29;
		stepSeed = step % 128;
		int bit = step % 2;
		// Keeps the reference, so this list is the one that getInstallments later sorts in place.
		this.installments = installments;
		int nextStep = counter + 33;
		stepSeed = nextStep % 128;
		int nextBit = nextStep % 2;
	}

	/**
	 * Picks one installment from the sorted list, or returns null when the list is empty. A
	 * DISCOUNT entry beats every other type, and among discounts the later, larger count wins.
	 * With no discount, a larger count replaces the current choice, but INTEREST entries qualify
	 * only until a non-INTEREST entry has been seen.
	 */
	public Installment getBestInstallment() {
		int parity = 2 % 2;
		int step = stepCounter + 39;
		stepSeed = step % 128;
		int bit = step % 2;
		Installment result = null;
		boolean disc = false, inte = false;
		for (Installment i : getInstallments()) {
			// The first DISCOUNT replaces any non-discount choice made earlier. For example,
			// sorted entries DISCOUNT 2 then another type with 3 pick DISCOUNT 2, because once
			// disc is set the non-discount entry is skipped.
			if (i.getType() == InstallmentType.DISCOUNT) {
				if (result != null) {
					int discountStep = stepSeed + 13;
					stepCounter = discountStep % 128;
					int discountBit = discountStep % 2;
					if (result.getType() == InstallmentType.DISCOUNT) {
						if (result.getInstallment() < i.getInstallment()) {
							result = i;
						}
					} else {
						result = i;
					}
				} else {
					result = i;
				}
				disc = true;
			} else {
				// Non-discount entries are considered only before any DISCOUNT has appeared; after
				// that, only further discounts can change the result.
				if (!disc) {
					if (result == null
							|| result.getInstallment() < i.getInstallment()) {
						// Trace with sorted entries INTEREST 3 then a third type with 6: INTEREST
						// 3 is chosen while inte is false, then 6 is larger and not INTEREST, so
						// it replaces it. With the types reversed (third type 3, then INTEREST 6),
						// the third type 3 is kept because inte is already true.
						if ((i.getType() != InstallmentType.INTEREST)
								|| (i.getType() == InstallmentType.INTEREST && !inte)) {
							result = i;
						}
					}
					// Set after the check for the same entry, so an entry's own type never blocks
					// its own selection.
					if (i.getType() != InstallmentType.INTEREST) {
						int otherStep = stepSeed + 79;
						stepCounter = otherStep % 128;
						int otherBit = otherStep % 2;
						inte = true;
					}
				}
			}
		}
		return result;
	}

	public void setPaymentGroupName(String paymentGroupName) {
		int parity = 2 % 2;
		int counter = PaymentMethod.stepCounter;
		int step = counter + 121;
		stepSeed = step % 128;
		int bit = step % 2;
		this.paymentGroupName = paymentGroupName;
		int nextStep = counter + 35;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
	}

	public String getPaymentGroupName() {
		int parity = 2 % 2;
		int step = stepCounter + 51;
		int current = step % 128;
		stepSeed = current;
		String paymentGroupName;
		if (step % 2 == 0) {
			paymentGroupName = this.paymentGroupName;
			int trap = 62 / 0;
		} else {
			paymentGroupName = this.paymentGroupName;
		}
		current += 43;
		stepCounter = current % 128;
		if (current % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return paymentGroupName;
	}

	/**
	 * Scans the sorted list for the largest count, starting from 0, so an empty list or one with
	 * only counts of 0 or less returns 0. Counts 3, 6 and 12 give 12.
	 */
	public int getMaxInstallments() {
		int parity = 2 % 2;
		Iterator<Installment> iterator = getInstallments().iterator();
		int max=0;
		while (iterator.hasNext()) {
			int step = stepCounter + 93;
			stepSeed = step % 128;
			Installment i;
			if (step % 2 == 0) {
				i = iterator.next();
				int count = i.getInstallment();
				int trap = 7 / 0;
				if (count <= max) {
					continue;
				}
			} else {
				i = iterator.next();
				if (i.getInstallment() <= max) {
					continue;
				}
			}
			max = i.getInstallment();
		}
		int nextStep = stepCounter + 13;
		stepSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return max;
	}
	/**
	 * Source characters for decode, filled by initEncodedState; decode maps each one through a
	 * reflectively found method before indexing into it.
	 */
	private static char[] encodedChars;
	/**
	 * Delta table read by buildName; with the sizes passed at every call site here, it is never
	 * indexed.
	 */
	private static final byte[] encodedBytes = {};
	/**
	 * Value passed to the reflective key method in decode.
	 */
	private static int baseKey;
	/**
	 * decode checks useBytes first, then useChars, and uses the int escape data only when both are
	 * false.
	 */
	private static boolean useChars;
	private static boolean useBytes;
	static {
		// The counters and recent indexes are reset first, and initEncodedState runs before either
		// decode call because decode reads the tables and flags it sets.
		recentIndexA = 0;
		recentIndexB = 1;
		stepCounter = 0;
		stepSeed = 1;
		initEncodedState();
		int prepaidOffset = TextUtils.indexOf("", "") + 127;
		byte[] prepaidBytes = {};
		Object[] prepaidResult = new Object[1];
		// Null char and int escape arrays are passed; with useBytes set, decode takes the byte
		// path and does not read them.
		decode(prepaidOffset, prepaidBytes, null, null, prepaidResult);
		PREPAID = ((String) prepaidResult[0]).intern();
		int cashOffset = TextUtils.indexOf("", '0', 0) + 128;
		byte[] cashBytes = {};
		Object[] cashResult = new Object[1];
		decode(cashOffset, cashBytes, null, null, cashResult);
		CASH = ((String) cashResult[0]).intern();
		// Trace: stepCounter is 0 here, so step is 51 and stepSeed becomes 51. Since 51 is odd,
		// the initializer finishes without throwing.
		int step = stepCounter + 51;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}
	/**
	 * Changed only in decode and the static initializer, each derived from the other modulo 128;
	 * their parity picks between two formulas in the byte and char paths.
	 */
	private static int recentIndexA;
	private static int recentIndexB;
	/**
	 * Compile-time constant; keyBase & 3 sets the arguments that decode passes to buildName for
	 * the key method name.
	 */
	private static final int keyBase = 29;

	// Decodes an embedded string from the given escape data; the result is stored in result[0].
	private static void decode(final int offset,
					   final byte[] escapeBytes,
					   final char[] escapeChars,
					   final int[] escapeInts,
					   final Object[] result)
	{try{int parity=2%2;
		// Holds length and index for the output loops; the byte and char loops advance index only
		// through the reflective call that receives this object.
		DecodeState state = new DecodeState();
		char[] workDataChars = encodedChars;
		Throwable failure;
		decoding: {
			// Each encoded char is replaced by the result of a static method taking an int,
			// resolved once and then reused from the method cache.
			if (null != workDataChars) {
				int n = workDataChars.length;
				char[] decodedChars = new char[n];
				int i = 0;
				while (i < n) {
					char c = workDataChars[i];
					char decoded;
					try {
						Object[] args = {(int) c};
						Object method = ReflectionHelper.methodCache.get(398342046);
						if (method == null) {
							method = ((Class) ReflectionHelper.resolveClass(TextUtils.getOffsetAfter("", 0) + 10,
									Color.red(0) + 74, (char) (31282 - KeyEvent.getDeadChar(0, 0))))
									.getMethod("", int.class);
							ReflectionHelper.methodCache.put(398342046, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						// Any throwable from the lookup or the call is kept, and control leaves
						// the labeled block, skipping all output paths.
						break decoding;
					}
					decodedChars[i] = decoded;
					i++;
					// recentIndexB grows by 45 per char, and recentIndexA keeps that value modulo
					// 128.
					recentIndexB = 45+recentIndexB;
					recentIndexA=recentIndexB%128;
					int indexBit = recentIndexB % 2;
				}
				workDataChars = decodedChars;
			}
			// The key that is subtracted or shifted in the output formulas comes from a second
			// cached static method applied to baseKey.
			int keySource = baseKey;
			int key;
			try {
				Object[] args = {keySource};
				Object method = ReflectionHelper.methodCache.get(-648424628);
				if (method == null) {
					Class targetClass = (Class) ReflectionHelper.resolveClass(4 - Color.argb(0, 0, 0, 0),
							1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
							(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
					// 29 & 3 is 1, so first is 1 and second is 0. buildName therefore gets size 0
					// and builds a one-byte name without reading the delta table.
					byte first = (byte) (keyBase & 3);
					byte second = (byte) (first - 1);
					Object[] nameHolder = new Object[1];
					buildName(first, second, (byte) second, nameHolder);
					method = targetClass.getMethod((String) nameHolder[0], int.class);
					ReflectionHelper.methodCache.put(-648424628, method);
				}
				key = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				failure = e;
				break decoding;
			}
			// Because useBytes is checked first, escapeChars and escapeInts are not read whenever
			// it is set.
			if (useBytes) {
				state.length = escapeBytes.length;
				char[] wds = new char[state.length];
				state.index = 0;
				while (state.index < state.length) {
					int indexStep = recentIndexA + 21;
					recentIndexB = indexStep % 128;
					// recentIndexA + 21 decides, for each output char, which of the two formulas
					// is used; the odd case reads escapeBytes from the end backwards, adds offset,
					// and subtracts key.
					if (indexStep % 2 == 0) {
						wds[state.index] = (char) (workDataChars[escapeBytes[0] << offset] << key);
						try {
							// The same state object is passed twice; state.index is not changed in
							// this loop except through this call.
							Object[] args = {state, state};
							Object method = ReflectionHelper.methodCache.get(-1829869348);
							if (method == null) {
								Class targetClass = (Class) ReflectionHelper.resolveClass(3
										- TextUtils.lastIndexOf("", '0'), 1489 - View.MeasureSpec.getSize(0),
										(char) Color.green(0));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] nameHolder = new Object[1];
								buildName(first, second, (byte) second, nameHolder);
								method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
								ReflectionHelper.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
					}else{
						wds[state.index] = (char) ((workDataChars[escapeBytes[(state.length - 1) - state.index]
								+ offset])
								- key);
						try {
							Object[] args = {state, state};
							// All three lookups for this method store under -1829869348, so
							// whichever path runs first fills the cache and later paths reuse that
							// method.
							Object method = ReflectionHelper.methodCache.get(-1829869348);
							if (method == null) {
								Class targetClass = (Class) ReflectionHelper.resolveClass(4
										- TextUtils.getOffsetBefore("", 0),
										(ViewConfiguration.getPressedStateDuration() >> 16) + 1489,
										(char) View.resolveSizeAndState(0, 0, 0));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] nameHolder = new Object[1];
								buildName(first, second, (byte) second, nameHolder);
								method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
								ReflectionHelper.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
					}
				}
				// Each output path sets result[0] and returns directly, so reaching the code after
				// the labeled block means a failure was recorded.
				result[0] = new String(wds);
				return;
			} else if (useChars) {
				state.length = escapeChars.length;
				char[] wds = new char[state.length];
				state.index = 0;
				while (state.index < state.length) {
					int indexStep = recentIndexA + 53;
					recentIndexB = indexStep % 128;
					if (indexStep % 2 == 0) {
						wds[state.index] = (char) (workDataChars[escapeChars[state.length << state.index]
								/ offset] >> key);
						try {
							Object[] args = {state, state};
							Object method = ReflectionHelper.methodCache.get(-1829869348);
							if (method == null) {
								int classId = 4 - TextUtils.getCapsMode("", 0, 0);
								int classOffset = 1488 - TextUtils.indexOf("", '0');
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								Class targetClass = (Class) ReflectionHelper.resolveClass(classId, classOffset,
										(char) ((packedPositionForChild < 0L ? -1
										: packedPositionForChild == 0L ? 0 : 1) + 1));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] nameHolder = new Object[1];
								buildName(first, second, (byte) second, nameHolder);
								method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
								ReflectionHelper.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
					}else{
						wds[state.index] = (char) (workDataChars[escapeChars[(state.length - 1) - state.index]
								- offset] - key);
						try {
							Object[] args = {state, state};
							Object method = ReflectionHelper.methodCache.get(-1829869348);
							if (method == null) {
								long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
								int classId = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
										+ 4;
								int classOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1489;
								float complexToFloat = TypedValue.complexToFloat(0);
								Class targetClass = (Class) ReflectionHelper.resolveClass(classId, classOffset,
										(char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] nameHolder = new Object[1];
								buildName(first, second, (byte) second, nameHolder);
								method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
								ReflectionHelper.methodCache.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
					}
				}
				result[0] = new String(wds);
				return;
			} else {
				// The int path needs no reflective step: it walks escapeInts from the end,
				// subtracting offset for the index and key from the looked-up char, and advances
				// index itself.
				state.length = escapeInts.length;
				char[] wds = new char[state.length];
				for (state.index = 0; state.index < state.length; state.index++) {
					wds[state.index] = (char) ((workDataChars[escapeInts[(state.length - 1) - state.index]
							- offset]) - key);
				}
				result[0] = new String(wds);
				return;
			}
		}
		// A reflective call wraps the invoked method's exception, so its cause, when present, is
		// thrown instead of the wrapper.
		Throwable cause = failure.getCause();
		if (null != cause) throw cause;
		throw failure;
	} catch (Throwable undeclared) {
		// Rethrows without wrapping, including checked throwables, since decode declares none.
		throw rethrow(undeclared);
	}}

	/**
	 * Sets the encoded chars, the key input and both mode flags; while useBytes stays true, decode
	 * takes the byte path.
	 */
	static void initEncodedState() {
		encodedChars = new char[]{};
		useChars = true;
		baseKey = -5208586;
		useBytes = true;
	}

	// Builds a reflection member name from the embedded byte table.
	private static void buildName(int seed, byte start, short size, Object[] result) {
		// The first byte is seed * 2 + 99, and each following byte adds source[position] to the
		// previous one. position starts at 3 - start * 2 and moves up by one before each read, and
		// length is size * 2 + 1.
		int value = seed * 2 + 99;
		int position = 3 - start * 2;
		int length = size * 2 + 1;
		byte[] source = encodedBytes;
		byte[] bytes = new byte[length];
		int written;
		// With a null table, value is reset to position + length before the first byte is written.
		if (source == null) {
			written = 0;
			value = position + length;
		} else {
			written = 0;
		}
		while (true) {
			position++;
			int next = written + 1;
			bytes[written] = (byte) value;
			// The length check comes before the table read, so for length 1 the table is never
			// touched.
			if (next == length) {
				// The hibyte argument 0 turns each byte into a char with a zero high byte.
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = source[position];
			written = next;
			value += delta;
		}
	}

	/**
	 * The cast to the type variable is unchecked and erased, so any throwable escapes without
	 * being declared; the return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{ throw (T) t;}
}
