/*
 * A DrawerLayout that serves as the side menu behind MenuInterface. addMenu inflates the menu
 * layout into the left drawer panel, and the open, close, state and selection methods act on the
 * panel and menu container that call stores, so addMenu must run first. initializeToggle creates
 * the toolbar badge toggle that updateToggleBadgeCountWith later writes to. Fixed texts such as
 * the logger name and the overflow badge label are built at run time by decodeString. It runs a
 * 16-round cipher over char pairs whose step methods are found by reflection and kept in a shared
 * static cache.
 */
package com.ixvaza.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.mpossdk.R;
import com.ixvaza.view.BadgeDrawerToggle;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import support.ServiceLocator;
import support.CipherHelper;
import support.ReflectionCache;

public class DrawerMenu extends DrawerLayout implements MenuInterface {
    /**
     * Source bytes for decodeMethodName; with the arguments its callers pass, the name is one byte
     * long and this array is never read.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Cipher keys shared by every decodeString call: keys 1 and 3 feed the mixing terms, and keys
     * 2 and 0 are passed as the fourth argument of the two reflective steps.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;

    /**
     * Debug-level log context whose name each constructor decodes at run time and interns.
     */
    private final LogContext logger;
    /**
     * drawerPanel is the left drawer and menuMain the item container inside it; both stay null
     * until addMenu runs.
     */
    private LinearLayout drawerPanel, menuMain;
    /**
     * Kept so setListener can detach the previously registered listener before adding a new one.
     */
    private DrawerListener drawerListener;
    private BadgeDrawerToggle badgeToggle;

    static {
        nameSeed = 20;
        decodeCounter = 0;
        decodeToggle = 1;
        cipherKey0 = '\u0ca4';
        cipherKey1 = '\u3c5b';
        cipherKey2 = '\uc56d';
        cipherKey3 = '\ua1aa';
    }

    /**
     * Each constructor gets the shared LogContextFactory from ServiceLocator and builds the logger
     * from a decoded name; they differ only in the expression that yields the length passed to
     * decodeString.
     */
    public DrawerMenu(Context context) {
        super(context);
        LogContextFactory factory = (LogContextFactory) ServiceLocator.getService(LogContextFactory.class).get();
        int length = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        this.logger = factory.getLogContext(
                ((String) out[0]).intern(),
                LogLevel.Debug, null);
    }

