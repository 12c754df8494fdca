/*
 * Binds the views of the staff user detail layout. The inflate overloads build the view tree from
 * R.layout.material_staff_user_detail_data, and bind looks up each child by id into a final field;
 * getRoot and getRootLayout return the ConstraintLayout root. Each public method also steps the
 * static counters sequence and perfState modulo 128, and the parity of a step picks which branch
 * runs. When bind finds a child id missing, decodeAndInvoke builds a message prefix one char at a
 * time through methods loaded by reflection and cached in ReflectionCache.methodCache. bind then
 * throws NullPointerException naming the missing resource, and decodeString supplies the names of
 * the reflective methods.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialStaffUserDetailDataBinding {
    /**
     * Byte source for decodeString. It is empty, and every call in this file passes count 0, for
     * which decodeString returns after writing one byte and never reads from it.
     */
    private static final byte[] EMPTY_BYTES = {};
    private static final int DECODE_BASE;
    /**
     * Pair of counters used only by decodeAndInvoke. Each step adds a constant to one, stores the
     * sum mod 128 in the other, and the parity of the sum chooses the branch. They start at 0 and
     * 1 in the static block.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters shared by getRoot, getRootLayout, both inflate overloads and bind, stepped the same
     * way as stateA and stateB. Because they are static, the branch a call takes depends on every
     * earlier call made through any instance.
     */
    private static int perfState;
    private static int sequence;
    /**
     * Table of encoded chars; for output position i, decodeAndInvoke reads entry start + i.
     */
    private static char[] decodedChars;
    /**
     * Fixed value handed unchanged as the third argument of the per-char transform for every
     * position.
     */
    private static long seedLong;

    /**
     * The view given to bind, cast to ConstraintLayout; both getRoot and getRootLayout return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Child with id ll_permissions. Like every public view field, it is set once in the
     * constructor and is non-null, because bind builds the binding only after every lookup has
     * passed its null check.
     */
    @NonNull
    public final LinearLayout llPermissions;

    @NonNull
    public final TextView tvHistoryHeader;

    @NonNull
    public final TextView tvLastAccess;

    @NonNull
    public final TextView tvLastAccessLabel;

    @NonNull
    public final TextView tvPermissionCheckOtherUsers;

    @NonNull
    public final TextView tvPermissionEditCatalog;

    @NonNull
    public final TextView tvPermissionEditClients;

    @NonNull
    public final TextView tvPermissionGeneralHistory;

    @NonNull
    public final TextView tvPermissionMakeAnnulments;

    @NonNull
    public final TextView tvPermissionOwnHistory;

    @NonNull
    public final TextView tvPermissionRefunds;

    @NonNull
    public final TextView tvPermissionsLabel;

    private MaterialStaffUserDetailDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llPermissions, @NonNull TextView tvHistoryHeader,
            @NonNull TextView tvLastAccess, @NonNull TextView tvLastAccessLabel,
            @NonNull TextView tvPermissionCheckOtherUsers, @NonNull TextView tvPermissionEditCatalog,
            @NonNull TextView tvPermissionEditClients,
            @NonNull TextView tvPermissionGeneralHistory,
            @NonNull TextView tvPermissionMakeAnnulments,
            @NonNull TextView tvPermissionOwnHistory, @NonNull TextView tvPermissionRefunds,
            @NonNull TextView tvPermissionsLabel) {
        // Each reference is stored as received; the constructor does no checks of its own.
        this.rootView = rootView;
        this.llPermissions = llPermissions;
        this.tvHistoryHeader = tvHistoryHeader;
        this.tvLastAccess = tvLastAccess;
        this.tvLastAccessLabel = tvLastAccessLabel;
        this.tvPermissionCheckOtherUsers = tvPermissionCheckOtherUsers;
        this.tvPermissionEditCatalog = tvPermissionEditCatalog;
        this.tvPermissionEditClients = tvPermissionEditClients;
        this.tvPermissionGeneralHistory = tvPermissionGeneralHistory;
        this.tvPermissionMakeAnnulments = tvPermissionMakeAnnulments;
        this.tvPermissionOwnHistory = tvPermissionOwnHistory;
        this.tvPermissionRefunds = tvPermissionRefunds;
        this.tvPermissionsLabel = tvPermissionsLabel;
    }

    @NonNull
    public final View getRoot() {
        int unused = 2 % 2;
        // Steps the shared counters. With sequence at its initial 1, next is 46, so perfState
        // becomes 46, and the later step sets sequence to (46 + 85) % 128 = 3.
        int next = sequence + 45;
        perfState = next % 128;
        int parity = next % 2;
        // Delegates, so getRoot and getRootLayout hand back the same ConstraintLayout, typed here
        // as a plain View.
        ConstraintLayout rootView = getRootLayout();
        int after = perfState + 85;
        sequence = after % 128;
        int afterParity = after % 2;
        return rootView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        // With sequence at 1 the sum is 84, which is even, so control reaches the plain return
        // below.
        int next = sequence + 83;
        perfState = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return this.rootView;
        }
        return this.rootView;
    }

    /**
     * Convenience form that passes a null parent and false, so the returned root is not attached
     * to any view group.
     */
    public static MaterialStaffUserDetailDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = sequence + 55;
        perfState = next % 128;
        int parity = next % 2;
        // The three-argument overload does the inflating and binding; this method only adds its
        // own counter steps around the call.
        MaterialStaffUserDetailDataBinding inflate = inflate(layoutInflater, null, false);
        int after = perfState + 97;
        sequence = after % 128;
        if (after % 2 == 0) {
            int crash = 91 / 0;
        }
        return inflate;
    }

    @NonNull
    public static MaterialStaffUserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        // The inflater never attaches the view here. When a parent is given, the inflater still
        // uses it to build the root's layout params, and attaching is left to addView below.
        View inflate = inflater.inflate(R.layout.material_staff_user_detail_data, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(inflate);
            int next = sequence + 75;
            perfState = next % 128;
            int parity = next % 2;
        }
        // Binding searches inside the inflated root, so its result does not depend on whether the
        // view was added to parent.
        MaterialStaffUserDetailDataBinding bind = bind(inflate);
        int after = perfState + 119;
        sequence = after % 128;
        if (after % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return bind;
        }
        return bind;
    }

    @NonNull
    public static MaterialStaffUserDetailDataBinding bind(@NonNull View view) {
        int unused = 2 % 2;
        // Unlike the other methods, this step starts from perfState. With perfState 0 the sum is
        // 35, which is odd, so the normal lookup path runs.
        int next = perfState + 35;
        sequence = next % 128;
        if (next % 2 == 0) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_permissions);
            throw null;
        }
        // id always holds the id of the lookup in progress. Lookups stop at the first null, so the
        // error path sees the first missing view; if tv_lastAccess is absent, for example, id is
        // R.id.tv_lastAccess when getResourceName runs.
        int id = R.id.ll_permissions;
        // ViewBindings.findChildViewById searches the descendants of view for the id and returns
        // null when none matches.
        LinearLayout llPermissions = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llPermissions != null) {
            id = R.id.tv_historyHeader;
            TextView tvHistoryHeader = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHistoryHeader != null) {
                // Another shared-counter step taken between lookups; only an even sum continues to
                // the tv_lastAccess lookup below.
                int step = sequence + 115;
                perfState = step % 128;
                if (step % 2 != 0) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_lastAccess);
                    throw null;
                }
                id = R.id.tv_lastAccess;
                TextView tvLastAccess = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvLastAccess != null) {
                    int check = sequence + 13;
                    perfState = check % 128;
                    int checkParity = check % 2;
                    id = R.id.tv_lastAccessLabel;
                    TextView tvLastAccessLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvLastAccessLabel != null) {
                        id = R.id.tv_permissionCheckOtherUsers;
                        TextView tvPermissionCheckOtherUsers = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPermissionCheckOtherUsers != null) {
                            id = R.id.tv_permissionEditCatalog;
                            TextView tvPermissionEditCatalog = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvPermissionEditCatalog != null) {
                                id = R.id.tv_permissionEditClients;
                                TextView tvPermissionEditClients = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvPermissionEditClients != null) {
                                    id = R.id.tv_permissionGeneralHistory;
                                    TextView tvPermissionGeneralHistory = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPermissionGeneralHistory != null) {
                                        id = R.id.tv_permissionMakeAnnulments;
                                        TextView tvPermissionMakeAnnulments = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPermissionMakeAnnulments != null) {
                                            id = R.id.tv_permissionOwnHistory;
                                            TextView tvPermissionOwnHistory = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvPermissionOwnHistory != null) {
                                                id = R.id.tv_permissionRefunds;
                                                TextView tvPermissionRefunds = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvPermissionRefunds != null) {
                                                    id = R.id.tv_permissionsLabel;
                                                    TextView tvPermissionsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvPermissionsLabel != null) {
                                                        // The cast requires the bound view to be the
                                                        // layout's root ConstraintLayout itself; any other
                                                        // view type throws ClassCastException even when all
                                                        // children are found.
                                                        MaterialStaffUserDetailDataBinding materialStaffUserDetailDataBinding = new MaterialStaffUserDetailDataBinding((ConstraintLayout) view, llPermissions, tvHistoryHeader, tvLastAccess, tvLastAccessLabel, tvPermissionCheckOtherUsers, tvPermissionEditCatalog, tvPermissionEditClients, tvPermissionGeneralHistory, tvPermissionMakeAnnulments, tvPermissionOwnHistory, tvPermissionRefunds, tvPermissionsLabel);
                                                        int done = perfState + 105;
                                                        sequence = done % 128;
                                                        int doneParity = done % 2;
                                                        return materialStaffUserDetailDataBinding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id of the first missing view is reported after a decoded message prefix
        String resourceName = view.getResources().getResourceName(id);
        // These platform calls on zero inputs supply start, length and key for decodeAndInvoke.
        // resolveSize with a spec of 0 (UNSPECIFIED) returns the size 0, and getMaxKeyCode is far
        // below 65536, so the shift yields 0 and length is 31.
        int resolveSize = View.resolveSize(0, 0);
        int count = 31 - (KeyEvent.getMaxKeyCode() >> 16);
        char resolveOpacity = (char) Drawable.resolveOpacity(0, 0);
        // decodeAndInvoke reports its String through this one-slot array instead of a return
        // value.
        Object[] out = new Object[1];
        decodeAndInvoke(resolveSize, count, resolveOpacity, out);
        // getResourceName returns the full package:type/entry form, so the message ends with the
        // complete name of the missing id.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the encoded char table; the per-char transforms are
    // loaded reflectively and cached by key.
    private static void decodeAndInvoke(int start, int length, char key, Object[] out) {
        // Every Throwable, checked or not, ends in the outer catch and leaves through rethrow,
        // which is why the method declares no exceptions.
        try {
            int unused = 2 % 2;
            // holder.index is the loop position for both passes. The shown code never increments
            // it itself, so each pass advances only through the method invoked with (holder,
            // holder) after each position.
            IndexHolder holder = new IndexHolder();
            // The first pass stores one long per output char, and the second pass narrows them
            // into chars.
            long[] values = new long[length];
            holder.index = 0;
            int next = stateA + 67;
            stateB = next % 128;
            int parity = next % 2;
            while (true) {
                Throwable error;
                failed: {
                    // Once the first pass has covered every position, chars is sized like values
                    // and the second pass restarts at position 0.
                    if (holder.index >= length) {
                        char[] chars = new char[length];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= length) {
                                // The result goes out through out[0]; a length of 0 gives an empty
                                // String, with neither pass doing any work.
                                out[0] = new String(chars);
                                return;
                            }
                            int step = stateB + 89;
                            stateA = step % 128;
                            if (step % 2 != 0) {
                                chars[holder.index] = (char) (int) values[holder.index];
                                try {
                                    Object[] args = {holder, holder};
                                    Object method = ReflectionCache.methodCache.get(-688781509);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                                >> 16) + 17, 935 - View.MeasureSpec.getSize(0),
                                                (char) ExpandableListView.getPackedPositionType(0L));
                                        byte seed = (byte) 0;
                                        byte shift = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeString(seed, shift, (byte) shift, nameOut);
                                        method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Casting long to char keeps the low 16 bits, so 0x10041 becomes
                            // 0x0041, and any higher bits from the transform are dropped.
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                // Each method is fetched under a fixed int key. The first miss
                                // loads the class, resolves the method by name and stores it, and
                                // later calls reuse the cached Method.
                                Object method = ReflectionCache.methodCache.get(-688781509);
                                if (method == null) {
                                    // The three loadClass arguments are built from platform calls
                                    // on constant inputs, and they are evaluated only on a cache
                                    // miss.
                                    Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 17, 934 - android.os.Process.getGidForName(""),
                                            (char) View.combineMeasuredStates(0, 0));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    // The base passed to decodeString differs per cache key: shift
                                    // for -688781509, shift + 1 for -1345157123 and shift + 2 for
                                    // 755399885, so each key resolves its own name.
                                    decodeString(seed, shift, (byte) shift, nameOut);
                                    // The method is looked up with two Object parameters and
                                    // invoked with a null receiver, which requires it to be
                                    // static.
                                    method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        // Each first-pass position steps the counters, and the parity picks one of
                        // two sequences that compute the same values. They differ in how a failure
                        // leaves: the odd one rethrows inline, and the even one jumps to the
                        // shared handler after the label.
                        int step = stateA + 65;
                        stateB = step % 128;
                        if (step % 2 != 0) {
                            int slot = holder.index;
                            // Position i reads decodedChars[start + i]; with start 0 and length 31
                            // from bind, these are entries 0 through 30.
                            char encoded = decodedChars[start + holder.index];
                            long mapped;
                            try {
                                // The char is widened to int to match the int parameter of the
                                // method, and the Long result is unboxed into mapped.
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methodCache.get(-1345157123);
                                if (method == null) {
                                    int firstArg = TextUtils.indexOf("", '0', 0, 0) + 55;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class loadedClass = (Class) ReflectionCache.loadClass(firstArg,
                                            1048 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeString(seed, shift, (byte) (shift + 1), nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-1345157123, method);
                                }
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Exceptions from the target arrive wrapped, so the cause is
                                // thrown when present; otherwise, as with a failed lookup, the
                                // caught exception itself is rethrown.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = holder.index;
                            long seedValue = MaterialStaffUserDetailDataBinding.seedLong;
                            long decoded;
                            try {
                                // The arguments follow the long, long, long, int signature
                                // resolved below: the mapped value, the position, seedLong and the
                                // key widened to int. The same key therefore applies at every
                                // position.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seedValue;
                                args[1] = position;
                                args[0] = mapped;
                                Object method = ReflectionCache.methodCache.get(755399885);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                            + 4, -16775596 - Color.rgb(0, 0, 0),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeString(seed, shift, (byte) (shift + 2), nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(755399885, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // slot was captured before the call that advances holder.index, so the
                            // result lands at the position it was computed for.
                            values[slot] = decoded;
                            try {
                                Object[] args = {holder, holder};
                                Object method = ReflectionCache.methodCache.get(-688781509);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class loadedClass = (Class) ReflectionCache.loadClass(18
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            View.MeasureSpec.getMode(0) + 935,
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeString(seed, shift, (byte) shift, nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Moves on to the next position; if advancing fails, this is
                                // skipped and the error is rethrown below.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int slot = holder.index;
                        char encoded = decodedChars[start + holder.index];
                        long mapped;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(-1345157123);
                            if (method == null) {
                                int firstArg = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54;
                                int secondArg = 1047 - View.MeasureSpec.getMode(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loadedClass = (Class) ReflectionCache.loadClass(firstArg, secondArg,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeString(seed, shift, (byte) (shift + 1), nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-1345157123, method);
                            }
                            mapped = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // The labeled break leaves the failed block and lands on the
                            // cause-unwrapping code at its end, the same place the second pass's
                            // breaks reach.
                            break failed;
                        }
                        long position = holder.index;
                        long seedValue = MaterialStaffUserDetailDataBinding.seedLong;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seedValue;
                            args[1] = position;
                            args[0] = mapped;
                            Object method = ReflectionCache.methodCache.get(755399885);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass(4
                                        - KeyEvent.getDeadChar(0, 0),
                                        1620 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeString(seed, shift, (byte) (shift + 2), nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methodCache.put(755399885, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        values[slot] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 17, 935 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeString(seed, shift, (byte) shift, nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Shared failure exit. Exceptions from Method.invoke carry the target's exception
                // as their cause, and that cause is thrown in preference to the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // rethrow throws the Throwable as it is; its RuntimeException return type only lets
            // this line be written as a throw statement.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes base + 66 into the first byte, then adds source bytes for each further position until
     * position -4 * count is written. With count 0 the result has one byte and the source is never
     * read. Every call here passes count 0 and offset 0 and varies only base.
     */
    private static void decodeString(int count, byte offset, int base, Object[] out) {
        int current = base + 66;
        int index = 3 - offset * 2;
        byte[] source = EMPTY_BYTES;
        int scaled = count * 4;
        // The length is 1 - 4 * count, so count must be 0 or negative to avoid
        // NegativeArraySizeException; count 0 gives 1.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (source == null) {
            current += last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // The byte cast keeps the low 8 bits of current.
            result[pos] = (byte) current;
            index++;
            int nextPos = pos + 1;
            // The check comes after the write, so position last is filled before returning; with
            // last 0 the loop ends on its first pass.
            if (pos == last) {
                // String(byte[], int hibyte) builds each char as hibyte << 8 | (b & 0xff); with
                // hibyte 0, each byte becomes the char of the same value, from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // index is pre-incremented, so the first byte read is source[4 - 2 * offset].
            current += source[index];
            pos = nextPos;
        }
    }

    /**
     * The cast to a type parameter erases to Throwable, so any Throwable, checked ones included,
     * is thrown unchanged without a throws clause at the call site. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DECODE_BASE = 229;
        // Initial counter values, from which the worked sums in the methods above start: stateA 0,
        // stateB 1, perfState 0, sequence 1.
        stateA = 0;
        stateB = 1;
        perfState = 0;
        sequence = 1;
        decodedChars = new char[]{};
        seedLong = -1058641284470114599L;
    }
}
