package com.gardazo.xpos.bean.emvCofig;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.LogUtils;
import com.gardazo.xpos.bean.emvCofig.inter.EmvData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import support.DecodeState;
import support.ReflectionHelper;

public class EmvConfigReader {

    private static char[] keyChars;
    private static char keyWidth;
    public static int operationStatus = 1;
    private static final byte[] bytes = {};
    private static final int byteSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int counterTemp;
    private static int functionState;

    // Tags that get special handling in parseLine
    private static ArrayList<String> specialTags;

    static {
        byteSeed = 126;
        decodeCounter = 0;
        decodeStep = 1;
        counterTemp = 0;
        functionState = 1;
        valInit();
        specialTags = new ArrayList<>();
        specialTags.add("");
        specialTags.add("");
        int initStep = functionState + 41;
        counterTemp = initStep % 128;
        if (initStep % 2 != 0) {
            throw null;
        }
    }

    // Decodes an encoded char array pairwise against the key table
    private static void decode(char[] input, byte shift, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            char[] table = keyChars;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char keyChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionHelper.methodCache.get(-575367556);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionHelper.findClass(18
                                        - TextUtils.indexOf("", ""), 1285 - TextUtils.indexOf("", ""),
                                        (char) (TextUtils.getTrimmedLength("") + 7695));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                getName(first, second, (byte) (second + 1), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-575367556, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                char widthChar = keyWidth;
                char width;
                try {
                    Object[] args = {(int) widthChar};
                    Object method = ReflectionHelper.methodCache.get(-575367556);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionHelper.findClass(ExpandableListView.getPackedPositionType(0L)
                                + 18, KeyEvent.getDeadChar(0, 0) + 1285,
                                (char) (7743 - AndroidCharacter.getMirror('0')));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        getName(first, second, (byte) (second + 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int oddStep = decodeStep + 73;
                    decodeCounter = oddStep % 128;
                    if (oddStep % 2 != 0) {
                        pairLength = length + 5;
                        output[pairLength] = (char) (input[pairLength] * shift);
                    } else {
                        pairLength = length - 1;
                        output[pairLength] = (char) (input[pairLength] - shift);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int pairStep = decodeStep + 59;
                    decodeCounter = pairStep % 128;
                    int stepParity = pairStep % 2;
                    state.index = 0;
                    while (state.index < pairLength) {
                        int loopStep = decodeStep + 89;
                        decodeCounter = loopStep % 128;
                        pair: {
                            mapped: {
                                if (loopStep % 2 != 0) {
                                    state.firstChar = input[state.index];
                                    state.secondChar = input[state.index / 0];
                                    if (state.firstChar != state.secondChar) {
                                        break mapped;
                                    }
                                } else {
                                    state.firstChar = input[state.index];
                                    state.secondChar = input[state.index + 1];
                                    if (state.firstChar != state.secondChar) {
                                        break mapped;
                                    }
                                }
                                // Both chars of the pair are equal
                                int repeatStep = decodeCounter + 17;
                                decodeStep = repeatStep % 128;
                                if (repeatStep % 2 == 0) {
                                    output[state.index] = (char) (state.firstChar - shift);
                                    int unusedIndex = state.index;
                                    output[0] = (char) (state.secondChar >> shift);
                                    break pair;
                                }
                                output[state.index] = (char) (state.firstChar - shift);
                                output[state.index + 1] = (char) (state.secondChar - shift);
                                break pair;
                            }
                            int column;
                            try {
                                Object[] args = {state, state, (int) width, state, state, (int) width, state,
                                        state, (int) width, state, state, (int) width, state};
                                Object method = ReflectionHelper.methodCache.get(33825412);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionHelper.findClass(4
                                            - TextUtils.getCapsMode("", 0, 0), Drawable.resolveOpacity(0, 0) + 1612,
                                            (char) (65419 - ExpandableListView.getPackedPositionType(0L)));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    getName(first, second, (byte) second, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = ReflectionHelper.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionHelper.findClass(ExpandableListView.getPackedPositionType(0L)
                                                + 17, (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                                (char) (View.resolveSize(0, 0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int position = 0; position < length; position++) {
                    int xorStep = decodeCounter + 77;
                    decodeStep = xorStep % 128;
                    int xorParity = xorStep % 2;
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void valInit() {
        keyWidth = '\u50bb';
        keyChars = new char[]{};
    }

    // Encodes tag, BER-TLV length and value
    private static String createTagPair(String tag, String terminalLabel) {
        int unused = 2 % 2;
        int step = functionState + 119;
        counterTemp = step % 128;
        String temptag;
        int length;
        String temp;
        shortForm: {
            if (step % 2 != 0) {
                char[] ad = {'\u35da'};
                byte bd = (byte) (TextUtils.indexOf("", "", 0, 1) + 85);
                int count = Drawable.resolveOpacity(1, 0);
                Object[] parameters = new Object[1];
                decode(ad, bd, count, parameters);
                temptag = ((String) parameters[0]).intern();
                length = terminalLabel.length() % 5;
                if (length >= powerOfTwo(48)) {
                    break shortForm;
                }
            } else {
                char[] ad = {'\u35da'};
                byte bd = (byte) (TextUtils.indexOf("", "", 0, 0) + 48);
                int count = 1 - Drawable.resolveOpacity(0, 0);
                Object[] parameters = new Object[1];
                decode(ad, bd, count, parameters);
                temptag = ((String) parameters[0]).intern();
                length = terminalLabel.length() / 2;
                if (length >= powerOfTwo(7)) {
                    break shortForm;
                }
            }
            temp = ByteUtils.toHexString(lowByte(length));
            if (temp.length() % 2 != 0) {
                temp = temptag.concat(temp);
                int padStep = counterTemp + 43;
                functionState = padStep % 128;
                int padParity = padStep % 2;
            }
            return tag.concat(temp).concat(terminalLabel);
        }
        String temp1;
        String prefix;
        if (length >= powerOfTwo(7) && length < powerOfTwo(8)) {
            temp1 = ByteUtils.toHexString(length);
            int parity = temp1.length() % 2;
            prefix = "81";
            if (parity == 0) {
                int evenStep = functionState + 7;
                counterTemp = evenStep % 128;
                int evenParity = evenStep % 2;
            } else {
                temp1 = temptag.concat(temp1);
            }
            temp = prefix.concat(temp1);
        } else if (length < powerOfTwo(8) || length >= powerOfTwo(16)) {
            if (length >= powerOfTwo(16)) {
                int rangeStep = functionState + 19;
                counterTemp = rangeStep % 128;
                if (rangeStep % 2 != 0 ? length < powerOfTwo(24) : length < powerOfTwo(24)) {
                    String temp2 = ByteUtils.toHexString(length);
                    String temp3 = ByteUtils.toHexString(thirdByte(length));
                    String temp4 = ByteUtils.toHexString(secondByte(length));
                    temp = "83".concat(temp3.length() % 2 != 0 ? temptag.concat(temp3) : temp3)
                            .concat(temp4.length() % 2 != 0 ? temptag.concat(temp4) : temp4)
                            .concat(temp2.length() % 2 != 0 ? temptag.concat(temp2) : temp2);
                } else {
                    temp = null;
                }
            } else {
                temp = null;
            }
        } else {
            temp1 = ByteUtils.toHexString(length);
            String temp2 = ByteUtils.toHexString(secondByte(length));
            if (temp2.length() % 2 != 0) {
                int padStep = functionState + 119;
                counterTemp = padStep % 128;
                int padParity = padStep % 2;
                temp2 = temptag.concat(temp2);
            }
            char[] ad = {'\0', '\u0005'};
            byte bd = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8);
            int count = 2 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] parameters = new Object[1];
            decode(ad, bd, count, parameters);
            prefix = ((String) parameters[0]).intern().concat(temp2);
            if (temp1.length() % 2 != 0) {
                temp1 = temptag.concat(temp1);
            }
            temp = prefix.concat(temp1);
        }
        return tag.concat(temp).concat(terminalLabel);
    }

    private static String parseLine(String line) {
        int unused = 2 % 2;
        Matcher matcher = Pattern.compile("").matcher(line);
        ArrayList<String> listTag = new ArrayList<String>();
        int step = functionState + 67;
        counterTemp = step % 128;
        while (true) {
            int parity = step % 2;
            if (!matcher.find()) {
                break;
            }
            listTag.add(matcher.group());
            step = counterTemp + 91;
            functionState = step % 128;
        }
        String tag = listTag.get(0);

        Matcher lenMatcher = Pattern.compile("").matcher(line);
        ArrayList<String> listlen = new ArrayList<String>();
        while (lenMatcher.find()) {
            listlen.add(lenMatcher.group());
        }
        String len = listlen.get(0);

        String tagName = tag.substring(1, tag.length() - 1).trim();
        String value = len.substring(1, len.length() - 1).trim();
        LogUtils.debug("tag: " + tagName + "value: " + value);
        if (specialTags.get(0).toUpperCase().equals(tagName.toUpperCase())) {
            operationStatus = 0;
            int statusStep = counterTemp + 81;
            functionState = statusStep % 128;
            int statusParity = statusStep % 2;
        }
        if (specialTags.get(1).toUpperCase().equals(tagName.toUpperCase()))
            return "";
        return createTagPair(tagName, value);
    }

    public static ArrayList<EmvData> readEntries(InputStream stream) {
        try {
            int unused = 2 % 2;
            operationStatus = 1;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            ArrayList<String> tagArray = new ArrayList<String>();
            ArrayList<EmvData> emvDatas = new ArrayList<EmvData>();
            String prevLine = "";
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains("<") == false) {
                        continue;
                    }
                    if (line.trim().startsWith("<!--"))
                    {
                        int commentStep = counterTemp + 21;
                        functionState = commentStep % 128;
                        int commentParity = commentStep % 2;
                        continue;
                    }

                    if ((line.contains("app")==true) && ((prevLine.contains("app")==true)))
                    {
                        if(tagArray.size()!=0)
                        {
                            EmvData emv = createEmvTag(0, tagArray);
                            emvDatas.add(emv);
                            tagArray.clear();
                        }
                    }

                    if ((line.contains("capk")==true) && ((prevLine.contains("app")==true)))
                    {
                        if(tagArray.size()!=0)
                        {
                            EmvData emv = createEmvTag(0, tagArray);
                            emvDatas.add(emv);
                            tagArray.clear();
                        }
                    }

                    if (line.contains("capk")==true)
                    {
                        int capkStep = counterTemp + 57;
                        functionState = capkStep % 128;
                        int capkParity = capkStep % 2;
                        if (prevLine.contains("capk") ==true)
                        {
                            int repeatStep = functionState + 69;
                            counterTemp = repeatStep % 128;
                            if (repeatStep % 2 != 0) {
                                tagArray.size();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if(tagArray.size()!=0)
                            {
                                EmvData emv = createEmvTag(1, tagArray);
                                emvDatas.add(emv);
                                tagArray.clear();
                            }
                        }
                    }

                    if ((line.contains("app") ==false) && (line.contains("capk")==false))
                        tagArray.add(parseLine(line));
                    prevLine = line;
                }
            } catch (Throwable e) {
                try
                {
                    reader.close();
                }
                catch (IOException closeError)
                {
                    LogUtils.error("exception ="+closeError.toString());
                }
                throw e;
            }

            try {
                reader.close();
            }
            catch (IOException e)
            {
                LogUtils.error("exception ="+e.toString());
            }

            if((tagArray.size()!=0) && (tagArray.equals("") != true))
            {
                int lastStep = functionState + 53;
                counterTemp = lastStep % 128;
                int lastParity = lastStep % 2;
                EmvData emv = createEmvTag(1, tagArray);
                emvDatas.add(emv);
            }
            return emvDatas;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int powerOfTwo(int bitwidth) {
        int unused = 2 % 2;
        int step = functionState + 49;
        int next = step % 128;
        counterTemp = next;
        int result = step % 2 != 0 ? 1 - bitwidth : 1 << bitwidth;
        next += 97;
        functionState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static int lowByte(int i) {
        int unused = 2 % 2;
        int current = functionState;
        int step = current + 83;
        counterTemp = step % 128;
        int parity = step % 2;
        int result = i & 0xff;
        int exitStep = current + 47;
        counterTemp = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static int secondByte(int i) {
        int unused = 2 % 2;
        int step = counterTemp + 21;
        int next = functionState = step % 128;
        int parity = step % 2;
        int result = i >> 8 & 0xff;
        int exitStep = next + 31;
        counterTemp = exitStep % 128;
        if (exitStep % 2 != 0) {
            int failed = 6 / 0;
        }
        return result;
    }

    public static int thirdByte(int i) {
        int unused = 2 % 2;
        int current = counterTemp;
        int step = current + 97;
        functionState = step % 128;
        int result = step % 2 == 0 ? i >>> 55 & 0x3f03 : i >> 16 & 0xff;
        current += 41;
        functionState = current % 128;
        int parity = current % 2;
        return result;
    }

    private static EmvData createEmvTag(int mode, ArrayList<String> tagArray) {
        int unused = 2 % 2;
        StringBuffer str = new StringBuffer();
        Iterator<String> ires = tagArray.iterator();
        String aid = "";
        while (ires.hasNext()) {
            int step = counterTemp + 83;
            functionState = step % 128;
            int parity = step % 2;
            String tag = ires.next();
            String temp = tag.toUpperCase();
            char[] ad = {};
            byte bd = (byte) (TextUtils.indexOf("", '0') + 98);
            int count = KeyEvent.keyCodeFromString("") + 4;
            Object[] parameters = new Object[1];
            decode(ad, bd, count, parameters);
            if (temp.contains(((String) parameters[0]).intern())) {
                aid = tag.substring(6);
                int aidStep = functionState + 11;
                counterTemp = aidStep % 128;
                int aidParity = aidStep % 2;
            }
            str.append(tag);
        }
        EmvData emvTag;
        if (mode == 0) {
            emvTag = new EmvApp2(str.toString());
        } else {
            emvTag = new EmvCapk(str.toString());
        }
        emvTag.setIdentifier(aid);
        return emvTag;
    }

    // Builds a reflective method name from the byte table
    private static void getName(int offset, byte count, short start, Object[] result) {
        byte[] source = bytes;
        int value = 109 - start * 6;
        int size = 1 - count * 4;
        int position = offset + 4;
        byte[] output = new byte[size];
        int index;
        if (source == null) {
            index = 0;
            value = position + -size;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            output[index] = (byte) value;
            if (next == size) {
                result[0] = new String(output, 0);
                return;
            }
            position++;
            byte delta = source[position];
            index = next;
            value += -delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