    public DrawerMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogContextFactory factory = (LogContextFactory) ServiceLocator.getService(LogContextFactory.class).get();
        int length = (android.os.Process.myPid() >> 22) + 10;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        this.logger = factory.getLogContext(
                ((String) out[0]).intern(),
                LogLevel.Debug, null);
    }

    public DrawerMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogContextFactory factory = (LogContextFactory) ServiceLocator.getService(LogContextFactory.class).get();
        int length = TextUtils.getOffsetBefore("", 0) + 10;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        this.logger = factory.getLogContext(
                ((String) out[0]).intern(),
                LogLevel.Debug, null);
    }

    /**
     * A different previous listener is removed first, but the new one is added even when it is the
     * same object as before.
     */
    @Override
    public void setListener(DrawerListener listener) {
        DrawerLayout.DrawerListener lastListener = this.drawerListener;
        if (listener != lastListener) {
            if (lastListener != null) {
                removeDrawerListener(lastListener);
            }
        }

        this.drawerListener = listener;

        addDrawerListener(listener);
    }

    @Override
    public void setSelectedInMenu(MenuDestination destination) {
        // Choosing any of these destinations leaves the current selection in the menu untouched.
        List<MenuDestination> actionsList = Arrays.asList(MenuDestination.LOGOUT,
                MenuDestination.READER_TEST,
                MenuDestination.BUY_READER,
                MenuDestination.HELP_CHAT,
                MenuDestination.LIVE_CHAT);

        if (!actionsList.contains(destination)) {
            // Needs menuMain from addMenu. A tagged child is selected only when its tag text
            // equals the enum name, so the matching item is marked and every other tagged item is
            // cleared; untagged children keep their state.
            for (int i = 0; i < menuMain.getChildCount(); i++) {
                View child = menuMain.getChildAt(i);
                Object tag = child.getTag();
                if (tag != null) {
                    try {
                        // A null destination makes destination.name() throw here for each tagged
                        // child, and the catch swallows it, so no selection changes.
                        child.setSelected(tag.toString().equals(destination.name()));
                    } catch (Exception ignored) {
                        // a failing item does not stop the remaining ones
                    }
                }
            }
        }
    }

    // Decodes an obfuscated string: each pair of chars runs through 16 cipher rounds whose
    // step function is looked up by reflection and cached.
    private static void decodeString(int length, char[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // helper.position is the index of the current pair; only the reflective call after
            // each pair can change it, so the outer loop ends only if that call moves it forward.
            CipherHelper helper = new CipherHelper();
            char[] result = new char[data.length];
            helper.position = 0;
            char[] block = new char[2];
            while (helper.position < data.length) {
                block[0] = data[helper.position];
                // Two chars are read per pair, so data must have an even length.
                block[1] = data[helper.position + 1];
                // sum starts at 58224 and drops by 40503 each round, reaching 58224 - 16 * 40503 =
                // -589824 after the last one.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decode: {
                        if (round < 16) {
                            int counter = decodeCounter + 65;
                            decodeToggle = counter % 128;
                            int parity = counter % 2;
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + k); casting
                            // the long XOR to char keeps only its low 16 bits, so k is a 16-bit
                            // value.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (cipherKey1 ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char key = cipherKey2;
                            char value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The step method is resolved once by reflection under this key,
                                // then reused from the static cache by every later round and call.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                            '0', 0) + 14, 1501 - View.getDefaultSize(0, 0),
                                            (char) (-1 - TextUtils.indexOf("", '0')));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620,
                                            method);
                                }
                                // The step takes the right half, the mixed term, the shifted left
                                // half and a key, and its result becomes the new right half.
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            // The second step needs the updated right half: it mixes value with
                            // cipherKey3 and cipherKey0 to produce the new left half.
                            block[1] = value;
                            char leftNow = block[0];
                            int mixedNext = value + sum ^ (value << 4) + (char) (int) (cipherKey3 ^ 0x82521d3608fd4743L);
                            int shiftedNext = value >>> 5;
                            char keyNext = cipherKey0;
                            char valueNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) leftNow;
                                // Same cache key as the first step, so once either step has
                                // resolved the method this branch is skipped.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass(13
                                            - View.resolveSize(0, 0), (android.os.Process.myPid() >> 22) + 1501,
                                            (char) View.getDefaultSize(0, 0));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620,
                                            method);
                                }
                                valueNext = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            block[0] = valueNext;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the finished pair is stored at the same index it was
                        // read from.
                        result[helper.position] = block[0];
                        result[helper.position + 1] = block[1];
                        try {
                            // Both arguments are the helper itself; this method is cached under
                            // its own key, separate from the round step.
                            Object[] args = {helper, helper};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                int classIndex = 56 - TextUtils.lastIndexOf("", '0', 0, 0);
                                float distance = PointF.length(0.0F, 0.0F);
                                Class cipherClass = (Class) ReflectionCache.loadClass(classIndex,
                                        1543 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        int counter = decodeToggle + 121;
                        decodeCounter = counter % 128;
                        int parity = counter % 2;
                        break;
                    }
                    // Method.invoke wraps errors from the target in InvocationTargetException, so
                    // the cause is rethrown when present; failures without a cause, such as lookup
                    // errors, are thrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the string; length must not exceed data.length or
            // the String constructor throws.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets any checked throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public View addMenu(Context context) {
        // Stores the panel and menu container that the selection, state, open and close methods
        // rely on.
        drawerPanel = findViewById(R.id.left_drawer);

        // View.inflate with a non-null parent attaches the layout to drawerPanel; menu_main is
        // then looked up in the returned view.
        View menuView = inflate(context, R.layout.sliding_menu_layout, drawerPanel);

        menuMain = menuView.findViewById(R.id.menu_main);

        return menuView;
    }

    @Override
    public View getMenu() {
        return this.menuMain;
    }

    @Override
    public boolean isMenuOpen() {
        // Reads the state of the panel found by addMenu, so that call must come first.
        return isDrawerOpen(drawerPanel);
    }

    @Override
    public void openMenu() {
        // Before addMenu the panel is null and this does nothing; closeMenu guards the same way.
        if (this.drawerPanel != null) {
            openDrawer(this.drawerPanel);
        }
    }

    @Override
    public void closeMenu() {
        if (this.drawerPanel != null) {
            closeDrawer(this.drawerPanel);
        }
    }

    @Override
    public void initializeToggle(Activity activity, Toolbar toolbar) {
        // Must run before updateToggleBadgeCountWith, which writes to this toggle without a null
        // check.
        this.badgeToggle =
                new BadgeDrawerToggle(
                        activity,
                        this,
                        toolbar,
                        R.string.Abrir_menu,
                        R.string.Cerrar_menu);
        // Registering the toggle as a drawer listener passes it the drawer's open and close
        // events.
        this.addDrawerListener(this.badgeToggle);
        this.badgeToggle.syncState();
    }

    @Override
    public void updateToggleBadgeCountWith(int count) {
        // The badge shows only for positive counts; for 0 or less it is disabled, yet its text is
        // still set, so 0 becomes the text 0.
        this.badgeToggle.setBadgeEnabled(count > 0);
        String badgeText;
        // Counts above 99 use a fixed two-character label decoded from the encoded pair instead of
        // the number, since the length here works out to 2; a count of exactly 99 is still shown
        // as 99.
        if (count > 99) {
            int length = 2 - KeyEvent.normalizeMetaState(0);
            char[] encoded = {'\u9b4f', '\u9c52'};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            badgeText = ((String) out[0]).intern();
        } else {
            badgeText = String.valueOf(count);
        }
        this.badgeToggle.setBadgeText(badgeText);
    }

    @Override
    public void lockMenu() {
        // Keeps the drawer closed so the user cannot swipe it open; unlockMenu restores normal
        // opening and closing.
        this.setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockMenu() {
        this.setDrawerLockMode(LOCK_MODE_UNLOCKED);
    }

    // Builds the reflective method name used by the string decoder.
    private static void decodeMethodName(int seed, short offset, short start, Object[] out) {
        // With offset 0, as every caller passes, result holds one byte and the loop returns after
        // its first write; the two-argument byte constructor then puts 0 in the high byte of that
        // char.
        int index = 3 - start * 2;
        int value = seed * 4 + 107;
        byte[] bytes = nameBytes;
        int doubled = offset * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (bytes == null) {
            value = -value + index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = -bytes[index] + value;
        }
    }

    /**
     * Casting to the type parameter makes the compiler treat any Throwable as unchecked; the
     * RuntimeException return type lets callers write throw rethrow(...) so the branch visibly
     * ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
