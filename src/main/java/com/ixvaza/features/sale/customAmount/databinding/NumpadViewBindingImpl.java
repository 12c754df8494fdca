package com.ixvaza.features.sale.customAmount.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener;

import java.lang.reflect.Method;

import support.KeyedDecodeState;
import support.ReflectionLoader;
import decoding.TagDecodeState;

public class NumpadViewBindingImpl extends NumpadViewBinding implements OnClickListener.Listener {

    private static final byte[] NAME_DELTAS = {};
    private static final int BYTE_SEED = 187;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    private static char[] encodedChars;
    private static long mSeed;
    private static final android.util.SparseIntArray idToIndex;

    static void initEncodedData() {
        encodedChars = new char[] {};
        mSeed = -7192585318901149199L;
    }

    static {
        initEncodedData();
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.guideline, 13);
        idToIndex.put(R.id.guideline2, 14);
        idToIndex.put(R.id.guideline3, 15);
        idToIndex.put(R.id.guideline4, 16);
        idToIndex.put(R.id.guideline5, 17);
        indexA = (indexB + 119) % 128;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener button7ClickListener;

    public NumpadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, idToIndex));
    }
    private long dirtyFlags = -1;
    // listeners
    private final android.view.View.OnClickListener button4ClickListener;
    private final android.view.View.OnClickListener button1ClickListener;
    private final android.view.View.OnClickListener button5ClickListener;
    private final android.view.View.OnClickListener leftExtraClickListener;
    private final android.view.View.OnClickListener rightExtraClickListener;
    private final android.view.View.OnClickListener button0ClickListener;
    private final android.view.View.OnClickListener button9ClickListener;
    private final android.view.View.OnClickListener button6ClickListener;
    private final android.view.View.OnClickListener button3ClickListener;
    private final android.view.View.OnClickListener button8ClickListener;
    private final android.view.View.OnClickListener button2ClickListener;

    private NumpadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , null
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
        );
        Object[] tag0 = new Object[1];
        decodeTagString(new int[] {}, false, new byte[] {0}, tag0);
        this.button0.setTag(((String) tag0[0]).intern());
        Object[] tag1 = new Object[1];
        decodeTagString(new int[] {}, false, new byte[] {1}, tag1);
        this.button1.setTag(((String) tag1[0]).intern());
        Object[] tag2 = new Object[1];
        decodeTagString(new int[] {}, true, new byte[] {1}, tag2);
        this.button2.setTag(((String) tag2[0]).intern());
        Object[] tag3 = new Object[1];
        decodeTagString(new int[] {}, true, null, tag3);
        this.button3.setTag(((String) tag3[0]).intern());
        Object[] tag4 = new Object[1];
        decodeTagString(new int[] {}, true, new byte[] {0}, tag4);
        this.button4.setTag(((String) tag4[0]).intern());
        Object[] tag5 = new Object[1];
        decodeCharsWithKey(ImageFormat.getBitsPerPixel(0) + 12740, new char[] {'\u7f1b'}, tag5);
        this.button5.setTag(((String) tag5[0]).intern());
        Object[] tag6 = new Object[1];
        decodeTagString(new int[] {}, false, new byte[] {0}, tag6);
        this.button6.setTag(((String) tag6[0]).intern());
        Object[] tag7 = new Object[1];
        decodeCharsWithKey((ViewConfiguration.getTouchSlop() >> 8) + 22039, new char[] {'\u7f19'}, tag7);
        this.button7.setTag(((String) tag7[0]).intern());
        Object[] tag8 = new Object[1];
        decodeCharsWithKey(Color.argb(0, 0, 0, 0) + 15217, new char[] {'\u7f16'}, tag8);
        this.button8.setTag(((String) tag8[0]).intern());
        Object[] tag9 = new Object[1];
        decodeTagString(new int[] {}, false, new byte[] {1}, tag9);
        this.button9.setTag(((String) tag9[0]).intern());
        Object[] leftExtraTag = new Object[1];
        decodeTagString(new int[] {}, true, new byte[] {0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0}, leftExtraTag);
        this.leftExtraButton.setTag(((String) leftExtraTag[0]).intern());
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object[] rightExtraTag = new Object[1];
        decodeTagString(new int[] {}, false, new byte[] {}, rightExtraTag);
        this.rightExtraImageButton.setTag(((String) rightExtraTag[0]).intern());
        setRootTag(root);
        // listeners
        leftExtraClickListener = new OnClickListener(this, 11);
        button7ClickListener = new OnClickListener(this, 8);
        button4ClickListener = new OnClickListener(this, 6);
        button1ClickListener = new OnClickListener(this, 4);
        button5ClickListener = new OnClickListener(this, 2);
        rightExtraClickListener = new OnClickListener(this, 12);
        button0ClickListener = new OnClickListener(this, 10);
        button9ClickListener = new OnClickListener(this, 9);
        button6ClickListener = new OnClickListener(this, 7);
        button3ClickListener = new OnClickListener(this, 5);
        button8ClickListener = new OnClickListener(this, 3);
        button2ClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    // Decodes a tag string from a key and encoded chars through reflectively loaded helpers.
    private static void decodeCharsWithKey(int key, char[] chars, Object[] out) {
        try {
            KeyedDecodeState state = new KeyedDecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                counterA = (counterB + 55) % 128;
                int position = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = {(int) current, state, state};
                    Object method = ReflectionLoader.methodCache.get(-524510709);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionLoader.loadClass(4
                                - ExpandableListView.getPackedPositionGroup(0L),
                                1438 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0, 0));
                        byte nameBase = (byte) 0;
                        byte nameOffset = nameBase;
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, nameOffset, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-524510709, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = value ^ (mSeed ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionLoader.methodCache.get(-1484494165);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionLoader.loadClass(3
                                - TextUtils.lastIndexOf("", '0', 0, 0), -16775616 - Color.rgb(0, 0, 0),
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte nameBase = (byte) (BYTE_SEED & 6);
                        byte nameOffset = (byte) (nameBase - 2);
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, nameOffset, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1484494165, method);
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
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                counterB = (counterA + 123) % 128;
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionLoader.methodCache.get(-1484494165);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classIndex = 5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int classOffset = 1600 - (android.os.Process.myPid() >> 22);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionLoader.loadClass(classIndex, classOffset,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte nameBase = (byte) (BYTE_SEED & 6);
                        byte nameOffset = (byte) (nameBase - 2);
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, nameOffset, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counterA = (counterB + 21) % 128;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        indexA = (indexB + 55) % 128;
        boolean variableSet = true;
        if (BR.keyListener == variableId) {
            indexA = (indexB + 7) % 128;
            setKeyListener((com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick) variable);
        }
        else {
            indexA = (indexB + 123) % 128;
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyListener(com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick KeyListener) {
        this.mKeyListener = KeyListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textFromKeyListenerLeftExtraButton = null;
        java.lang.String textFromKeyListener = null;
        int leftExtraButtonViewVISIBLEViewGONE = 0;
        com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick keyListener = mKeyListener;
        boolean leftExtraButtonVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (keyListener != null) {
                    // read keyListener.leftExtraButton
                    textFromKeyListenerLeftExtraButton = keyListener.leftExtraButton();
                    // read keyListener.leftExtraButton
                    textFromKeyListener = keyListener.leftExtraButton();
                }

                // read (keyListener.leftExtraButton) != null
                leftExtraButtonVisible = (textFromKeyListenerLeftExtraButton) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(leftExtraButtonVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (keyListener.leftExtraButton) != null ? View.VISIBLE : View.GONE
                leftExtraButtonViewVISIBLEViewGONE = ((leftExtraButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button0.setOnClickListener(button0ClickListener);
            this.button1.setOnClickListener(button1ClickListener);
            this.button2.setOnClickListener(button2ClickListener);
            this.button3.setOnClickListener(button3ClickListener);
            this.button4.setOnClickListener(button4ClickListener);
            this.button5.setOnClickListener(button5ClickListener);
            this.button6.setOnClickListener(button6ClickListener);
            this.button7.setOnClickListener(button7ClickListener);
            this.button8.setOnClickListener(button8ClickListener);
            this.button9.setOnClickListener(button9ClickListener);
            this.leftExtraButton.setOnClickListener(leftExtraClickListener);
            this.rightExtraImageButton.setOnClickListener(rightExtraClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftExtraButton, textFromKeyListener);
            this.leftExtraButton.setVisibility(leftExtraButtonViewVISIBLEViewGONE);
        }
    }

    // Decodes a tag string from the shared encoded chars, flags and layout parameters.
    private static void decodeTagString(int[] params, boolean reverse, byte[] flags, Object[] out) {
        try {
            TagDecodeState state = new TagDecodeState();
            int offset = params[0];
            int length = params[1];
            int shiftAmount = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                int i = 0;
                while (i < sourceLength) {
                    counterB = (counterA + 53) % 128;
                    if (counterB % 2 == 0) {
                        char current = source[i];
                        char value;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionLoader.methodCache.get(-647888390);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> type = (Class<?>) ReflectionLoader.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                        1436 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) ((packedPositionForChild1 < 0L ? -1
                                        : packedPositionForChild1 == 0L ? 0 : 1) + 1));
                                byte nameBase = (byte) (BYTE_SEED & 0x57);
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameOffset, nameOffset, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionLoader.methodCache.put(-647888390, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[i] = value;
                        continue;
                    }
                    char current = source[i];
                    char value;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionLoader.methodCache.get(-647888390);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ReflectionLoader.loadClass(classIndex,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1434,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte nameBase = (byte) (BYTE_SEED & 0x57);
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameOffset, nameOffset, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionLoader.methodCache.put(-647888390, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = value;
                    i++;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                counterA = (counterB + 107) % 128;
                char[] combined;
                char previous;
                if (counterA % 2 != 0) {
                    combined = new char[length];
                    state.index = 0;
                    previous = '\u0001';
                } else {
                    combined = new char[length];
                    state.index = 0;
                    previous = '\0';
                }
                while (state.index < length) {
                    counterA = (counterB + 103) % 128;
                    if (flags[state.index] == 1) {
                        int position = state.index;
                        char current = chars[state.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionLoader.methodCache.get(-2099486902);
                            if (method == null) {
                                int classIndex = TextUtils.getTrimmedLength("") + 24;
                                int classOffset = 1383 - AndroidCharacter.getMirror('0');
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> type = (Class<?>) ReflectionLoader.loadClass(classIndex, classOffset,
                                        (char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                byte nameBase = (byte) (BYTE_SEED & 0x56);
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameOffset, nameOffset, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionLoader.methodCache.put(-2099486902, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        combined[position] = value;
                    } else {
                        int position = state.index;
                        char current = chars[state.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionLoader.methodCache.get(-195520454);
                            if (method == null) {
                                int classIndex = 4 - View.getDefaultSize(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> type = (Class<?>) ReflectionLoader.loadClass(classIndex,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1472,
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 21, nameOffset, nameOffset, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionLoader.methodCache.put(-195520454, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        combined[position] = value;
                    }
                    previous = combined[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionLoader.methodCache.get(470937585);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionLoader.loadClass(4
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1489 - Color.blue(0),
                                    (char) Color.red(0));
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName((byte) 20, nameOffset, nameOffset, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.methodCache.put(470937585, method);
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
                counterA = (counterB + 83) % 128;
                chars = combined;
            }
            int index;
            if (rotation > 0) {
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                index = 0;
            }
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.index = index;
                    if (state.index >= length) {
                        break;
                    }
                    reversed[state.index] = chars[length - state.index - 1];
                    index = state.index + 1;
                }
                chars = reversed;
            }
            if (shiftAmount > 0) {
                counterA = (counterB + 75) % 128;
                int shiftIndex = 0;
                while (true) {
                    state.index = shiftIndex;
                    if (state.index >= length) {
                        break;
                    }
                    chars[state.index] = (char) (chars[state.index] - params[2]);
                    shiftIndex = state.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // localize variables for thread safety
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // keyListener
        com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick keyListener = mKeyListener;
        // keyListener != null
        boolean keyListenerJavaLangObjectNull = false;

        switch(sourceId)
        {
            case 11: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleLeftExtraButton();
                    return;
                }
                indexB = (indexA + 87) % 128;
                break;
            }
            case 8: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    int base = indexB;
                    indexA = (base + 59) % 128;
                    indexA = (base + 55) % 128;
                    if (indexA % 2 != 0) {
                        keyListener.handleNumberButton(74);
                        return;
                    }
                    keyListener.handleNumberButton(7);
                    return;
                }
                break;
            }
            case 6: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleNumberButton(4);
                    return;
                }
                break;
            }
            case 4: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleNumberButton(1);
                    return;
                }
                break;
            }
            case 2: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    indexB = (indexA + 37) % 128;
                    keyListener.handleNumberButton(5);
                    return;
                }
                break;
            }
            case 12: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleRightExtraButton();
                    return;
                }
                break;
            }
            case 10: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleNumberButton(0);
                    return;
                }
                break;
            }
            case 9: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    indexB = (indexA + 61) % 128;
                    keyListener.handleNumberButton(9);
                    return;
                }
                break;
            }
            case 7: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    indexB = (indexA + 115) % 128;
                    if (indexB % 2 == 0) {
                        keyListener.handleNumberButton(24);
                        return;
                    }
                    keyListener.handleNumberButton(6);
                    return;
                }
                break;
            }
            case 3: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    indexA = (indexB + 25) % 128;
                    keyListener.handleNumberButton(8);
                    return;
                }
                break;
            }
            case 5: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleNumberButton(3);
                    return;
                }
                break;
            }
            case 1: {
                // keyListener
                keyListener = mKeyListener;
                // keyListener != null
                keyListenerJavaLangObjectNull = (keyListener) != (null);
                if (keyListenerJavaLangObjectNull) {
                    keyListener.handleNumberButton(2);
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int base = indexB;
        indexA = (base + 17) % 128;
        indexA = (base + 121) % 128;
        if (indexA % 2 != 0) {
            int failure = 11 / 0;
        }
        return false;
    }

    // Builds a name string from a start value and the deltas table.
    private static void decodeName(int base, int tableOffset, byte lengthHalf, Object[] out) {
        int value = base + 100;
        int last = lengthHalf * 2;
        int position = tableOffset * 2 + 4;
        byte[] table = NAME_DELTAS;
        byte[] result = new byte[last + 1];
        int i;
        if (table == null) {
            int step = position;
            i = 0;
            position++;
            value += -step;
        } else {
            i = 0;
        }
        while (true) {
            result[i] = (byte) value;
            if (i == last) {
                out[0] = new String(result, 0);
                return;
            }
            i++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
