/*
 * Supplies analytics parameter names for the Param interface by decoding every name once, in the
 * constructor, and then returning the stored string from a property getter. Two decoders build the
 * names. decryptString has CharCipherState.prepareChars build a seeded working array and then
 * transforms it char by char. decodeChars slices the shared encodedChars table and applies table
 * mapping, optional per-char chaining, rotation, reversal and a subtraction. Both decoders find
 * their per-char helpers by reflection, form the method names through buildLookupName and cache
 * each Method in ReflectionCache.methods under a fixed int key. The getters step the shared
 * sequence and backoffMetadata counters, and the decoders step stateCounter and stateIndex.
 */
package com.ixvaza.platformservices.gms.analytics

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.platformservices.analytics.Param
import java.lang.reflect.Method
import support.CharCipherState
import support.CharIndexState
import support.ReflectionCache

/**
 * Each instance decodes its own copy of every name, so each construction repeats the decoding
 * work. The Method lookups are cached after their first resolution, and intern() makes equal names
 * share one String.
 */
class GoogleParam : Param {

    companion object {
        /**
         * buildLookupName adds these bytes to a running total, one per output byte after the
         * first. Its size is passed as the s argument in one of the decodeChars lookups.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val keyMask: Int = 125
        /**
         * stateCounter and stateIndex are stepped only by the two decoders. Each write is a sum of
         * a non-negative value and an odd constant, taken modulo 128, so both stay within 0 to 127
         * and each step flips the parity of its input.
         */
        private var stateCounter: Int = 0
        private var stateIndex: Int = 1
        /**
         * sequence and backoffMetadata are stepped by the getters in the same way: an odd constant
         * is added and the sum is reduced modulo 128. The stored value therefore always lies in 0
         * to 127, and its parity is the opposite of the value it was built from.
         */
        private var sequence: Int = 0
        private var backoffMetadata: Int = 1
        /**
         * decryptString XORs this seed with a fixed mask before handing it to prepareChars. It
         * also passes the seed unchanged as the third argument of its per-char helper.
         */
        private var seedLong: Long = 5639491676202994540L
        /**
         * This is the shared source table for decodeChars. Each call maps the whole table into a
         * fresh array, then reads only the slice its ints argument selects, so the table itself is
         * not changed by decoding.
         */
        private var encodedChars: CharArray = charArrayOf()
    }

    /**
     * Each of these fields holds one decoded, interned name that is set once in init and returned
     * by the matching getter.
     */
    private val achievementId: String
    private val adType: String
    private val adPlatform: String
    private val adSource: String
    private val adUnitName: String
    private val character: String
    private val travelClass: String
    private val contentType: String
    private val currency: String
    private val coupon: String
    private val startDate: String
    private val endDate: String
    private val extendSession: String
    private val flightNumber: String
    private val groupId: String
    private val itemCategory: String
    private val itemId: String
    private val itemLocationId: String
    private val itemName: String
    private val location: String
    private val level: String
    private val levelName: String
    private val signUpMethod: String
    private val method: String
    private val numberOfNights: String
    private val numberOfPassengers: String
    private val numberOfRooms: String
    private val destination: String
    private val origin: String
    private val price: String
    private val quantity: String
    private val score: String
    private val shipping: String
    private val transactionId: String
    private val searchTerm: String
    private val success: String
    private val tax: String
    private val value: String
    private val virtualCurrencyName: String
    private val campaign: String
    private val source: String
    private val medium: String
    private val term: String
    private val content: String
    private val aclId: String
    private val cp1: String
    private val itemBrand: String
    private val itemVariant: String
    private val itemList: String
    private val checkoutStep: String
    private val checkoutOption: String
    private val creativeName: String
    private val creativeSlot: String
    private val affiliation: String
    private val index: String
    private val discount: String
    private val itemCategory2: String
    private val itemCategory3: String
    private val itemCategory4: String
    private val itemCategory5: String
    private val itemListId: String
    private val itemListName: String
    private val items: String
    private val locationId: String
    private val paymentType: String
    private val promotionId: String
    private val promotionName: String
    private val screenClass: String
    private val screenName: String
    private val shippingTier: String

