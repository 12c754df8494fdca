/*
 * Converts between a JSON text and a User in both directions: createFrom reads an object's fields
 * into User setters, and getStringJSONFrom writes User getters back into a JSONObject. No JSON key
 * or charset name appears as a literal. Each one is produced at run time by decodeLongString,
 * decodeLongStringAlt or decodeIntString, which combine key material set in the static initializer
 * with helper methods found by reflection and cached in ReflectionCache.methods. The static
 * counters stateA/stateB and callCounter/callIndex are shared by all calls and stepped modulo 128,
 * and some of their parities choose between alternative branches. Failures leave the public
 * methods through rethrow without being wrapped.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;

import support.BlockCipher;
import support.ReflectionCache;
import support.CipherHelper;

import org.json.JSONObject;

public class UserHelper {

    /**
     * Source array read by buildLookupName; with the zero lengths that every caller passes, that
     * method returns before indexing it.
     */
    private static final byte[] emptyBytes = new byte[0];

    /**
     * Key mixed into each decodeLongString call in two ways: XORed with a fixed constant for
     * CipherHelper.decode, and passed unmasked to the per-character reflected method. Set once by
     * initKeysB.
     */
    private static long keyB;
    /**
     * Entries that decodeIntString maps through a reflected int method to build its round keys;
     * its length decides how many round keys exist. Set by initKeysB.
     */
    private static int[] keyTable;
    /**
     * Counterpart of keyB, read only by decodeLongStringAlt and set by initKeyA.
     */
    private static long keyA;
    private static final int mask = 196;

    /**
     * Step counters written by the decoders. Each update adds a constant to one of the pair and
     * stores the sum modulo 128 in the other, so both stay in 0..127 while they start
     * non-negative.
     */
    private static int callCounter = 0;
    private static int callIndex = 1;

    /**
     * A second modulo-128 pair, stepped by createFrom and getStringJSONFrom; in createFrom the
     * parity of some steps picks which of two code paths reads a field.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    static {
        // Both key setters run here during class initialization, which the JVM completes before
        // any static method of the class executes, so the decoders never see the default zero keys
        // or a null keyTable.
        initKeyA();
        initKeysB();

        android.os.Process.getThreadPriority(0);

        int tmp = stateB + 35;
        stateA = tmp % 128;
        if (tmp % 2 != 0) {
            int i = 46 / 0;
        }
    }

    /**
     * Convenience entry that asks the two-argument overload to include the token. Null or blank
     * input gives null, and a parse failure propagates from that overload.
     */
    public static User createFrom(final String data) {
        int tmp2 = stateB + 109;
        stateA = tmp2 % 128;
        int parity = tmp2 % 2;
        int tmp3 = 2 % 2;
        // Passing true makes the token a mandatory field of the parse.
        User usito = createFrom(data, true);
        int tmp = stateB + 77;
        stateA = tmp % 128;
        if (tmp % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return usito;
    }

    /**
     * Fields are grouped under labelled blocks. A block is left early by break when its optional
     * key is missing or null. Any exception inside a block stores the cause in error and breaks
     * out of parse, which skips every later field and goes to the error report. The filled User is
     * returned only when all blocks finish. Passing false for toCarsh leaves the token unset and
     * not required.
     */
    public static User createFrom(final String data, boolean toCarsh) {
        try {
            int tmp4 = 2 % 2;
            // For any positive elapsed CPU time the signum expression is 1, so idx is 0; it goes
            // to decodeLongString as its hash argument.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int idx = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
            char[] chars = new char[0];
            Object[] result = new Object[1];
            decodeLongString(idx, chars, result);

            // Decoded text used as the character-encoding name for every URLDecoder.decode call
            // below; a name the runtime does not support makes decoding throw
            // UnsupportedEncodingException, which fails the parse.
            String encode = ((String) result[0]).intern();

            // Null input skips all parsing and falls through to the final return null.
            if (data != null) {
                int tmp5 = stateA + 71;
                stateB = tmp5 % 128;
                int parity5 = tmp5 % 2;
                // Whitespace-only text is treated like null and yields null rather than a parse
                // error.
                if (data.trim().length() != 0) {
                    User user = new User();
                    Exception error;
                    // parse is left by break only on failure; its normal end is the return of user
                    // inside the last try. Reaching the code after this block therefore means
                    // error holds the exception that stopped parsing.
                    parse: {
                        JSONObject json;
                        countryCode: {
                            try {
                                // The org.json constructor throws JSONException for text that is
                                // not a JSON object, and the catch below sends that to the error
                                // report.
                                json = new JSONObject(data);

                                // Color.alpha(0) is 0, so idx0 is 6, and decodeIntString returns
                                // the first 6 chars of its output as the key. getInt throws if
                                // that key is absent, which makes the id mandatory.
                                int idx0 = 6 - Color.alpha(0);
                                int[] ints0 = new int[0];
                                Object[] result0 = new Object[1];
                                decodeIntString(idx0, ints0, result0);
                                user.setId(json.getInt(((String) result0[0]).intern()));
                                // With toCarsh false the token is neither read nor required, so
                                // JSON without it still parses.
                                if (toCarsh) {
                                    // The maximum key code is far below 65536, so the shift by 16
                                    // gives 0 and idx1 is 5.
                                    int idx1 = (KeyEvent.getMaxKeyCode() >> 16) + 5;
                                    int[] ints1 = new int[0];
                                    Object[] result1 = new Object[1];
                                    decodeIntString(idx1, ints1, result1);
                                    user.setToken(json.getString(((String) result1[0]).intern()));
                                }

                                // Any scroll delay below 65536 ms shifts to 0, giving idx2 = 5.
                                // Email, first name and last name are mandatory because getString
                                // throws on a missing key.
                                int idx2 = 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int[] ints2 = new int[0];
                                Object[] result2 = new Object[1];
                                decodeIntString(idx2, ints2, result2);
                                // The stored email is the percent-decoded form, using the charset
                                // name in encode. getStringJSONFrom applies URLEncoder with a
                                // charset name decoded the same way.
                                user.setEmail(URLDecoder.decode(json.getString(((String) result2[0]).intern()), encode));

                                // combineMeasuredStates(0, 0) is 0, so idx3 is 9.
                                int idx3 = View.combineMeasuredStates(0, 0) + 9;
                                int[] ints3 = new int[0];
                                Object[] result3 = new Object[1];
                                decodeIntString(idx3, ints3, result3);
                                user.setFirstName(URLDecoder.decode(json.getString(((String) result3[0]).intern()), encode));

                                // Thread priorities lie in -20..19, so adding 20 gives 0..39 and
                                // the shift by 6 yields 0. The + binds tighter than >>, so the
                                // whole sum is shifted.
                                int idx4 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                char[] chars4 = new char[0];
                                Object[] result4 = new Object[1];
                                decodeLongString(idx4, chars4, result4);
                                user.setLastName(URLDecoder.decode(json.getString(((String) result4[0]).intern()), encode));

                                // indexOf on an empty string finds nothing and returns -1, giving
                                // idx5 = 6.
                                int idx5 = TextUtils.indexOf("", '0') + 7;
                                int[] ints5 = new int[0];
                                Object[] result5 = new Object[1];
                                decodeIntString(idx5, ints5, result5);
                                // hasPin becomes false when the key is absent or holds JSON null.
                                // Otherwise getBoolean must succeed, or the whole parse fails.
                                if (json.has(((String) result5[0]).intern())) {
                                    // indexOf over an empty range returns -1, so 5 - (-1) = 6, the
                                    // same length as idx5. idx7 is computed the same way for the
                                    // read.
                                    int idx6 = 5 - TextUtils.indexOf("", '0', 0, 0);
                                    int[] ints6 = new int[0];
                                    Object[] result6 = new Object[1];
                                    decodeIntString(idx6, ints6, result6);
                                    if (!json.isNull(((String) result6[0]).intern())) {
                                        int idx7 = TextUtils.indexOf("", "", 0) + 6;
                                        int[] ints7 = new int[0];
                                        Object[] result7 = new Object[1];
                                        decodeIntString(idx7, ints7, result7);
                                        user.setHasPin(json.getBoolean(((String) result7[0]).intern()));
                                    } else {
                                        user.setHasPin(false);
                                    }
                                } else {
                                    user.setHasPin(false);
                                }

                                // For a non-negative thread time the comparison with -1 yields 1,
                                // so idx8 is 11.
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int idx8 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10;
                                int[] ints8 = new int[0];
                                Object[] result8 = new Object[1];
                                decodeIntString(idx8, ints8, result8);
                                // A missing or null country code key skips to countryCodeNumeric
                                // without setting a country code and without failing.
                                if (!json.has(((String) result8[0]).intern())) {
                                    break countryCode;
                                }
                                // getDefaultSize(0, 0) returns the given size 0, so idx9 is 11,
                                // matching idx8.
                                int idx9 = 11 - View.getDefaultSize(0, 0);
                                int[] ints9 = new int[0];
                                Object[] result9 = new Object[1];
                                decodeIntString(idx9, ints9, result9);
                                if (json.isNull(((String) result9[0]).intern())) {
                                    break countryCode;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // This counter step happens only when the country code is present and
                            // non-null; its parity chooses which of the two reads below runs.
                            int tmp6 = stateB + 9;
                            stateA = tmp6 % 128;
                            int parity6 = tmp6 % 2;
                            try {
                                String countryCodeValue;
                                if (parity6 != 0) {
                                    int idx10 = 0 - (android.os.Process.getThreadPriority(0) / 120 - 126);
                                    int[] ints10 = new int[0];
                                    Object[] result10 = new Object[1];
                                    decodeIntString(idx10, ints10, result10);
                                    countryCodeValue = json.getString(((String) result10[0]).intern());
                                } else {
                                    int idx11 = 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int[] ints11 = new int[0];
                                    Object[] result11 = new Object[1];
                                    decodeIntString(idx11, ints11, result11);
                                    countryCodeValue = json.getString(((String) result11[0]).intern());
                                }
                                // Stored as read, without the URL decoding applied to the names
                                // and email.
                                user.setCountryCode(countryCodeValue);
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // Same present-and-non-null gate as the country code: absence or null
                        // leaves the numeric code unset and moves on to profileImage.
                        countryCodeNumeric: {
                            try {
                                int idx12 = TextUtils.getOffsetAfter("", 0);
                                char[] chars12 = new char[0];
                                Object[] result12 = new Object[1];
                                decodeLongString(idx12, chars12, result12);
                                if (!json.has(((String) result12[0]).intern())) {
                                    break countryCodeNumeric;
                                }
                                // Packed position 0 has type group, value 0, so idx13 is 0.
                                int idx13 = ExpandableListView.getPackedPositionType(0L);
                                char[] chars13 = new char[0];
                                Object[] result13 = new Object[1];
                                decodeLongString(idx13, chars13, result13);
                                if (json.isNull(((String) result13[0]).intern())) {
                                    break countryCodeNumeric;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // Stepped only on the present path; parity7 picks one of two reads of
                            // the numeric code.
                            int tmp7 = stateA + 19;
                            stateB = tmp7 % 128;
                            int parity7 = tmp7 % 2;
                            try {
                                String countryCodeNumericValue;
                                if (parity7 == 0) {
                                    int idx14 = ViewConfiguration.getPressedStateDuration() * 88;
                                    char[] chars14 = new char[0];
                                    Object[] result14 = new Object[1];
                                    decodeLongString(idx14, chars14, result14);
                                    countryCodeNumericValue = json.getString(((String) result14[0]).intern());
                                } else {
                                    int idx15 = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char[] chars15 = new char[0];
                                    Object[] result15 = new Object[1];
                                    decodeLongString(idx15, chars15, result15);
                                    countryCodeNumericValue = json.getString(((String) result15[0]).intern());
                                }
                                // Also stored without URL decoding.
                                user.setCountryCodeNumeric(countryCodeNumericValue);
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // A missing key skips the image; when the key is present, a null value
                        // also skips it, so only a non-null value reaches setProfileImageUrl.
                        profileImage: {
                            try {
                                int idx16 = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char[] chars16 = new char[0];
                                Object[] result16 = new Object[1];
                                decodeLongString(idx16, chars16, result16);
                                if (!json.has(((String) result16[0]).intern())) {
                                    break profileImage;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // parity8 selects between two null checks that differ only in whether
                            // elapsed realtime is compared with 1 or with 0. Once uptime exceeds 1
                            // ms, both give 1 - 1 = 0.
                            int tmp8 = stateA + 55;
                            stateB = tmp8 % 128;
                            int parity8 = tmp8 % 2;
                            try {
                                if (parity8 == 0) {
                                    long realtime17 = SystemClock.elapsedRealtime();
                                    int idx17 = 1 - (realtime17 < 1L ? -1 : realtime17 == 1L ? 0 : 1);
                                    char[] chars17 = new char[0];
                                    Object[] result17 = new Object[1];
                                    decodeLongString(idx17, chars17, result17);
                                    if (json.isNull(((String) result17[0]).intern())) {
                                        break profileImage;
                                    }
                                } else {
                                    long realtime18 = SystemClock.elapsedRealtime();
                                    int idx18 = 1 - (realtime18 < 0L ? -1 : realtime18 == 0L ? 0 : 1);
                                    char[] chars18 = new char[0];
                                    Object[] result18 = new Object[1];
                                    decodeLongString(idx18, chars18, result18);
                                    if (json.isNull(((String) result18[0]).intern())) {
                                        break profileImage;
                                    }
                                }
                                // Process IDs below 2^22 shift to 0, so idx19 is 0.
                                int idx19 = android.os.Process.myPid() >> 22;
                                char[] chars19 = new char[0];
                                Object[] result19 = new Object[1];
                                decodeLongString(idx19, chars19, result19);
                                user.setProfileImageUrl(json.getString(((String) result19[0]).intern()));
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // The inner label subuserDefault is left when the key is missing or null,
                        // which falls through to setSubuser(false). A successful read breaks the
                        // outer label subuser instead, skipping that default.
                        subuser: {
                            subuserDefault: {
                                try {
                                    // A touch slop below 256 shifts to 0, so idx20 is 9; idx22 and
                                    // idx23 below also come to 9.
                                    int idx20 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int[] ints20 = new int[0];
                                    Object[] result20 = new Object[1];
                                    decodeIntString(idx20, ints20, result20);
                                    if (!json.has(((String) result20[0]).intern())) {
                                        break subuserDefault;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break parse;
                                }
                                // The parity of this step picks which of the two null checks runs.
                                int tmp9 = stateA + 91;
                                stateB = tmp9 % 128;
                                int parity9 = tmp9 % 2;
                                try {
                                    if (parity9 == 0) {
                                        int idx21 = 80 % (ViewConfiguration.getTouchSlop() >> 81);
                                        int[] ints21 = new int[0];
                                        Object[] result21 = new Object[1];
                                        decodeIntString(idx21, ints21, result21);
                                        if (json.isNull(((String) result21[0]).intern())) {
                                            break subuserDefault;
                                        }
                                    } else {
                                        int idx22 = (ViewConfiguration.getTouchSlop() >> 8) + 9;
                                        int[] ints22 = new int[0];
                                        Object[] result22 = new Object[1];
                                        decodeIntString(idx22, ints22, result22);
                                        if (json.isNull(((String) result22[0]).intern())) {
                                            break subuserDefault;
                                        }
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break parse;
                                }
                                // Counter step on the read path; its parity is not used.
                                int tmp10 = stateB + 15;
                                stateA = tmp10 % 128;
                                int parity10 = tmp10 % 2;
                                try {
                                    int idx23 = 9 - View.resolveSizeAndState(0, 0, 0);
                                    int[] ints23 = new int[0];
                                    Object[] result23 = new Object[1];
                                    decodeIntString(idx23, ints23, result23);
                                    // getBoolean throws for a value that is neither a boolean nor
                                    // a boolean string, and that fails the whole parse.
                                    user.setSubuser(json.getBoolean(((String) result23[0]).intern()));
                                    break subuser;
                                } catch (Exception ex) {
                                    error = ex;
                                    break parse;
                                }
                            }
                            // Reached only through break subuserDefault, so absence or null means
                            // the user is not a subuser.
                            try {
                                user.setSubuser(false);
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // Holds manualEntry, a group of settings, occupation, birthdate and phone.
                        // The phone itself is read after this try only when its gating key exists.
                        phone: {
                            try {
                                int idx24 = TextUtils.getOffsetAfter("", 0);
                                char[] chars24 = new char[0];
                                Object[] result24 = new Object[1];
                                decodeLongString(idx24, chars24, result24);
                                // manualEntry defaults to false when its key is absent or null.
                                if (json.has(((String) result24[0]).intern())) {
                                    int idx25 = View.resolveSizeAndState(0, 0, 0);
                                    char[] chars25 = new char[0];
                                    Object[] result25 = new Object[1];
                                    decodeLongString(idx25, chars25, result25);
                                    if (!json.isNull(((String) result25[0]).intern())) {
                                        int idx26 = TextUtils.indexOf("", "", 0, 0);
                                        char[] chars26 = new char[0];
                                        Object[] result26 = new Object[1];
                                        decodeLongString(idx26, chars26, result26);
                                        // A present, non-null value that getBoolean cannot read
                                        // fails the parse.
                                        user.setManualEntry(json.getBoolean(((String) result26[0]).intern()));
                                    } else {
                                        user.setManualEntry(false);
                                    }
                                } else {
                                    user.setManualEntry(false);
                                }

                                // Settings group with its own catch that discards failures. The
                                // first getBoolean or getString that throws stops the rest of the
                                // group and leaves those setters uncalled, while parsing continues
                                // with occupation.
                                try {
                                    int idx27 = android.os.Process.getGidForName("") + 12;
                                    int[] ints27 = new int[0];
                                    Object[] result27 = new Object[1];
                                    decodeIntString(idx27, ints27, result27);
                                    // optBoolean returns false for a missing key, so hasSubusers
                                    // and createSubusers cannot end the group.
                                    user.setHasSubusers(json.optBoolean(((String) result27[0]).intern(), false));

                                    // elapsedRealtimeNanos is positive after boot, so idx28 is 1 -
                                    // 1 = 0.
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int idx28 = 1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                                    char[] chars28 = new char[0];
                                    Object[] result28 = new Object[1];
                                    decodeLongString(idx28, chars28, result28);
                                    user.setCreateSubusers(json.optBoolean(((String) result28[0]).intern(), false));

                                    int idx29 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    char[] chars29 = new char[0];
                                    Object[] result29 = new Object[1];
                                    decodeLongString(idx29, chars29, result29);
                                    // Unlike the two reads above, getBoolean throws on a missing
                                    // key and ends the group at this point.
                                    user.setFullHistory(json.getBoolean(((String) result29[0]).intern()));

                                    int idx30 = KeyEvent.getDeadChar(0, 0);
                                    char[] chars30 = new char[0];
                                    Object[] result30 = new Object[1];
                                    decodeLongString(idx30, chars30, result30);
                                    user.setUserHistory(json.getBoolean(((String) result30[0]).intern()));

                                    // A slop below 256 gives idx31 = 7.
                                    int idx31 = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                                    int[] ints31 = new int[0];
                                    Object[] result31 = new Object[1];
                                    decodeIntString(idx31, ints31, result31);
                                    user.setEnabled(json.getBoolean(((String) result31[0]).intern()));

                                    int idx32 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    char[] chars32 = new char[0];
                                    Object[] result32 = new Object[1];
                                    decodeLongString(idx32, chars32, result32);
                                    user.setRefunds(json.getBoolean(((String) result32[0]).intern()));

                                    int idx33 = 16 - TextUtils.indexOf("", '0', 0);
                                    int[] ints33 = new int[0];
                                    Object[] result33 = new Object[1];
                                    decodeIntString(idx33, ints33, result33);
                                    user.setFeedbackAvailable(json.getBoolean(((String) result33[0]).intern()));

                                    // complexToFraction(0, 0, 0) is 0.0, so idx34 is 10.
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int idx34 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10;
                                    int[] ints34 = new int[0];
                                    Object[] result34 = new Object[1];
                                    decodeIntString(idx34, ints34, result34);
                                    user.setAnnulments(json.getBoolean(((String) result34[0]).intern()));

                                    int idx35 = TextUtils.lastIndexOf("", '0') + 1;
                                    char[] chars35 = new char[0];
                                    Object[] result35 = new Object[1];
                                    decodeLongString(idx35, chars35, result35);
                                    user.setEditClients(json.getBoolean(((String) result35[0]).intern()));

                                    // A fade duration below 65536 gives idx36 = 23.
                                    int idx36 = 23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int[] ints36 = new int[0];
                                    Object[] result36 = new Object[1];
                                    decodeIntString(idx36, ints36, result36);
                                    user.setGeneralOptionsAvailable(json.getBoolean(((String) result36[0]).intern()));

                                    int idx37 = TextUtils.indexOf("", '0') + 1;
                                    char[] chars37 = new char[0];
                                    Object[] result37 = new Object[1];
                                    decodeLongString(idx37, chars37, result37);
                                    user.setCatalogEditor(json.getBoolean(((String) result37[0]).intern()));

                                    int idx38 = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char[] chars38 = new char[0];
                                    Object[] result38 = new Object[1];
                                    decodeLongString(idx38, chars38, result38);
                                    // When the key exists, getBoolean reads it and may end the
                                    // group; otherwise optBoolean supplies false. idx40 repeats
                                    // idx38's expression, so the fallback uses the same lookup
                                    // arguments that has just tested.
                                    if (json.has(((String) result38[0]).intern())) {
                                        int idx39 = KeyEvent.getDeadChar(0, 0);
                                        char[] chars39 = new char[0];
                                        Object[] result39 = new Object[1];
                                        decodeLongString(idx39, chars39, result39);
                                        user.setCloseBatch(json.getBoolean(((String) result39[0]).intern()));
                                    } else {
                                        int idx40 = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                        char[] chars40 = new char[0];
                                        Object[] result40 = new Object[1];
                                        decodeLongString(idx40, chars40, result40);
                                        user.setCloseBatch(json.optBoolean(((String) result40[0]).intern(), false));
                                    }

                                    // PointF.length(0, 0) is 0.0, so idx41 is 0.
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int idx41 = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                                    char[] chars41 = new char[0];
                                    Object[] result41 = new Object[1];
                                    decodeLongString(idx41, chars41, result41);
                                    user.setCanUploadPhoto(json.getBoolean(((String) result41[0]).intern()));

                                    int idx42 = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                                    int[] ints42 = new int[0];
                                    Object[] result42 = new Object[1];
                                    decodeIntString(idx42, ints42, result42);
                                    user.setTermsAccepted(json.getBoolean(((String) result42[0]).intern()));

                                    int idx43 = Color.argb(0, 0, 0, 0);
                                    char[] chars43 = new char[0];
                                    Object[] result43 = new Object[1];
                                    decodeLongString(idx43, chars43, result43);
                                    // The terms URL strings are stored as read, without
                                    // percent-decoding.
                                    user.setTermsURLes(json.getString(((String) result43[0]).intern()));

                                    long threadTime44 = SystemClock.currentThreadTimeMillis();
                                    // A non-negative thread time gives idx44 = 1 + 9 = 10.
                                    int idx44 = (threadTime44 < -1L ? -1 : threadTime44 == -1L ? 0 : 1) + 9;
                                    int[] ints44 = new int[0];
                                    Object[] result44 = new Object[1];
                                    decodeIntString(idx44, ints44, result44);
                                    user.setTermsURLen(json.getString(((String) result44[0]).intern()));
                                } catch (Exception ignored) {
                                }

                                // Occupation is set only when present and non-null. idx45, idx46
                                // and idx47 all come to 0, because getMaxVolume() is 1.0 and
                                // getPackedPositionChild(0L) is -1 for a group position.
                                int idx45 = ExpandableListView.getPackedPositionType(0L);
                                char[] chars45 = new char[0];
                                Object[] result45 = new Object[1];
                                decodeLongString(idx45, chars45, result45);
                                if (json.has(((String) result45[0]).intern())) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int idx46 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char[] chars46 = new char[0];
                                    Object[] result46 = new Object[1];
                                    decodeLongString(idx46, chars46, result46);
                                    if (!json.isNull(((String) result46[0]).intern())) {
                                        int idx47 = -1 - ExpandableListView.getPackedPositionChild(0L);
                                        char[] chars47 = new char[0];
                                        Object[] result47 = new Object[1];
                                        decodeLongString(idx47, chars47, result47);
                                        user.setOccupation(URLDecoder.decode(json.getString(((String) result47[0]).intern()), encode));
                                    }
                                }

                                // Birthdate is set only when present and non-null, and is stored
                                // without percent-decoding; idx50 is 9.
                                int idx48 = 9 - TextUtils.getOffsetAfter("", 0);
                                int[] ints48 = new int[0];
                                Object[] result48 = new Object[1];
                                decodeIntString(idx48, ints48, result48);
                                if (json.has(((String) result48[0]).intern())) {
                                    int idx49 = 9 - TextUtils.indexOf("", "", 0);
                                    int[] ints49 = new int[0];
                                    Object[] result49 = new Object[1];
                                    decodeIntString(idx49, ints49, result49);
                                    if (!json.isNull(((String) result49[0]).intern())) {
                                        int idx50 = 9 - View.combineMeasuredStates(0, 0);
                                        int[] ints50 = new int[0];
                                        Object[] result50 = new Object[1];
                                        decodeIntString(idx50, ints50, result50);
                                        user.setBirthdate(json.getString(((String) result50[0]).intern()));
                                    }
                                }

                                // Evaluates to 0 as in idx4. Without this gating key the block
                                // ends here, leaving the phone unset, and parsing moves on to
                                // city.
                                int idx51 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                char[] chars51 = new char[0];
                                Object[] result51 = new Object[1];
                                decodeLongString(idx51, chars51, result51);
                                if (!json.has(((String) result51[0]).intern())) {
                                    break phone;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // Step taken only when the gating key exists; its parity is unused.
                            int tmp11 = stateA + 15;
                            stateB = tmp11 % 128;
                            int parity11 = tmp11 % 2;
                            try {
                                int idx52 = Color.green(0);
                                char[] chars52 = new char[0];
                                Object[] result52 = new Object[1];
                                decodeLongString(idx52, chars52, result52);
                                // A null phone leaves it unset; otherwise it is percent-decoded
                                // with the charset in encode.
                                if (!json.isNull(((String) result52[0]).intern())) {
                                    int idx53 = KeyEvent.keyCodeFromString("");
                                    char[] chars53 = new char[0];
                                    Object[] result53 = new Object[1];
                                    decodeLongString(idx53, chars53, result53);
                                    user.setPhone(URLDecoder.decode(json.getString(((String) result53[0]).intern()), encode));
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // Address, addressLine2 and zipCode are each set only when present and
                        // non-null, and are percent-decoded. The city read has a separate gate,
                        // and a missing key ends the block without failing.
                        city: {
                            try {
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int idx54 = groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1;
                                char[] chars54 = new char[0];
                                Object[] result54 = new Object[1];
                                decodeLongString(idx54, chars54, result54);
                                if (json.has(((String) result54[0]).intern())) {
                                    // Color.alpha(0) is 0, and elapsedRealtime is positive, so
                                    // idx55 and idx56 are both 0.
                                    int idx55 = Color.alpha(0);
                                    char[] chars55 = new char[0];
                                    Object[] result55 = new Object[1];
                                    decodeLongString(idx55, chars55, result55);
                                    if (!json.isNull(((String) result55[0]).intern())) {
                                        long realtime56 = SystemClock.elapsedRealtime();
                                        int idx56 = 1 - (realtime56 < 0L ? -1 : realtime56 == 0L ? 0 : 1);
                                        char[] chars56 = new char[0];
                                        Object[] result56 = new Object[1];
                                        decodeLongString(idx56, chars56, result56);
                                        user.setAddress(URLDecoder.decode(json.getString(((String) result56[0]).intern()), encode));
                                    }
                                }

                                int idx57 = Color.argb(0, 0, 0, 0);
                                char[] chars57 = new char[0];
                                Object[] result57 = new Object[1];
                                decodeLongString(idx57, chars57, result57);
                                if (json.has(((String) result57[0]).intern())) {
                                    int idx58 = TextUtils.indexOf("", '0') + 1;
                                    char[] chars58 = new char[0];
                                    Object[] result58 = new Object[1];
                                    decodeLongString(idx58, chars58, result58);
                                    if (!json.isNull(((String) result58[0]).intern())) {
                                        int idx59 = ExpandableListView.getPackedPositionChild(0L) + 1;
                                        char[] chars59 = new char[0];
                                        Object[] result59 = new Object[1];
                                        decodeLongString(idx59, chars59, result59);
                                        user.setAddressLine2(URLDecoder.decode(json.getString(((String) result59[0]).intern()), encode));
                                    }
                                }

                                int idx60 = ViewConfiguration.getLongPressTimeout() >> 16;
                                char[] chars60 = new char[0];
                                Object[] result60 = new Object[1];
                                decodeLongString(idx60, chars60, result60);
                                if (json.has(((String) result60[0]).intern())) {
                                    int idx61 = Color.red(0);
                                    char[] chars61 = new char[0];
                                    Object[] result61 = new Object[1];
                                    decodeLongString(idx61, chars61, result61);
                                    if (!json.isNull(((String) result61[0]).intern())) {
                                        int idx62 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                        char[] chars62 = new char[0];
                                        Object[] result62 = new Object[1];
                                        decodeLongString(idx62, chars62, result62);
                                        // Zip code goes through the same percent-decoding as the
                                        // other address fields.
                                        user.setZipCode(URLDecoder.decode(json.getString(((String) result62[0]).intern()), encode));
                                    }
                                }

                                // ints63 holds two ints, which decodeIntString treats as one
                                // 64-bit block producing four chars. 4 - (getKeyRepeatDelay() >>
                                // 16) is 4 for any delay below 65536, so all four chars form the
                                // key.
                                int idx63 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int[] ints63 = new int[]{958088549, -125787493};
                                Object[] result63 = new Object[1];
                                decodeIntString(idx63, ints63, result63);
                                if (!json.has(((String) result63[0]).intern())) {
                                    break city;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // Stepped only when the city key exists.
                            int tmp12 = stateA + 65;
                            stateB = tmp12 % 128;
                            int parity12 = tmp12 % 2;
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume() is 0.0, so idx64 is 4. resolveOpacity(0, 0)
                                // returns 0 for equal operands, so idx65 is also 4, and all three
                                // city lookups pass the same length and block.
                                int idx64 = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int[] ints64 = new int[]{958088549, -125787493};
                                Object[] result64 = new Object[1];
                                decodeIntString(idx64, ints64, result64);
                                if (!json.isNull(((String) result64[0]).intern())) {
                                    int idx65 = Drawable.resolveOpacity(0, 0) + 4;
                                    int[] ints65 = new int[]{958088549, -125787493};
                                    Object[] result65 = new Object[1];
                                    decodeIntString(idx65, ints65, result65);
                                    user.setCity(URLDecoder.decode(json.getString(((String) result65[0]).intern()), encode));
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                        }
                        // Last optional field. This try also holds the only normal exit of the
                        // parse, so an exception here still goes to the error report.
                        try {
                            // pid >> 22 is 0 for pids below 2^22, complexToFloat(0) is 0.0 and
                            // convertQuartSecToDecDegrees(0) is 0.0, so idx66, idx67 and idx68 all
                            // come to 10.
                            int idx66 = (android.os.Process.myPid() >> 22) + 10;
                            int[] ints66 = new int[0];
                            Object[] result66 = new Object[1];
                            decodeIntString(idx66, ints66, result66);
                            if (json.has(((String) result66[0]).intern())) {
                                float complexFloat = TypedValue.complexToFloat(0);
                                int idx67 = 10 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                                int[] ints67 = new int[0];
                                Object[] result67 = new Object[1];
                                decodeIntString(idx67, ints67, result67);
                                if (!json.isNull(((String) result67[0]).intern())) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int idx68 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10;
                                    int[] ints68 = new int[0];
                                    Object[] result68 = new Object[1];
                                    decodeIntString(idx68, ints68, result68);
                                    // A value that getInt cannot read as an int makes it throw,
                                    // which fails the parse even though the field is optional.
                                    user.setProvinceId(json.getInt(((String) result68[0]).intern()));
                                }
                            }
                            // Reached only after every labelled block has finished, so user
                            // carries every field that was present and readable.
                            return user;
                        } catch (Exception ex) {
                            // Storing the cause and falling out of parse sends this failure to the
                            // same report as the earlier ones.
                            error = ex;
                        }
                    }
                    // Any parse error is reported through a reflectively looked-up Throwable method
                    try {
                        // Lookup argument for decodeLongStringAlt, whose result is used as the
                        // name of a public no-argument Throwable method.
                        int idx69 = -android.os.Process.getGidForName("");
                        char[] chars69 = new char[0];
                        Object[] result69 = new Object[1];
                        decodeLongStringAlt(idx69, chars69, result69);

                        // getMethod with a null parameter array matches a method with no
                        // parameters, which is invoked on the stored exception. If it returns
                        // normally, control leaves both if-blocks and createFrom returns null; if
                        // it throws, the catch below rethrows the underlying cause.
                        Throwable.class.getMethod((String) result69[0], null).invoke(error, null);
                    } catch (Throwable throwable1) {
                        // Method.invoke wraps an exception from the target in
                        // InvocationTargetException, so the cause is preferred. A lookup failure
                        // that has no cause is thrown as is.
                        Throwable throwable = throwable1.getCause();
                        if (throwable != null)
                            throw throwable;
                        throw throwable1;
                    }
                }
            }
            // Reached for null or blank input, and after a reported error whose reflected call
            // returned normally.
            return null;
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, to callers without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string using keyB; the decoded text is stored in result[0]
    private static void decodeLongString(int hash, char[] chars, Object[] result) {
        try {
            int tmp3 = 2 % 2;
            // The first four chars of the CipherHelper output seed the decoding and are dropped
            // from the result; only chars from index 4 onward are rewritten and returned.
            int start = 4;
            CipherHelper cipherState = new CipherHelper();
            // The key is masked with a fixed constant before CipherHelper.decode sees it, while
            // the per-char method below receives keyB unmasked.
            char[] result2 = CipherHelper.decode(keyB ^ 0x6b41b274e570c68dL, chars, hash);
            cipherState.index = start;

            // The loop body never increments cipherState.index itself; progress depends on the
            // second reflected call, which receives cipherState.
            while (cipherState.index < result2.length) {
                int tmp1 = callIndex + 67;
                callCounter = tmp1 % 128;
                int parity1 = tmp1 % 2;
                // offset counts from 0 for the first char after the seed; index 6, for example,
                // gives offset 2.
                cipherState.offset = cipherState.index - start;
                int position = cipherState.index;
                // Each char is XORed with one of the four seed chars, chosen by index modulo 4:
                // index 4 pairs with char 0, index 5 with char 1, index 8 with char 0 again. The
                // seed chars are never overwritten, since the loop starts at 4.
                long diff = result2[cipherState.index] ^ result2[cipherState.index % start];
                long offset = cipherState.offset;
                long key = keyB;
                Throwable error;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = diff;
                        // The reflected method is resolved once and cached under a fixed int id,
                        // which decodeLongStringAlt shares; later calls skip the class load and
                        // name building.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            float complexFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so the first loadClass argument is 0 + 4 =
                            // 4.
                            Class decoderClass = (Class) ReflectionCache.loadClass((complexFloat > 0.0F
                                    ? 1 : complexFloat == 0.0F ? 0 : -1) + 4, TextUtils.getCapsMode("", 0, 0) + 1435,
                                    (char) Color.argb(0, 0, 0, 0));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            Object[] name = new Object[1];
                            // With all-zero arguments buildLookupName returns a one-character
                            // name.
                            buildLookupName(zero, count, (byte) count, name);
                            // The target must be a public static method taking three longs. It is
                            // invoked with a null receiver, and its boxed result is cast to
                            // Character.
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable2) {
                        error = throwable2;
                        break step;
                    }
                    // The decoded char overwrites its input in place, so result2 ends up holding
                    // the seed followed by the decoded text.
                    result2[position] = decoded;
                    try {
                        // The same object is passed in both slots; this call is what has to move
                        // cipherState.index along.
                        Object[] args = {cipherState, cipherState};
                        Object method2 = ReflectionCache.methods.get(234402381);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(9
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (android.os.Process.myTid() >> 22) + 174,
                                    (char) (725 - (ViewConfiguration.getTouchSlop() >> 8))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method2);
                        }
                        ((Method) method2).invoke(null, args);
                    } catch (Throwable throwable2) {
                        error = throwable2;
                        break step;
                    }
                    int idx1 = callIndex + 9;
                    callCounter = idx1 % 128;
                    int parity2 = idx1 % 2;
                    // continue skips the error rethrow at the end of the loop body, which runs
                    // only when a reflective call broke out of step.
                    continue;
                }
                // Reflection failures arrive as InvocationTargetException, so the target's own
                // exception is rethrown in preference to the wrapper.
                Throwable throwable = error.getCause();
                if (throwable != null)
                    throw throwable;
                throw error;
            }

            // Drops the four seed chars: a 10-char buffer yields a 6-char string. A buffer shorter
            // than 4 chars gives a negative count, and the String constructor throws.
            result[0] = new String(result2, start, result2.length - start);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Same as decodeLongString, but keyed with keyA
    private static void decodeLongStringAlt(int hash, char[] chars, Object[] result) {
        // Follows the decodeLongString loop without updating callCounter or callIndex.
        try {
            int start = 4;
            CipherHelper cipherState = new CipherHelper();
            // keyA is masked with the same constant that decodeLongString applies to keyB.
            char[] result2 = CipherHelper.decode(keyA ^ 0x6b41b274e570c68dL, chars, hash);
            cipherState.index = start;

            while (cipherState.index < result2.length) {
                cipherState.offset = cipherState.index - start;
                int position = cipherState.index;
                long diff = result2[cipherState.index] ^ result2[cipherState.index % start];
                long offset = cipherState.offset;
                long key = keyA;
                Throwable error;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = diff;
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            // A child packing sets the top bit, so childPosition is negative and
                            // the second loadClass argument is 1434 + 1 = 1435, as in
                            // decodeLongString; getTapTimeout() >> 16 is 0 for a small timeout, so
                            // classIndex is 4.
                            int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classIndex,
                                    1434 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, count, (byte) count, name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable2) {
                        error = throwable2;
                        break step;
                    }
                    result2[position] = decoded;
                    try {
                        Object[] args = {cipherState, cipherState};
                        Object method2 = ReflectionCache.methods.get(234402381);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(9 - KeyEvent.getDeadChar(0, 0),
                                    174 - (android.os.Process.myTid() >> 22),
                                    (char) (725 - TextUtils.getOffsetBefore("", 0))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method2);
                        }
                        ((Method) method2).invoke(null, args);
                        // A successful step continues the loop; the error path below runs only
                        // after a caught reflective failure.
                        continue;
                    } catch (Throwable throwable2) {
                        error = throwable2;
                    }
                }
                // As in decodeLongString, the target's own exception is preferred over the
                // reflective wrapper.
                Throwable throwable = error.getCause();
                if (throwable != null)
                    throw throwable;
                throw error;
            }

            // Returns the text after the four seed chars.
            result[0] = new String(result2, start, result2.length - start);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string given as pairs of ints with a 16-round block cipher
    private static void decodeIntString(int hash, int[] chars, Object[] result) {
        try {
            int tmp1 = 2 % 2;
            BlockCipher blockCipher = new BlockCipher();
            // Holds one 64-bit block as four 16-bit chars, two taken from each input int.
            char[] block = new char[4];
            // Each input int yields two output chars, so two ints yield four. The returned string
            // is the first hash chars of this buffer, so hash must not exceed chars.length * 2 or
            // the String constructor throws.
            char[] output = new char[chars.length * 2];
            int[] table = keyTable;
            Throwable error;
            decode: {
                // The first pass maps each keyTable entry through a reflected int-to-int method
                // into transformed. The parity of the counter step decides whether it starts at
                // position 0 or 1; when it starts at 1, transformed[0] keeps its default 0.
                if (table != null) {
                    int counter = callCounter;
                    int tmp13 = counter + 67;
                    callIndex = tmp13 % 128;
                    int tableLength;
                    int[] transformed;
                    int position;
                    if (tmp13 % 2 == 0) {
                        tableLength = table.length;
                        transformed = new int[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        transformed = new int[tableLength];
                        position = 0;
                    }
                    counter += 15;
                    callIndex = counter % 128;
                    int parity = counter % 2;
                    for (; position < tableLength; position++) {
                        int tmp2 = callCounter + 37;
                        callIndex = tmp2 % 128;
                        int parity2 = tmp2 % 2;
                        int entry = table[position];
                        int value;
                        try {
                            Object[] args = {entry};
                            // Resolved once and cached under its own id; the target is a public
                            // static method taking one int and returning Integer.
                            Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                int classIndex = 4 - KeyEvent.keyCodeFromString("");
                                int classOffset = 1611 - ImageFormat.getBitsPerPixel(0);
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)
                                        + 65418));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildLookupName(zero, (byte) (zero | 7), zero, name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                        transformed[position] = value;
                    }
                    table = transformed;
                }

                // keyBlock gets one slot per keyTable entry, since transformed has the same length
                // as keyTable.
                final int length = table.length;
                final int[] keyBlock = new int[length];
                // The second pass maps keyTable again, starting from index 0 every time, and this
                // copy rather than transformed supplies keyBlock's contents.
                int[] source = keyTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] copy = new int[sourceLength];
                    int i2 = 0;
                    while (i2 < sourceLength) {
                        int entry = source[i2];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 4, 1612 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (65419 - TextUtils.getOffsetAfter("", 0)));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildLookupName(zero, (byte) (zero | 7), zero, name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                        copy[i2] = value;
                        i2++;
                        int tmp23 = callCounter + 19;
                        callIndex = tmp23 % 128;
                        int parity23 = tmp23 % 2;
                    }
                    source = copy;
                }

                // Copies exactly length entries. The rounds and final XORs below read keyBlock[0]
                // through keyBlock[17], so keyBlock needs at least 18 entries whenever a block is
                // processed.
                System.arraycopy(source, 0, keyBlock, 0, length);
                blockCipher.index = 0;
                blocks: while (true) {
                    // Each block reads two ints, chars[index] and chars[index + 1].
                    if (blockCipher.index < chars.length) {
                        int tmp12 = callCounter + 55;
                        callIndex = tmp12 % 128;
                        int parity12 = tmp12 % 2;
                        // Splitting each int into high and low 16-bit chars and then reassembling
                        // them gives left = chars[index] and right = chars[index + 1] as 32-bit
                        // halves.
                        block[0] = (char) (chars[blockCipher.index] >> 16);
                        block[1] = (char) chars[blockCipher.index];
                        block[2] = (char) (chars[blockCipher.index + 1] >> 16);
                        block[3] = (char) chars[blockCipher.index + 1];
                        blockCipher.left = (block[0] << 16) + block[1];
                        blockCipher.right = (block[2] << 16) + block[3];
                        // keyBlock is transformed both before and after each block, so each block
                        // starts from a different round-key state; the two calls must stay in this
                        // order.
                        BlockCipher.transformKey(keyBlock);
                        int tmp = callIndex + 1;
                        callCounter = tmp % 128;
                        int parity = tmp % 2;
                        // Sixteen rounds over the two halves: left is XORed with that round's key
                        // and passed through roundValue, a reflected method combines the result
                        // into mixed, and the halves rotate so the old right becomes left and
                        // mixed becomes right.
                        for (int round = 0; round < 16; round++) {
                            blockCipher.left ^= keyBlock[round];
                            int roundValue = BlockCipher.roundValue(blockCipher.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blockCipher;
                                args[2] = blockCipher;
                                args[1] = roundValue;
                                args[0] = blockCipher;
                                // Cached under its own id; the target takes an object, an int and
                                // two objects and returns Integer.
                                Object method = ReflectionCache.methods.get(1613117724);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 4, 1612 - TextUtils.indexOf("", ""),
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65419));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildLookupName(zero, (byte) (zero | 8), zero, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methods.put(1613117724, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break blocks;
                            }
                            blockCipher.left = blockCipher.right;
                            blockCipher.right = mixed;
                        }
                        // Swaps the halves back after the last round, then XORs keyBlock[16] into
                        // right and keyBlock[17] into left.
                        int swap = blockCipher.left;
                        blockCipher.left = blockCipher.right;
                        blockCipher.right = swap;
                        blockCipher.right ^= keyBlock[16];
                        blockCipher.left ^= keyBlock[17];
                        int finalLeft = blockCipher.left;
                        int finalRight = blockCipher.right;
                        // Unsigned shifts split each half back into high and low chars, the
                        // inverse of the split above.
                        block[0] = (char) (blockCipher.left >>> 16);
                        block[1] = (char) blockCipher.left;
                        block[2] = (char) (blockCipher.right >>> 16);
                        block[3] = (char) blockCipher.right;
                        BlockCipher.transformKey(keyBlock);
                        // The block's four chars land at index*2 through index*2 + 3, so index 0
                        // fills output[0..3].
                        output[blockCipher.index * 2] = block[0];
                        output[blockCipher.index * 2 + 1] = block[1];
                        output[blockCipher.index * 2 + 2] = block[2];
                        output[blockCipher.index * 2 + 3] = block[3];
                        try {
                            // Nothing shown in the loop changes blockCipher.index; this reflected
                            // call, which receives blockCipher, is the only step that can move it
                            // forward.
                            Object[] args = {blockCipher, blockCipher};
                            Object method = ReflectionCache.methods.get(-1698675553);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                        0, 0) + 30, 905 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) View.combineMeasuredStates(0, 0));
                                byte zero = (byte) 0;
                                byte count = (byte) (zero + 5);
                                Object[] name = new Object[1];
                                buildLookupName(zero, count, (byte) (count - 5), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the error path; the loop ends when index is no longer
                            // below chars.length.
                            continue;
                        } catch (Throwable throwable) {
                            error = throwable;
                            break;
                        }
                    }
                    // The first hash chars of output become the result.
                    result[0] = new String(output, 0, hash);
                    return;
                }
            }
            // Reached only by a break after a reflective failure; the target's own exception is
            // preferred over the wrapper.
            Throwable cause = error.getCause();
            if (cause != null)
                throw cause;
            throw error;
        } catch (Throwable thrown) {
            // Lets the exception leave with its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a User as JSON text in three groups, each in its own try. A failure in the first
     * group goes to the same reflected Throwable method createFrom uses and then skips both later
     * groups. A failure in the second group drops its remaining flags, but the third group still
     * runs. A failure in the third group is swallowed. Whatever was put before a failure stays in
     * the returned text.
     */
    public static String getStringJSONFrom(final User user) {
        try {
            int tmp0 = 2 % 2;
            int idx1 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char[] chars1 = new char[0];
            Object[] result1 = new Object[1];
            decodeLongString(idx1, chars1, result1);

            // Same charset-name role as in createFrom; idx1 is 0 for a maximum fling velocity
            // below 65536.
            String encode = ((String) result1[0]).intern();

            final JSONObject json = new JSONObject();

            build: {
                try {
                    int idx2 = MotionEvent.axisFromString("") + 7;
                    int[] ints2 = new int[0];
                    Object[] result2 = new Object[1];
                    decodeIntString(idx2, ints2, result2);
                    json.put(((String) result2[0]).intern(), user.getId());

                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive action-key timeout gives idx3 = 5, the length createFrom uses for
                    // the token key.
                    int idx3 = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 4;
                    int[] ints3 = new int[0];
                    Object[] result3 = new Object[1];
                    decodeIntString(idx3, ints3, result3);
                    // In org.json, put with a null value removes the key, so a user parsed without
                    // a token produces JSON without one.
                    json.put(((String) result3[0]).intern(), user.getToken());

                    // idx4 is 9, the length createFrom uses for the first-name key.
                    int idx4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
                    int[] ints4 = new int[0];
                    Object[] result4 = new Object[1];
                    decodeIntString(idx4, ints4, result4);
                    // URLEncoder.encode throws NullPointerException for a null string, so a null
                    // first name, last name or email ends the first group and, through the catch,
                    // skips everything after it.
                    json.put(((String) result4[0]).intern(), URLEncoder.encode(user.getFirstName(), encode));

                    int idx5 = Color.blue(0);
                    char[] chars5 = new char[0];
                    Object[] result5 = new Object[1];
                    decodeLongString(idx5, chars5, result5);
                    json.put(((String) result5[0]).intern(), URLEncoder.encode(user.getLastName(), encode));

                    float complexFloat = TypedValue.complexToFloat(0);
                    int idx6 = (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 5;
                    int[] ints6 = new int[0];
                    Object[] result6 = new Object[1];
                    decodeIntString(idx6, ints6, result6);
                    json.put(((String) result6[0]).intern(), URLEncoder.encode(user.getEmail(), encode));

                    int idx7 = View.MeasureSpec.getMode(0);
                    char[] chars7 = new char[0];
                    Object[] result7 = new Object[1];
                    decodeLongString(idx7, chars7, result7);
                    json.put(((String) result7[0]).intern(), user.getProfileImageUrl());

                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int idx8 = 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    int[] ints8 = new int[0];
                    Object[] result8 = new Object[1];
                    decodeIntString(idx8, ints8, result8);
                    // idx8 is 6 for positive CPU time; hasPin is written again in the flags group.
                    json.put(((String) result8[0]).intern(), user.hasPin());
                } catch (Exception var27) {
                    try {
                        float complexFloat9 = TypedValue.complexToFloat(0);
                        int idx9 = (complexFloat9 > 0.0F ? 1 : complexFloat9 == 0.0F ? 0 : -1) + 1;
                        char[] chars9 = new char[0];
                        Object[] result9 = new Object[1];
                        decodeLongStringAlt(idx9, chars9, result9);

                        // If the reflected call returns normally, break build skips the flag and
                        // address groups, and the method returns the partly filled object. If it
                        // throws, the underlying cause is rethrown.
                        Throwable.class.getMethod((String) result9[0], null).invoke(var27, null);
                        break build;
                    } catch (Throwable throwable28) {
                        Throwable throwable28_0 = throwable28.getCause();
                        if (throwable28_0 != null)
                            throw throwable28_0;
                        throw throwable28;
                    }
                }

                // Boolean flags plus the two country codes. A failing put stops the remaining
                // entries, and break flags skips the counter step; the third group still runs.
                flags: {
                    try {
                        int idx10 = ExpandableListView.getPackedPositionGroup(0L) + 9;
                        int[] ints10 = new int[0];
                        Object[] result10 = new Object[1];
                        decodeIntString(idx10, ints10, result10);
                        // A group position packs to group 0, so idx10 is 9, the length createFrom
                        // uses for the subuser key.
                        json.put(((String) result10[0]).intern(), user.isSubuser());

                        int idx11 = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int[] ints11 = new int[0];
                        Object[] result11 = new Object[1];
                        decodeIntString(idx11, ints11, result11);
                        // idx11 is 7, matching the setEnabled key length in createFrom.
                        json.put(((String) result11[0]).intern(), user.isEnabled());

                        int idx12 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char[] chars12 = new char[0];
                        Object[] result12 = new Object[1];
                        decodeLongString(idx12, chars12, result12);
                        json.put(((String) result12[0]).intern(), user.isUserHistory());

                        int idx13 = TextUtils.indexOf("", "");
                        char[] chars13 = new char[0];
                        Object[] result13 = new Object[1];
                        decodeLongString(idx13, chars13, result13);
                        json.put(((String) result13[0]).intern(), user.isFullHistory());

                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int idx14 = 1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                        char[] chars14 = new char[0];
                        Object[] result14 = new Object[1];
                        decodeLongString(idx14, chars14, result14);
                        json.put(((String) result14[0]).intern(), user.isRefunds());

                        int idx15 = TextUtils.lastIndexOf("", '0', 0) + 1;
                        char[] chars15 = new char[0];
                        Object[] result15 = new Object[1];
                        decodeLongString(idx15, chars15, result15);
                        json.put(((String) result15[0]).intern(), user.isEditClients());

                        int idx16 = ExpandableListView.getPackedPositionType(0L);
                        char[] chars16 = new char[0];
                        Object[] result16 = new Object[1];
                        decodeLongString(idx16, chars16, result16);
                        json.put(((String) result16[0]).intern(), user.isCreateSubusers());

                        int idx17 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
                        int[] ints17 = new int[0];
                        Object[] result17 = new Object[1];
                        decodeIntString(idx17, ints17, result17);
                        // idx17 is 10, matching the setAnnulments key length in createFrom.
                        json.put(((String) result17[0]).intern(), user.isAnnulments());

                        // '0' has no mirror, so getMirror returns '0' itself (48) and idx18 is 23,
                        // the length createFrom uses for the setGeneralOptionsAvailable key.
                        int idx18 = 71 - AndroidCharacter.getMirror('0');
                        int[] ints18 = new int[0];
                        Object[] result18 = new Object[1];
                        decodeIntString(idx18, ints18, result18);
                        json.put(((String) result18[0]).intern(), user.isGeneralOptionsAvailable());

                        int idx19 = TextUtils.getOffsetAfter("", 0);
                        char[] chars19 = new char[0];
                        Object[] result19 = new Object[1];
                        decodeLongString(idx19, chars19, result19);
                        json.put(((String) result19[0]).intern(), user.isRefunds());

                        int idx20 = -1 - ImageFormat.getBitsPerPixel(0);
                        char[] chars20 = new char[0];
                        Object[] result20 = new Object[1];
                        decodeLongString(idx20, chars20, result20);
                        json.put(((String) result20[0]).intern(), user.isCloseBatch());

                        int idx21 = Color.blue(0) + 11;
                        int[] ints21 = new int[0];
                        Object[] result21 = new Object[1];
                        decodeIntString(idx21, ints21, result21);
                        json.put(((String) result21[0]).intern(), user.isHasSubusers());

                        int idx22 = 5 - MotionEvent.axisFromString("");
                        int[] ints22 = new int[0];
                        Object[] result22 = new Object[1];
                        decodeIntString(idx22, ints22, result22);
                        json.put(((String) result22[0]).intern(), user.hasPin());

                        int idx23 = TextUtils.indexOf("", "", 0);
                        char[] chars23 = new char[0];
                        Object[] result23 = new Object[1];
                        decodeLongString(idx23, chars23, result23);
                        json.put(((String) result23[0]).intern(), user.isCanUploadPhoto());

                        // idx24 is 11, the length of the country code key in createFrom.
                        int idx24 = 11 - ExpandableListView.getPackedPositionGroup(0L);
                        int[] ints24 = new int[0];
                        Object[] result24 = new Object[1];
                        decodeIntString(idx24, ints24, result24);
                        // Country codes are written as stored, without URL encoding; a null value
                        // removes the key via put.
                        json.put(((String) result24[0]).intern(), user.getCountryCode());

                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int idx25 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char[] chars25 = new char[0];
                        Object[] result25 = new Object[1];
                        decodeLongString(idx25, chars25, result25);
                        json.put(((String) result25[0]).intern(), user.getCountryCodeNumeric());
                    } catch (Exception var18) {
                        break flags;
                    }
                    int tmp11 = stateA + 105;
                    stateB = tmp11 % 128;
                    int parity11 = tmp11 % 2;
                }

                // Address group: its empty catch means the first failure, such as URLEncoder
                // rejecting a null occupation, phone, address or city, silently drops that field
                // and every field after it.
                try {
                    int idx26 = 8 - TextUtils.indexOf("", '0', 0, 0);
                    int[] ints26 = new int[0];
                    Object[] result26 = new Object[1];
                    decodeIntString(idx26, ints26, result26);
                    // idx26 is 8 - (-1) = 9; the birthdate is written without encoding.
                    json.put(((String) result26[0]).intern(), user.getBirthdate());

                    int idx27 = ViewConfiguration.getFadingEdgeLength() >> 16;
                    char[] chars27 = new char[0];
                    Object[] result27 = new Object[1];
                    decodeLongString(idx27, chars27, result27);
                    json.put(((String) result27[0]).intern(), URLEncoder.encode(user.getOccupation(), encode));

                    int idx28 = ViewConfiguration.getTapTimeout() >> 16;
                    char[] chars28 = new char[0];
                    Object[] result28 = new Object[1];
                    decodeLongString(idx28, chars28, result28);
                    json.put(((String) result28[0]).intern(), URLEncoder.encode(user.getPhone(), encode));

                    int idx29 = Drawable.resolveOpacity(0, 0);
                    char[] chars29 = new char[0];
                    Object[] result29 = new Object[1];
                    decodeLongString(idx29, chars29, result29);
                    json.put(((String) result29[0]).intern(), URLEncoder.encode(user.getAddress(), encode));

                    // getMirror('0') returns 48, so idx30 is 0.
                    int idx30 = AndroidCharacter.getMirror('0') - 48;
                    char[] chars30 = new char[0];
                    Object[] result30 = new Object[1];
                    decodeLongString(idx30, chars30, result30);
                    json.put(((String) result30[0]).intern(), URLEncoder.encode(user.getAddressLine2(), encode));

                    int idx31 = TextUtils.indexOf("", "", 0) + 4;
                    // Same two-int block and length 4 as the city lookups in createFrom.
                    int[] ints31 = new int[]{958088549, -125787493};
                    Object[] result31 = new Object[1];
                    decodeIntString(idx31, ints31, result31);
                    json.put(((String) result31[0]).intern(), URLEncoder.encode(user.getCity(), encode));

                    int idx32 = TextUtils.getOffsetAfter("", 0) + 10;
                    int[] ints32 = new int[0];
                    Object[] result32 = new Object[1];
                    decodeIntString(idx32, ints32, result32);
                    // idx32 is 10, matching the province key length in createFrom; the id is
                    // written as a number.
                    json.put(((String) result32[0]).intern(), user.getProvinceId());

                    float minVolume = AudioTrack.getMinVolume();
                    int idx33 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    char[] chars33 = new char[0];
                    Object[] result33 = new Object[1];
                    decodeLongString(idx33, chars33, result33);
                    json.put(((String) result33[0]).intern(), URLEncoder.encode(user.getZipCode(), encode));
                } catch (Exception var26) {
                }
            }

            // Returns the compact form of whatever was put, even after a failure in a later group.
            return json.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from the static initializer; decodeLongStringAlt reads this value.
     */
    static void initKeyA() {
        UserHelper.keyA = -1614007348829080430L;
    }

    static void initKeysB() {
        // keyB and keyTable are set together; decodeLongString reads keyB and decodeIntString
        // reads keyTable.
        UserHelper.keyB = 6130974646519675049L;
        // Starts empty, so both keyTable passes in decodeIntString run zero times and keyBlock is
        // sized 0.
        UserHelper.keyTable = new int[] {};
    }

    // Builds the name of a reflectively resolved method
    private static void buildLookupName(int idx, final byte desc, int length, Object[] result) {
        // value starts at 122 minus desc. For the zero idx and length that all callers pass, desc
        // is the only input that changes the result; callers use desc 0, 5, 7 and 8 for their
        // separate lookups.
        int value = 122 - desc;
        int pos = 3 - idx * 4;
        int doubled = length * 2;
        byte[] source = UserHelper.emptyBytes;
        // The output array has 1 - 2*length bytes, so one byte for length 0.
        byte[] tmp10 = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos2;
        if (source == null) {
            pos2 = 0;
            value = -pos + value;
        } else {
            pos2 = 0;
        }
        // Each pass stores value at pos2 and stops when pos2 reaches last; otherwise it subtracts
        // the next source byte from value. With length 0, last is 0, so the first pass stores one
        // byte and returns without reading source.
        while (true) {
            pos++;
            tmp10[pos2] = (byte) value;
            int next = pos2 + 1;
            if (pos2 == last) {
                // The hibyte constructor builds one char per byte with high byte 0, so a one-byte
                // array gives a one-character string.
                result[0] = new String(tmp10, 0);
                return;
            }
            byte delta = source[pos];
            pos2 = next;
            value = -delta + value;
        }
    }

    // Lets checked throwables pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown unchanged. The RuntimeException return type lets callers write throw
        // rethrow(t), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