    // Every parameter name is decoded once when the instance is built.
    init {
        // getMinimumFlingVelocity() shr 16 is 0 for any velocity below 65536, which makes i equal
        // to 1. i is the number decryptString hands to prepareChars along with the masked seed.
        val i = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
        // Every decryptString call in init passes an empty cs, so the working array comes from
        // whatever prepareChars builds from the seed and i.
        val cs = charArrayOf()
        // Each decoder writes its result into slot 0 of a one-element array. The String cast that
        // follows relies on the decoder having filled that slot.
        val os = arrayOfNulls<Any>(1)
        decryptString(i, cs, os)
        // intern() returns the canonical String for this content, so the same name built by
        // another instance ends up as the same object.
        achievementId = (os[0] as String).intern()
        // bs carries one flag per char of the slice that decodeChars copies. A 1 selects one
        // reflective helper and any other value the other, so bs must be at least as long as the
        // slice length ints[1].
        val bs = byteArrayOf(0, 1, 0, 1, 1, 1, 1, 1, 1)
        val ints = intArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        // Passing false skips the reversal step in decodeChars; the rotation and subtraction steps
        // still depend on ints.
        decodeChars(bs, ints, false, os1)
        adType = (os1[0] as String).intern()
        val bs1 = byteArrayOf(0, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1)
        val ints1 = intArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(bs1, ints1, false, os2)
        adPlatform = (os2[0] as String).intern()
        val bs2 = byteArrayOf()
        val ints2 = intArrayOf()
        val os3 = arrayOfNulls<Any>(1)
        decodeChars(bs2, ints2, false, os3)
        adSource = (os3[0] as String).intern()
        val ints3 = intArrayOf()
        val os4 = arrayOfNulls<Any>(1)
        // With null for bs the per-char chaining pass is skipped. Only the table mapping, slice,
        // rotation, reversal (true here) and subtraction apply.
        decodeChars(null, ints3, true, os4)
        adUnitName = (os4[0] as String).intern()
        val bs3 = byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 1)
        val ints4 = intArrayOf()
        val os5 = arrayOfNulls<Any>(1)
        decodeChars(bs3, ints4, false, os5)
        character = (os5[0] as String).intern()
        val bs4 = byteArrayOf()
        val ints5 = intArrayOf()
        val os6 = arrayOfNulls<Any>(1)
        decodeChars(bs4, ints5, true, os6)
        travelClass = (os6[0] as String).intern()
        // The three-way test maps any non-negative thread time to 1. Only values of -1 or below
        // would give 0 or -1.
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val i1 = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
        val cs1 = charArrayOf()
        val os7 = arrayOfNulls<Any>(1)
        decryptString(i1, cs1, os7)
        contentType = (os7[0] as String).intern()
        // uptimeMillis() counts up from boot, so once the system is running this sign test gives
        // 1.
        val uptimeMillis = SystemClock.uptimeMillis()
        val i2 = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
        val cs2 = charArrayOf()
        val os8 = arrayOfNulls<Any>(1)
        decryptString(i2, cs2, os8)
        currency = (os8[0] as String).intern()
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so negating it gives
        // 1.
        val i3 = -TextUtils.indexOf("", '0', 0)
        val cs3 = charArrayOf()
        val os9 = arrayOfNulls<Any>(1)
        decryptString(i3, cs3, os9)
        coupon = (os9[0] as String).intern()
        val ints6 = intArrayOf()
        val os10 = arrayOfNulls<Any>(1)
        decodeChars(null, ints6, true, os10)
        startDate = (os10[0] as String).intern()
        // lastIndexOf on an empty string also returns -1, so i4 is 1.
        val i4 = -TextUtils.lastIndexOf("", '0')
        val cs4 = charArrayOf()
        val os11 = arrayOfNulls<Any>(1)
        decryptString(i4, cs4, os11)
        endDate = (os11[0] as String).intern()
        val ints7 = intArrayOf()
        val os12 = arrayOfNulls<Any>(1)
        decodeChars(null, ints7, true, os12)
        extendSession = (os12[0] as String).intern()
        val bs5 = byteArrayOf()
        val ints8 = intArrayOf()
        val os13 = arrayOfNulls<Any>(1)
        decodeChars(bs5, ints8, false, os13)
        flightNumber = (os13[0] as String).intern()
        // As with the minimum fling velocity, a shift that yields 0 makes i5 equal to 1.
        val i5 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
        val cs5 = charArrayOf()
        val os14 = arrayOfNulls<Any>(1)
        decryptString(i5, cs5, os14)
        groupId = (os14[0] as String).intern()
        // PointF.length(0, 0) is 0.0, so the sign term is 0 and i6 is 1 - 0 = 1.
        val length = PointF.length(0.0f, 0.0f)
        val i6 = 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val cs6 = charArrayOf()
        val os15 = arrayOfNulls<Any>(1)
        decryptString(i6, cs6, os15)
        itemCategory = (os15[0] as String).intern()
        // The trimmed length of an empty string is 0, so i7 is 1.
        val i7 = 1 - TextUtils.getTrimmedLength("")
        val cs7 = charArrayOf()
        val os16 = arrayOfNulls<Any>(1)
        decryptString(i7, cs7, os16)
        itemId = (os16[0] as String).intern()
        // AudioTrack.getMinVolume() returns 0.0, which gives a sign of 0 and makes i8 equal to 1.
        val minVolume = AudioTrack.getMinVolume()
        val i8 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
        val cs8 = charArrayOf()
        val os17 = arrayOfNulls<Any>(1)
        decryptString(i8, cs8, os17)
        itemLocationId = (os17[0] as String).intern()
        val bs6 = byteArrayOf()
        val ints9 = intArrayOf()
        val os18 = arrayOfNulls<Any>(1)
        decodeChars(bs6, ints9, false, os18)
        itemName = (os18[0] as String).intern()
        // The timeout's sign is mapped to -1, 0 or 1; a positive timeout yields 1.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val i9 = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
        val cs9 = charArrayOf()
        val os19 = arrayOfNulls<Any>(1)
        decryptString(i9, cs9, os19)
        location = (os19[0] as String).intern()
        // There are five flags here, so the slice must be at most five chars, and this call also
        // reverses the result.
        val bs7 = byteArrayOf(1, 1, 1, 1, 1)
        val ints10 = intArrayOf()
        val os20 = arrayOfNulls<Any>(1)
        decodeChars(bs7, ints10, true, os20)
        level = (os20[0] as String).intern()
        val bs8 = byteArrayOf(0, 1, 1, 1, 1, 1, 0, 0, 1, 1)
        val ints11 = intArrayOf()
        val os21 = arrayOfNulls<Any>(1)
        decodeChars(bs8, ints11, true, os21)
        levelName = (os21[0] as String).intern()
        // resolveOpacity returns its argument when both arguments are equal, so with 0 and 0 it
        // returns 0 and i10 is 1.
        val i10 = Drawable.resolveOpacity(0, 0) + 1
        val cs10 = charArrayOf()
        val os22 = arrayOfNulls<Any>(1)
        decryptString(i10, cs10, os22)
        signUpMethod = (os22[0] as String).intern()
        val bs9 = byteArrayOf(0, 0, 1, 0, 1, 1)
        val ints12 = intArrayOf()
        val os23 = arrayOfNulls<Any>(1)
        decodeChars(bs9, ints12, false, os23)
        method = (os23[0] as String).intern()
        val bs10 = byteArrayOf()
        val ints13 = intArrayOf()
        val os24 = arrayOfNulls<Any>(1)
        decodeChars(bs10, ints13, true, os24)
        numberOfNights = (os24[0] as String).intern()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i11 = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
        val cs11 = charArrayOf()
        val os25 = arrayOfNulls<Any>(1)
        decryptString(i11, cs11, os25)
        numberOfPassengers = (os25[0] as String).intern()
        // This is the longest flag array in init, with 15 entries, which caps this slice at 15
        // chars.
        val bs11 = byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1)
        val ints14 = intArrayOf()
        val os26 = arrayOfNulls<Any>(1)
        decodeChars(bs11, ints14, false, os26)
        numberOfRooms = (os26[0] as String).intern()
        // With data 0 the mantissa is 0, so complexToFraction returns 0.0 and i12 is 1.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val i12 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1
        val cs12 = charArrayOf()
        val os27 = arrayOfNulls<Any>(1)
        decryptString(i12, cs12, os27)
        destination = (os27[0] as String).intern()
        val bs12 = byteArrayOf(1, 1, 1, 0, 0, 1)
        val ints15 = intArrayOf()
        val os28 = arrayOfNulls<Any>(1)
        decodeChars(bs12, ints15, false, os28)
        origin = (os28[0] as String).intern()
        val bs13 = byteArrayOf()
        val ints16 = intArrayOf()
        val os29 = arrayOfNulls<Any>(1)
        decodeChars(bs13, ints16, true, os29)
        price = (os29[0] as String).intern()
        // This is written as 1 minus the shift instead of the shift plus 1; both forms give 1 when
        // the shift is 0.
        val i13 = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val cs13 = charArrayOf()
        val os30 = arrayOfNulls<Any>(1)
        decryptString(i13, cs13, os30)
        quantity = (os30[0] as String).intern()
        // A positive scroll friction maps to 1 through the sign test.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val i14 = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val cs14 = charArrayOf()
        val os31 = arrayOfNulls<Any>(1)
        decryptString(i14, cs14, os31)
        score = (os31[0] as String).intern()
        val bs14 = byteArrayOf(1, 1, 1, 1, 0, 1, 1, 1)
        val ints17 = intArrayOf()
        val os32 = arrayOfNulls<Any>(1)
        decodeChars(bs14, ints17, false, os32)
        shipping = (os32[0] as String).intern()
        val bs15 = byteArrayOf()
        val ints18 = intArrayOf()
        val os33 = arrayOfNulls<Any>(1)
        decodeChars(bs15, ints18, true, os33)
        transactionId = (os33[0] as String).intern()
        // getScrollBarSize() shr 8 is 0 for any size below 256, giving 1.
        val i15 = (ViewConfiguration.getScrollBarSize() shr 8) + 1
        val cs15 = charArrayOf()
        val os34 = arrayOfNulls<Any>(1)
        decryptString(i15, cs15, os34)
        searchTerm = (os34[0] as String).intern()
        val bs16 = byteArrayOf(1, 0, 0, 0, 0, 0, 0)
        val ints19 = intArrayOf()
        val os35 = arrayOfNulls<Any>(1)
        decodeChars(bs16, ints19, true, os35)
        success = (os35[0] as String).intern()
        // An empty needle is found at index 0 of an empty string, so i16 is 0 + 1 = 1.
        val i16 = TextUtils.indexOf("", "") + 1
        val cs16 = charArrayOf()
        val os36 = arrayOfNulls<Any>(1)
        decryptString(i16, cs16, os36)
        tax = (os36[0] as String).intern()
        val i17 = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val cs17 = charArrayOf()
        val os37 = arrayOfNulls<Any>(1)
        decryptString(i17, cs17, os37)
        value = (os37[0] as String).intern()
        val bs17 = byteArrayOf()
        val ints20 = intArrayOf()
        val os38 = arrayOfNulls<Any>(1)
        decodeChars(bs17, ints20, false, os38)
        virtualCurrencyName = (os38[0] as String).intern()
        // With no gravity bits set, getAbsoluteGravity returns 0, so i18 is 1.
        val i18 = Gravity.getAbsoluteGravity(0, 0) + 1
        val cs18 = charArrayOf()
        val os39 = arrayOfNulls<Any>(1)
        decryptString(i18, cs18, os39)
        campaign = (os39[0] as String).intern()
        val bs18 = byteArrayOf(1, 0, 0, 0, 1, 1)
        val ints21 = intArrayOf()
        val os40 = arrayOfNulls<Any>(1)
        decodeChars(bs18, ints21, true, os40)
        source = (os40[0] as String).intern()
        val bs19 = byteArrayOf()
        val ints22 = intArrayOf()
        val os41 = arrayOfNulls<Any>(1)
        decodeChars(bs19, ints22, true, os41)
        medium = (os41[0] as String).intern()
        val bs20 = byteArrayOf(1, 1, 1, 1)
        val ints23 = intArrayOf()
        val os42 = arrayOfNulls<Any>(1)
        decodeChars(bs20, ints23, true, os42)
        term = (os42[0] as String).intern()
        val bs21 = byteArrayOf()
        val ints24 = intArrayOf()
        val os43 = arrayOfNulls<Any>(1)
        decodeChars(bs21, ints24, false, os43)
        content = (os43[0] as String).intern()
        val bs22 = byteArrayOf()
        val ints25 = intArrayOf()
        val os44 = arrayOfNulls<Any>(1)
        decodeChars(bs22, ints25, false, os44)
        aclId = (os44[0] as String).intern()
        val i19 = Gravity.getAbsoluteGravity(0, 0) + 1
        val cs19 = charArrayOf()
        val os45 = arrayOfNulls<Any>(1)
        decryptString(i19, cs19, os45)
        cp1 = (os45[0] as String).intern()
        val i20 = -android.os.Process.getGidForName("")
        val cs20 = charArrayOf()
        val os46 = arrayOfNulls<Any>(1)
        decryptString(i20, cs20, os46)
        itemBrand = (os46[0] as String).intern()
        // combineMeasuredStates(0, 0) ORs two zero states and returns 0, giving 1.
        val i21 = 1 - View.combineMeasuredStates(0, 0)
        val cs21 = charArrayOf()
        val os47 = arrayOfNulls<Any>(1)
        decryptString(i21, cs21, os47)
        itemVariant = (os47[0] as String).intern()
        val i22 = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val cs22 = charArrayOf()
        val os48 = arrayOfNulls<Any>(1)
        decryptString(i22, cs22, os48)
        itemList = (os48[0] as String).intern()
        // myTid() shr 22 is 0 for any thread id below 4194304, so i23 is 1.
        val i23 = 1 - (android.os.Process.myTid() shr 22)
        val cs23 = charArrayOf()
        val os49 = arrayOfNulls<Any>(1)
        decryptString(i23, cs23, os49)
        checkoutStep = (os49[0] as String).intern()
        val bs23 = byteArrayOf()
        val ints26 = intArrayOf()
        val os50 = arrayOfNulls<Any>(1)
        decodeChars(bs23, ints26, false, os50)
        checkoutOption = (os50[0] as String).intern()
        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        val i24 = if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1
        val cs24 = charArrayOf()
        val os51 = arrayOfNulls<Any>(1)
        decryptString(i24, cs24, os51)
        creativeName = (os51[0] as String).intern()
        // MeasureSpec.getSize(0) masks off the mode bits of 0 and returns 0, giving 1.
        val i25 = 1 - View.MeasureSpec.getSize(0)
        val cs25 = charArrayOf()
        val os52 = arrayOfNulls<Any>(1)
        decryptString(i25, cs25, os52)
        creativeSlot = (os52[0] as String).intern()
        val bs24 = byteArrayOf(0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 1)
        val ints27 = intArrayOf()
        val os53 = arrayOfNulls<Any>(1)
        decodeChars(bs24, ints27, true, os53)
        affiliation = (os53[0] as String).intern()
        // Zero quarter-seconds convert to 0.0 degrees, so the sign is 0 and i26 is 1.
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val i26 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1
        val cs26 = charArrayOf()
        val os54 = arrayOfNulls<Any>(1)
        decryptString(i26, cs26, os54)
        index = (os54[0] as String).intern()
        val i27 = TextUtils.getCapsMode("", 0, 0) + 1
        val cs27 = charArrayOf()
        val os55 = arrayOfNulls<Any>(1)
        decryptString(i27, cs27, os55)
        discount = (os55[0] as String).intern()
        // There are 14 flags here; the slice this call selects may not be longer than that.
        val bs25 = byteArrayOf(1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1)
        val ints28 = intArrayOf()
        val os56 = arrayOfNulls<Any>(1)
        decodeChars(bs25, ints28, false, os56)
        itemCategory2 = (os56[0] as String).intern()
        // resolveSize(0, 0) with an unspecified spec returns the requested size 0, so i28 is 1.
        val i28 = 1 - View.resolveSize(0, 0)
        val cs28 = charArrayOf()
        val os57 = arrayOfNulls<Any>(1)
        decryptString(i28, cs28, os57)
        itemCategory3 = (os57[0] as String).intern()
        val i29 = 1 - TextUtils.getTrimmedLength("")
        val cs29 = charArrayOf()
        val os58 = arrayOfNulls<Any>(1)
        decryptString(i29, cs29, os58)
        itemCategory4 = (os58[0] as String).intern()
        val i30 = Gravity.getAbsoluteGravity(0, 0) + 1
        val cs30 = charArrayOf()
        val os59 = arrayOfNulls<Any>(1)
        decryptString(i30, cs30, os59)
        itemCategory5 = (os59[0] as String).intern()
        val i31 = 1 - TextUtils.indexOf("", "", 0, 0)
        val cs31 = charArrayOf()
        val os60 = arrayOfNulls<Any>(1)
        decryptString(i31, cs31, os60)
        itemListId = (os60[0] as String).intern()
        val i32 = -TextUtils.indexOf("", '0')
        val cs32 = charArrayOf()
        val os61 = arrayOfNulls<Any>(1)
        decryptString(i32, cs32, os61)
        itemListName = (os61[0] as String).intern()
        // resolveSizeAndState(0, 0, 0) returns 0 with no state bits set, so i33 is 1.
        val i33 = View.resolveSizeAndState(0, 0, 0) + 1
        val cs33 = charArrayOf()
        val os62 = arrayOfNulls<Any>(1)
        decryptString(i33, cs33, os62)
        items = (os62[0] as String).intern()
        val bs26 = byteArrayOf()
        val ints29 = intArrayOf()
        val os63 = arrayOfNulls<Any>(1)
        decodeChars(bs26, ints29, true, os63)
        locationId = (os63[0] as String).intern()
        val bs27 = byteArrayOf(1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1)
        val ints30 = intArrayOf()
        val os64 = arrayOfNulls<Any>(1)
        decodeChars(bs27, ints30, true, os64)
        paymentType = (os64[0] as String).intern()
        // elapsedRealtime() is positive once the system has been up for any time, so the sign test
        // gives 1.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val i34 = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
        val cs34 = charArrayOf()
        val os65 = arrayOfNulls<Any>(1)
        decryptString(i34, cs34, os65)
        promotionId = (os65[0] as String).intern()
        val i35 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
        val cs35 = charArrayOf()
        val os66 = arrayOfNulls<Any>(1)
        decryptString(i35, cs35, os66)
        promotionName = (os66[0] as String).intern()
        val ints31 = intArrayOf()
        val os67 = arrayOfNulls<Any>(1)
        decodeChars(null, ints31, true, os67)
        screenClass = (os67[0] as String).intern()
        val i36 = View.combineMeasuredStates(0, 0) + 1
        val cs36 = charArrayOf()
        val os68 = arrayOfNulls<Any>(1)
        decryptString(i36, cs36, os68)
        screenName = (os68[0] as String).intern()
        // A long-press timeout below 65536 ms shifts to 0, so i37 is 1.
        val i37 = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
        val cs37 = charArrayOf()
        val os69 = arrayOfNulls<Any>(1)
        decryptString(i37, cs37, os69)
        shippingTier = (os69[0] as String).intern()
    }

    /**
     * The counter steps do not change the returned string, which is the field set in init.
     * Starting from sequence 0, backoffMetadata becomes 83, and then sequence becomes (83 + 99) %
     * 128 = 54.
     */
    override val ACHIEVEMENT_ID: String get() {
        val i = 2 % 2
        val i1 = sequence + 83
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val achievementId: String = this.achievementId
        val i4 = i2 + 99
        sequence = i4 % 128
        val i5 = i4 % 2
        return achievementId
    }

    /**
     * Both writes go to sequence and both read backoffMetadata, so only the second one survives.
     * With backoffMetadata at 40, sequence ends at (40 + 93) % 128 = 5.
     */
    override val AD_FORMAT: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 81
        sequence = i1 % 128
        val i2 = i1 % 2
        val adType: String = this.adType
        val i3 = backoffMetadata + 93
        sequence = i3 % 128
        val i4 = i3 % 2
        return adType
    }

    /**
     * Starting from backoffMetadata 21, the first sum is 48 and sequence ends at (21 + 119) % 128
     * = 12.
     */
    override val AD_PLATFORM: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 27
        sequence = i1 % 128
        val s: String
        if (i1 % 2 != 0) {
            s = adPlatform
            val i2 = 41 / 0
        } else {
            s = adPlatform
        }
        val i2 = backoffMetadata + 119
        sequence = i2 % 128
        val i3 = i2 % 2
        return s
    }

    /**
     * The second step adds to the value just stored in backoffMetadata. From sequence 0,
     * backoffMetadata becomes 79 and then sequence becomes 98.
     */
    override val AD_SOURCE: String get() {
        val i = 2 % 2
        val i1 = sequence + 79
        var i2 = i1 % 128
        backoffMetadata = i2
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val adSource: String = this.adSource
        i2 += 19
        sequence = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return adSource
    }

    /**
     * Only backoffMetadata is written here: sequence 0 gives 117.
     */
    override val AD_UNIT_NAME: String get() {
        val i = 2 % 2
        val i1 = sequence + 117
        backoffMetadata = i1 % 128
        val i2 = i1 % 2
        val adUnitName: String = this.adUnitName
        if (i2 == 0) {
            val i3 = 29 / 0
        }
        return adUnitName
    }

    override val CHARACTER: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 51
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val s: String = character
        val i2 = backoffMetadata + 9
        sequence = i2 % 128
        val i3 = i2 % 2
        return s
    }

    /**
     * Because sequence is read back right after it is written, the two steps chain. With
     * backoffMetadata at 10, sequence becomes 13 and then backoffMetadata becomes (13 + 123) % 128
     * = 8.
     */
    override val TRAVEL_CLASS: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 3
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val s: String = travelClass
        val i4 = i2 + 123
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return s
    }

    override val CONTENT_TYPE: String get() {
        val i = 2 % 2
        val i1 = sequence + 43
        backoffMetadata = i1 % 128
        val contentType: String
        if (i1 % 2 == 0) {
            contentType = this.contentType
            val i2 = 17 / 0
        } else {
            contentType = this.contentType
        }
        val i2 = backoffMetadata + 73
        sequence = i2 % 128
        val i3 = i2 % 2
        return contentType
    }

    /**
     * From sequence 5, backoffMetadata becomes 130 % 128 = 2, and then sequence becomes 2 + 13 =
     * 15.
     */
    override val CURRENCY: String get() {
        val i = 2 % 2
        val i1 = sequence + 125
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val s: String = currency
        val i4 = i2 + 13
        sequence = i4 % 128
        val i5 = i4 % 2
        return s
    }

    /**
     * From backoffMetadata 0, sequence becomes 53, and then backoffMetadata becomes (53 + 119) %
     * 128 = 44.
     */
    override val COUPON: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 53
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val coupon: String = this.coupon
        val i4 = i2 + 119
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return coupon
    }

    override val START_DATE: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 47
        sequence = i1 % 128
        val i2 = i1 % 2
        val startDate: String = this.startDate
        val i3 = backoffMetadata + 51
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return startDate
    }

    override val END_DATE: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 27
        sequence = i1 % 128
        val i2 = i1 % 2
        val endDate: String = this.endDate
        val i3 = backoffMetadata + 93
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return endDate
    }

    override val EXTEND_SESSION: String get() {
        val i = 2 % 2
        var i1 = sequence
        val i2 = i1 + 121
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        val extendSession: String = this.extendSession
        i1 += 49
        backoffMetadata = i1 % 128
        val i3 = i1 % 2
        return extendSession
    }

    /**
     * The second write overwrites the first. From backoffMetadata 100, sequence ends at (100 +
     * 115) % 128 = 87 rather than at 151 % 128 = 23.
     */
    override val FLIGHT_NUMBER: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 51
        sequence = i1 % 128
        val i2 = i1 % 2
        val flightNumber: String = this.flightNumber
        val i3 = backoffMetadata + 115
        sequence = i3 % 128
        val i4 = i3 % 2
        return flightNumber
    }

    override val GROUP_ID: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 43
        sequence = i1 % 128
        val i2 = i1 % 2
        val s: String = groupId
        if (i2 != 0) {
            val i3 = 79 / 0
        }
        return s
    }

    override val ITEM_CATEGORY: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 39
        sequence = i1 % 128
        val i2 = i1 % 2
        val itemCategory: String = this.itemCategory
        val i3 = backoffMetadata + 63
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return itemCategory
    }

    /**
     * Only backoffMetadata changes: sequence 4 gives 37.
     */
    override val ITEM_ID: String get() {
        val i = 2 % 2
        val i1 = sequence + 33
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return itemId
    }

    override val ITEM_LOCATION_ID: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 123
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return itemLocationId
    }

    override val ITEM_NAME: String get() {
        val i = 2 % 2
        val i1 = sequence + 85
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val itemName: String = this.itemName
        val i2 = backoffMetadata + 53
        sequence = i2 % 128
        val i3 = i2 % 2
        return itemName
    }

    /**
     * Both writes use the starting sequence, so backoffMetadata ends at (sequence + 19) % 128; for
     * example, 0 gives 19.
     */
    override val LOCATION: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 69
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val location: String = this.location
        val i4 = i1 + 19
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return location
    }

    override val LEVEL: String get() {
        val i = 2 % 2
        val i1 = sequence + 37
        backoffMetadata = i1 % 128
        val s: String
        if (i1 % 2 == 0) {
            s = level
            val i2 = 16 / 0
        } else {
            s = level
        }
        val i2 = backoffMetadata
        val i3 = i2 + 35
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 89 / 0
        }
        return s
    }

    override val LEVEL_NAME: String get() {
        val i = 2 % 2
        var i1 = sequence
        val i2 = i1 + 51
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        val levelName: String = this.levelName
        i1 += 39
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return levelName
    }

    override val SIGN_UP_METHOD: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 11
        sequence = i1 % 128
        val s: String
        if (i1 % 2 != 0) {
            s = signUpMethod
            val i2 = 77 / 0
        } else {
            s = signUpMethod
        }
        val i2 = backoffMetadata + 125
        sequence = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    /**
     * From backoffMetadata 30, sequence becomes 137 % 128 = 9, and then backoffMetadata becomes 9
     * + 27 = 36.
     */
    override val METHOD: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 107
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val method: String = this.method
        val i4 = i2 + 27
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return method
    }

    override val NUMBER_OF_NIGHTS: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 21
        sequence = i1 % 128
        val numberOfNights: String
        if (i1 % 2 != 0) {
            numberOfNights = this.numberOfNights
            val i2 = 80 / 0
        } else {
            numberOfNights = this.numberOfNights
        }
        val i2 = sequence + 69
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 95 / 0
        }
        return numberOfNights
    }

    override val NUMBER_OF_PASSENGERS: String get() {
        val i = 2 % 2
        val i1 = sequence + 43
        backoffMetadata = i1 % 128
        val i2 = i1 % 2
        val s: String = numberOfPassengers
        if (i2 == 0) {
            val i3 = 68 / 0
        }
        return s
    }

    /**
     * Only backoffMetadata is written: sequence 98 gives 127, the top of the range.
     */
    override val NUMBER_OF_ROOMS: String get() {
        val i = 2 % 2
        val i1 = sequence + 29
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return numberOfRooms
    }

    override val DESTINATION: String get() {
        val i = 2 % 2
        val i1 = sequence + 21
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val s: String = destination
        val i4 = i2 + 55
        sequence = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    override val ORIGIN: String get() {
        val i = 2 % 2
        val i1 = sequence + 65
        backoffMetadata = i1 % 128
        val i2 = i1 % 2
        val s: String = origin
        if (i2 == 0) {
            val i3 = 20 / 0
        }
        return s
    }

    /**
     * Both writes derive from the same starting sequence, so backoffMetadata ends at (sequence +
     * 89) % 128. For example, 50 gives 139 % 128 = 11.
     */
    override val PRICE: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 21
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val price: String = this.price
        val i4 = i1 + 89
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return price
    }

    override val QUANTITY: String get() {
        val i = 2 % 2
        val i1 = sequence + 75
        backoffMetadata = i1 % 128
        val i2 = i1 % 2
        val s: String = quantity
        if (i2 == 0) {
            val i3 = 67 / 0
        }
        return s
    }

    /**
     * backoffMetadata ends at (sequence + 123) % 128, so sequence 10 gives 5.
     */
    override val SCORE: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 7
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val s: String = score
        val i4 = i1 + 123
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return s
    }

    override val SHIPPING: String get() {
        val i = 2 % 2
        val i1 = sequence + 107
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return shipping
    }

    /**
     * The final backoffMetadata is (sequence + 25) % 128, so sequence 110 gives 7.
     */
    override val TRANSACTION_ID: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 123
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val transactionId: String = this.transactionId
        val i4 = i1 + 25
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return transactionId
    }

    override val SEARCH_TERM: String get() {
        val i = 2 % 2
        val i1 = sequence + 57
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val s: String = searchTerm
        val i4 = i2 + 53
        sequence = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    override val SUCCESS: String get() {
        val i = 2 % 2
        val i1 = sequence + 91
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return success
    }

    /**
     * The first sum is replaced by the second: sequence 40 leaves backoffMetadata at 141 % 128 =
     * 13.
     */
    override val TAX: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 87
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val tax: String = this.tax
        val i4 = i1 + 101
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return tax
    }

    override val VALUE: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 119
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * From sequence 64, backoffMetadata becomes 131 % 128 = 3, and then sequence becomes 3 + 75 =
     * 78.
     */
    override val VIRTUAL_CURRENCY_NAME: String get() {
        val i = 2 % 2
        val i1 = sequence + 67
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val s: String = virtualCurrencyName
        val i2 = backoffMetadata + 75
        sequence = i2 % 128
        val i3 = i2 % 2
        return s
    }

    /**
     * Only the second write to sequence survives: backoffMetadata 70 leaves sequence at (70 + 59)
     * % 128 = 1.
     */
    override val CAMPAIGN: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 63
        sequence = i1 % 128
        val i2 = i1 % 2
        val campaign: String = this.campaign
        val i3 = backoffMetadata + 59
        sequence = i3 % 128
        val i4 = i3 % 2
        return campaign
    }

    /**
     * With backoffMetadata at 90, sequence ends at (90 + 43) % 128 = 5.
     */
    override val SOURCE: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 95
        sequence = i1 % 128
        val i2 = i1 % 2
        val s: String = source
        val i3 = backoffMetadata + 43
        sequence = i3 % 128
        val i4 = i3 % 2
        return s
    }

    override val MEDIUM: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 77
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val s: String = medium
        val i4 = i1 + 9
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    override val TERM: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 121
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return term
    }

    override val CONTENT: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 33
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val content: String = this.content
        val i4 = i2 + 115
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return content
    }

    override val ACLID: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 37
        sequence = i1 % 128
        val i2 = i1 % 2
        val s: String = aclId
        if (i2 != 0) {
            val i3 = 64 / 0
        }
        return s
    }

    override val CP1: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 15
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return cp1
    }

    override val ITEM_BRAND: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 67
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return itemBrand
    }

    override val ITEM_VARIANT: String get() {
        val i = 2 % 2
        val i1 = sequence + 73
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val itemVariant: String = this.itemVariant
        val i4 = i2 + 67
        sequence = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 42 / 0
        }
        return itemVariant
    }

    override val ITEM_LIST: String get() {
        val i = 2 % 2
        val i1 = sequence + 115
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return itemList
    }

    /**
     * From sequence 20, backoffMetadata becomes 33, and then sequence becomes 33 + 41 = 74.
     */
    override val CHECKOUT_STEP: String get() {
        val i = 2 % 2
        val i1 = sequence + 13
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val checkoutStep: String = this.checkoutStep
        val i2 = backoffMetadata
        val i3 = i2 + 41
        sequence = i3 % 128
        val i4 = i3 % 2
        return checkoutStep
    }

    /**
     * From sequence 120, backoffMetadata becomes 131 % 128 = 3, and then sequence becomes 3 + 43 =
     * 46.
     */
    override val CHECKOUT_OPTION: String get() {
        val i = 2 % 2
        val i1 = sequence + 11
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val s: String = checkoutOption
        val i4 = i2 + 43
        sequence = i4 % 128
        val i5 = i4 % 2
        return s
    }

    /**
     * From backoffMetadata 80, sequence becomes 131 % 128 = 3, and then backoffMetadata becomes 3
     * + 65 = 68.
     */
    override val CREATIVE_NAME: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 51
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val creativeName: String = this.creativeName
        val i4 = i2 + 65
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return creativeName
    }

    override val CREATIVE_SLOT: String get() {
        val i = 2 % 2
        val i1 = sequence + 61
        backoffMetadata = i1 % 128
        val i2 = backoffMetadata
        val i3 = i1 % 2
        val s: String = creativeSlot
        val i4 = i2 + 115
        sequence = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    override val AFFILIATION: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 113
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val affiliation: String = this.affiliation
        val i4 = i2 + 15
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return affiliation
    }

    /**
     * From backoffMetadata 1, sequence becomes 10, and then backoffMetadata becomes 10 + 93 = 103.
     */
    override val INDEX: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 9
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val s: String = index
        val i2 = sequence
        val i3 = i2 + 93
        backoffMetadata = i3 % 128
        val i4 = i3 % 2
        return s
    }

    override val DISCOUNT: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 19
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        val discount: String = this.discount
        val i3 = i1 + 83
        backoffMetadata = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 62 / 0
        }
        return discount
    }

    /**
     * Only backoffMetadata changes: sequence 2 gives 45.
     */
    override val ITEM_CATEGORY2: String get() {
        val i = 2 % 2
        val i1 = sequence + 43
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return itemCategory2
    }

    override val ITEM_CATEGORY3: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 39
        sequence = i1 % 128
        val i2 = i1 % 2
        val itemCategory3: String = this.itemCategory3
        val i3 = backoffMetadata + 45
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 84 / 0
        }
        return itemCategory3
    }

    /**
     * Both sums start from the same sequence; from 0, backoffMetadata ends at 33.
     */
    override val ITEM_CATEGORY4: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 45
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val itemCategory4: String = this.itemCategory4
        val i4 = i1 + 33
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 50 / 0
        }
        return itemCategory4
    }

    override val ITEM_CATEGORY5: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 117
        sequence = i1 % 128
        val i2 = i1 % 2
        val itemCategory5: String = this.itemCategory5
        val i3 = backoffMetadata + 111
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 81 / 0
        }
        return itemCategory5
    }

    override val ITEM_LIST_ID: String get() {
        val i = 2 % 2
        val i1 = sequence + 125
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return itemListId
    }

    /**
     * From backoffMetadata 3, sequence becomes 36, and then backoffMetadata becomes 36 + 81 = 117.
     */
    override val ITEM_LIST_NAME: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 33
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val itemListName: String = this.itemListName
        val i2 = sequence
        val i3 = i2 + 81
        backoffMetadata = i3 % 128
        val i4 = i3 % 2
        return itemListName
    }

    /**
     * From backoffMetadata 1, sequence becomes 122, and then backoffMetadata becomes 185 % 128 =
     * 57.
     */
    override val ITEMS: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 121
        sequence = i1 % 128
        val i2 = sequence
        val i3 = i1 % 2
        val s: String = items
        val i4 = i2 + 63
        backoffMetadata = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 5 / 0
        }
        return s
    }

    override val LOCATION_ID: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 103
        sequence = i1 % 128
        val i2 = i1 % 2
        val locationId: String = this.locationId
        val i3 = backoffMetadata + 87
        sequence = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return locationId
    }

    /**
     * Both writes start from the same sequence value, so from 0 backoffMetadata is first 115 and
     * finally 85.
     */
    override val PAYMENT_TYPE: String get() {
        val i = 2 % 2
        var i1 = sequence
        val i2 = i1 + 115
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        val s: String = paymentType
        i1 += 85
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    override val PROMOTION_ID: String get() {
        val i = 2 % 2
        val i1 = sequence + 71
        backoffMetadata = i1 % 128
        val s: String
        if (i1 % 2 == 0) {
            s = promotionId
            val i2 = 95 / 0
        } else {
            s = promotionId
        }
        val i2 = sequence + 17
        backoffMetadata = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    override val PROMOTION_NAME: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 11
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val promotionName: String = this.promotionName
        val i2 = backoffMetadata + 89
        sequence = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return promotionName
    }

    override val SCREEN_CLASS: String get() {
        val i = 2 % 2
        val i1 = backoffMetadata + 53
        sequence = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return screenClass
    }

    /**
     * Only backoffMetadata is written: sequence 126 gives 127.
     */
    override val SCREEN_NAME: String get() {
        val i = 2 % 2
        val i1 = sequence + 1
        backoffMetadata = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return screenName
    }

    /**
     * The result depends only on the starting sequence: 125 leaves backoffMetadata at (125 + 9) %
     * 128 = 6.
     */
    override val SHIPPING_TIER: String get() {
        val i = 2 % 2
        val i1 = sequence
        val i2 = i1 + 11
        backoffMetadata = i2 % 128
        val i3 = i2 % 2
        val s: String = shippingTier
        val i4 = i1 + 9
        backoffMetadata = i4 % 128
        val i5 = i4 % 2
        return s
    }

    // Decodes a name from a seeded char table; each char goes through a reflectively loaded helper.
    private fun decryptString(i: Int, cs: CharArray, os: Array<Any?>) {
        val i1 = 2 % 2
        val state = CharCipherState()
        // prepareChars returns the working array. Its first four chars act as a key, and decoding
        // rewrites only positions 4 onward, so the array must hold at least four chars for the
        // final String constructor to accept the range.
        val chars = CharCipherState.prepareChars(seedLong xor 0x6b41b274e570c68dL, cs, i)
        // Starting at 4 skips the key chars. They are read on every pass but never written,
        // because each write goes to a position of 4 or more.
        state.index = 4
        // stateIndex is stepped once before the loop and once per char inside it.
        val i2 = stateCounter + 125
        stateIndex = i2 % 128
        val i3 = i2 % 2
        while (state.index < chars.size) {
            val i4 = stateCounter + 107
            stateIndex = i4 % 128
            val i5 = i4 % 2
            // offset is the position within the decoded text; for example, index 6 gives offset 2.
            state.offset = state.index - 4
            val position = state.index
            // Each char is XORed with key char index % 4 before the helper sees it. At index 6
            // that is chars[2], and at index 9 it is chars[1].
            val l = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val l1 = state.offset.toLong()
            val l2 = seedLong
            val charValue = try {
                val os1 = arrayOfNulls<Any>(3)
                // The arguments go in as boxed Longs in the order (XORed char, offset, seedLong),
                // matching the three long parameters requested from getMethod below.
                os1[2] = l2
                os1[1] = l1
                os1[0] = l
                // The Method is looked up only when the cache has no entry for this key. Later
                // calls skip loadClass, buildLookupName and getMethod entirely.
                var o1 = ReflectionCache.methods.get(-1235113930)
                if (o1 == null) {
                    val loadedClass = ReflectionCache.loadClass(
                        AndroidCharacter.getMirror('0').code - 44,
                        AndroidCharacter.getMirror('0').code + 1387,
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    // buildLookupName writes the helper's method name into os2[0].
                    buildLookupName(b.toInt(), b1, b1.toShort(), os2)
                    o1 = loadedClass.getMethod(
                        os2[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1235113930, o1)
                }
                (o1 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in an InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, while failures without
                // a cause are rethrown unchanged.
                throw e.cause ?: e
            }
            // Writing the result back in place means later positions still read the untouched key
            // chars through index % 4.
            chars[position] = charValue
            try {
                // The state object is passed as both arguments. Nothing else in the loop changes
                // state.index, so the loop ends only when this call moves the index forward.
                val os1 = arrayOf<Any?>(state, state)
                var o1 = ReflectionCache.methods.get(234402381)
                if (o1 == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    o1 = (ReflectionCache.loadClass(
                        10 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        174 - (ViewConfiguration.getTouchSlop() shr 8),
                        (725 - TextUtils.indexOf("", "", 0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(234402381, o1)
                }
                (o1 as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four key chars are dropped from the result, so a 10-char working array yields a
        // 6-char name.
        os[0] = String(chars, 4, chars.size - 4)
    }

    // Decodes a name from the shared char table: per-char mapping, optional rotation, reversal and shift.
    private fun decodeChars(bs: ByteArray?, ints: IntArray, z: Boolean, os: Array<Any?>) {
        val i = 2 % 2
        val state = CharIndexState()
        // ints must hold at least four values, in this order: a start offset into the table, the
        // slice length, a per-char subtraction and a rotation count.
        val i1 = ints[0]
        val i2 = ints[1]
        val i3 = ints[2]
        val i4 = ints[3]
        // The whole table is mapped first, so the slice copied in the next step reads mapped
        // chars, not the raw table.
        var cs: CharArray = encodedChars
        if (cs != null) {
            val length = cs.size
            val cs1 = CharArray(length)
            var i5 = 0
            // Each table char is passed as its Int code to a one-argument helper. The Char it
            // returns goes to the same index in a fresh array, which leaves encodedChars
            // unchanged.
            while (i5 < length) {
                val c = cs[i5]
                val charValue = try {
                    val os1 = arrayOf<Any?>(c.code)
                    var o1 = ReflectionCache.methods.get(-647888390)
                    if (o1 == null) {
                        val loadedClass = ReflectionCache.loadClass(
                            4 - KeyEvent.keyCodeFromString(""),
                            1434 - android.os.Process.getGidForName(""),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        // This lookup passes a different s than the other lookups, so
                        // buildLookupName produces a different first byte for its method name.
                        buildLookupName(b.toInt(), b1, (b1 + 3).toByte().toShort(), os2)
                        o1 = loadedClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-647888390, o1)
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs1[i5] = charValue
                i5++
                val i6 = stateCounter + 115
                // stateIndex is stepped once per mapped table char, so a 30-char table steps it 30
                // times per call.
                stateIndex = i6 % 128
                val i7 = i6 % 2
            }
            cs = cs1
        }
        // Copies ints[1] chars starting at ints[0]. arraycopy throws IndexOutOfBoundsException if
        // start plus length passes the end of the table; for example, start 10 with length 5 needs
        // at least 15 chars.
        var cs1 = CharArray(i2)
        System.arraycopy(cs, i1, cs1, 0, i2)
        // When bs is present, each output char depends on both the slice char and the previous
        // output char, so this pass must run left to right.
        if (bs != null) {
            val cs2 = CharArray(i2)
            state.index = 0
            var c = '\u0000'
            while (true) {
                if (state.index >= i2) {
                    cs1 = cs2
                    break
                }
                // A flag of 1 picks one helper and any other value picks the other. Both helpers
                // take (slice char, previous output char) as Int codes and return a Char.
                if (bs[state.index].toInt() == 1) {
                    val position = state.index
                    val c1 = cs1[state.index]
                    val charValue = try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c.code
                        os1[0] = c1.code
                        var o1 = ReflectionCache.methods.get(-2099486902)
                        if (o1 == null) {
                            val i5 = 24 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val i6 = 1335 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val loadedClass = ReflectionCache.loadClass(
                                i5,
                                i6,
                                ((if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            // Here the s argument to buildLookupName is the size of keyBytes,
                            // where the other lookups pass a literal offset.
                            val b1: Byte = keyBytes.size.toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            buildLookupName(b.toInt(), b, b1.toShort(), os2)
                            o1 = loadedClass.getMethod(
                                os2[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-2099486902, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[position] = charValue
                } else {
                    val position = state.index
                    val c1 = cs1[state.index]
                    val charValue = try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c.code
                        os1[0] = c1.code
                        var o1 = ReflectionCache.methods.get(-195520454)
                        if (o1 == null) {
                            val loadedClass = ReflectionCache.loadClass(
                                4 - View.MeasureSpec.getSize(0),
                                1473 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val os2 = arrayOfNulls<Any>(1)
                            buildLookupName(b.toInt(), b1, (b1 + 1).toByte().toShort(), os2)
                            o1 = loadedClass.getMethod(
                                os2[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-195520454, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[position] = charValue
                }
                // The char just written becomes the previous value for the next position: output
                // x0 feeds the helper at position 1, and x1 feeds the helper at position 2.
                c = cs2[state.index]
                try {
                    // This call plays the same role as the state call in decryptString: the while
                    // (true) loop exits only once state.index reaches ints[1].
                    val os1 = arrayOf<Any?>(state, state)
                    var o1 = ReflectionCache.methods.get(470937585)
                    if (o1 == null) {
                        val loadedClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.green(0) + 1489,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        buildLookupName(b.toInt(), b1, (b1 + 2).toByte().toShort(), os2)
                        o1 = loadedClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(470937585, o1)
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotation runs only for a positive count; the parity of the stepped counter chooses which
        // copy sequence is used.
        if (i4 > 0) {
            val i5 = stateIndex + 41
            stateCounter = i5 % 128
            if (i5 % 2 != 0) {
                val cs2 = CharArray(i2)
                System.arraycopy(cs1, 0, cs2, 0, i2)
                System.arraycopy(cs2, 1, cs1, i2 shl i4, i4)
                System.arraycopy(cs2, i4, cs1, 1, i2 - i4)
            } else {
                // This is a left rotation by ints[3]. For "abcde" with a count of 2, chars 0 and 1
                // move to the end and chars 2 to 4 move to the front, giving "cdeab". A count
                // larger than the slice makes i6 negative, and arraycopy then throws.
                val cs2 = CharArray(i2)
                System.arraycopy(cs1, 0, cs2, 0, i2)
                val i6 = i2 - i4
                System.arraycopy(cs2, 0, cs1, i6, i4)
                System.arraycopy(cs2, i4, cs1, 0, i6)
            }
        }
        // Reversal runs after rotation, and the two steps do not commute. "abcde" rotated by 2 and
        // then reversed is "baedc".
        if (z) {
            val cs2 = CharArray(i2)
            state.index = 0
            val i5 = stateCounter + 89
            stateIndex = i5 % 128
            val i6 = i5 % 2
            while (state.index < i2) {
                // Position k takes char length - k - 1. For "abc" that is c, b, a.
                cs2[state.index] = cs1[i2 - state.index - 1]
                state.index++
            }
            cs1 = cs2
        }
        // Subtracts ints[2] from every char code; for example, 'e' with 3 becomes 'b'. Char minus
        // Int keeps only the low 16 bits, so codes below zero wrap to the top of the char range.
        if (i3 > 0) {
            var i5 = 0
            while (true) {
                state.index = i5
                if (state.index >= i2) {
                    break
                }
                val i6 = stateCounter + 101
                stateIndex = i6 % 128
                val i7 = i6 % 2
                cs1[state.index] = cs1[state.index] - ints[2]
                i5 = state.index + 1
            }
        }
        // The result always has exactly ints[1] chars.
        os[0] = String(cs1)
    }

    // Builds the reflective method name from the key bytes.
    private fun buildLookupName(i: Int, b: Byte, s: Short, os: Array<Any?>) {
        // The name starts with the byte 122 - s. Each later byte adds the next key byte to that
        // running total, so lookups that pass different s values get different names.
        var i1 = 122 - s
        // b sets the name length to b * 3 + 1 bytes. Every call here passes b = 0, so the loop
        // writes a single byte and returns before it reads keyBytes.
        val i2 = b * 3
        val bs = keyBytes
        // i chooses where reading in keyBytes starts, at index i * 3 + 4; for example, i = 1
        // starts at 7.
        var i3 = i * 3 + 4
        val bs1 = ByteArray(i2 + 1)
        var i4: Int
        if (bs == null) {
            val i5 = i3
            i4 = 0
            i3++
            i1 = i2 + i5
        } else {
            i4 = 0
        }
        while (true) {
            // Each byte is the running total cut to 8 bits by toByte(). A total of 200 becomes
            // -56, which ISO-8859-1 still reads back as the char with code 200.
            bs1[i4] = i1.toByte()
            if (i4 == i2) {
                // ISO-8859-1 maps every byte to the char with the same unsigned code, so each
                // output char matches one running total.
                os[0] = String(bs1, Charsets.ISO_8859_1)
                return
            }
            i4++
            val b1 = bs[i3]
            // One key byte is consumed per output byte after the first. When b is above 0,
            // keyBytes needs at least i * 3 + 4 + b * 3 entries.
            i3++
            i1 += b1
        }
    }
}
