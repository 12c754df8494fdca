package com.ixvaza.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import support.CharDecodeState;
import support.KeyedDecodeState;
import support.ReflectionCache;

public class Validator {

    public static int EMPTY= 1;
    public static int MAX_LENGHT = 2;
    public static int MIN_LENGHT = 3;
    public static int EMAIL = 4;
    public static int NAME = 5;
    public static int CUIT = 6;
    public static int DNI = 7;

    private static final byte[] NAME_TABLE = {};
    private static final int NAME_TABLE_SEED = 180;
    private static int charKey = 1640644279;
    private static long longKey = 7311550979216950596L;

    private List<HashMap<Integer, HashMap<Integer, Object>>> entries = new ArrayList<>();

    public Validator() {

    }

    public boolean validate(){
        boolean pass = true;
        for(int i=0; i<entries.size();i++){
            HashMap<Integer, HashMap<Integer,Object>> entry = entries.get(i);
            Iterator<Integer> assertSet = entry.keySet().iterator();

            while(assertSet.hasNext()){
                Integer index = assertSet.next();
                HashMap<Integer,Object> assertInfo = entry.get(index);
                String input= (String) assertInfo.get(0);

                if(index==EMPTY){
                    pass =  validateEmpty(input);
                }else if(index==EMAIL){
                    pass = validateEmpty(input) && validateEmail(input);
                }else if(index==MIN_LENGHT){
                    int min = (int)assertInfo.get(1);
                    pass = validateMinLength(input,min);
                }else if(index==MAX_LENGHT){
                    int max = (int)assertInfo.get(1);
                    pass = validateMaxLength(input,max);
                }
                if(!pass)
                    return false;
            }
        }
        return true;
    }


    public void add(Integer type, Object obj, int minOrMax){
        HashMap<Integer, HashMap<Integer, Object>> assert3 = new HashMap<>();
        HashMap<Integer,Object> padding = new HashMap<>();
        padding.put(0,obj);
        padding.put(1,minOrMax);
        assert3.put(type, padding);
        entries.add(assert3);
    }

    public void add(Integer type,Object obj){
        if(type==MIN_LENGHT)
            add(type,obj,4);
        else if(type==MAX_LENGHT)
            add(type,obj,10);
        else
            add(type,obj,0);
    }

    public static boolean validateEmail(String input){
        Object[] marker = new Object[1];
        decodeRotated(1, 167, false, 1, new char[]{'\0'}, marker);
        String markerText = ((String) marker[0]).intern();
        if (input.indexOf(markerText) != -1){
            if (input.indexOf(markerText) >= 2){
                Object[] subMarker = new Object[1];
                decodeKeyed(1, new char[]{}, subMarker);
                String subMarkerText = ((String) subMarker[0]).intern();
                if (input.substring(input.indexOf(markerText)+1).indexOf(subMarkerText) >= 2){
                    String temp = input.substring(input.indexOf(markerText)+1);
                    if (temp.substring(temp.indexOf(subMarkerText)+1).length() >= 2)
                        return true;

                }
            }
        }
        return false;
    }

    public static boolean validateMinLength(String value,int min){
        if (value.trim().length() < min)
            return false;
        return true;
    }


    public static boolean validateMaxLength(String value,int max){
        if (value.trim().length() > max)
            return false;
        return true;
    }


    public static boolean validateMultipleEmails(String text){
        Object[] separator = new Object[1];
        decodeKeyed(1, new char[]{}, separator);
        for (String email : Arrays.asList(text.split(((String) separator[0]).intern()))) {
            if (!validateEmail(email.trim())) return false;
        }
        return true;
    }

    public static boolean validateEmpty(String value){
        if (value == null || value.trim().length() == 0 )
            return false;

        return true;
    }


    public static boolean isValidCbu(String cbu) {
        Object[] strip = new Object[1];
        decodeRotated(1, 135, true, 1, new char[]{'\0'}, strip);
        Object[] stripMore = new Object[1];
        decodeKeyed(1, new char[]{}, stripMore);
        String cleaned = cbu.replace(((String) strip[0]).intern(), "").replace(((String) stripMore[0]).intern(), "");
        if (cleaned.length() == 22) {
            Object[] pattern = new Object[1];
            decodeKeyed(1, new char[]{}, pattern);
            if (cleaned.matches(((String) pattern[0]).intern()))
                return true;
        }
        return false;
    }

    public static boolean isValidCuit(String cuit) {
        Object[] strip = new Object[1];
        decodeRotated(1, 135, true, 1, new char[]{'\0'}, strip);
        Object[] stripMore = new Object[1];
        decodeKeyed(1, new char[]{}, stripMore);
        cuit=cuit.replace(((String) strip[0]).intern(),"").replace(((String) stripMore[0]).intern(),"");
        if (cuit.length() == 11){
            String cuit_trim = cuit.substring(0,2);
            Object[] prefix = new Object[1];
            decodeKeyed(1, new char[]{}, prefix);
            if (!cuit_trim.equals(((String) prefix[0]).intern())){
                decodeRotated(2, 152, true, 1, new char[]{'\u0001', '\uffff'}, prefix);
                if (!cuit_trim.equals(((String) prefix[0]).intern())){
                    decodeRotated(2, 153, true, 1, new char[]{'\0', '\u0001'}, prefix);
                    if (!cuit_trim.equals(((String) prefix[0]).intern())){
                        decodeRotated(2, 152, true, 1, new char[]{'\u0002', '\uffff'}, prefix);
                        if (!cuit_trim.equals(((String) prefix[0]).intern())){
                            return false;
                        }
                    }
                }
            }

            int z = 11;
            int x;
            int y = stringToInt(cuit.substring(0,1)) * 5;
            y += stringToInt(cuit.substring(1,2)) * 4;
            y += stringToInt(cuit.substring(2,3)) * 3;
            y += stringToInt(cuit.substring(3,4)) * 2;
            y += stringToInt(cuit.substring(4,5)) * 7;
            y += stringToInt(cuit.substring(5,6)) * 6;
            y += stringToInt(cuit.substring(6,7)) * 5;
            y += stringToInt(cuit.substring(7,8)) * 4;
            y += stringToInt(cuit.substring(8,9)) * 3;
            y += stringToInt(cuit.substring(9,10)) * 2;

            y = y % 11;

            x = z - y;
            if (x == 11)
                x = 0;
            else if (x == 10)
                x = 9;

            cuit_trim = cuit.substring(0,10) + Integer.toString(x);
            if (cuit_trim.equals(cuit))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    private static int stringToInt(String string){
        return Integer.valueOf(string).intValue();
    }

    public static boolean isValidCardNumber(String cardNumber) {
        cardNumber = cardNumber.trim();
        Object[] strip = new Object[1];
        decodeRotated(1, 135, true, 1, new char[]{'\0'}, strip);
        cardNumber = cardNumber.replace(((String) strip[0]).intern(), "");
        Object[] stripMore = new Object[1];
        decodeKeyed(1, new char[]{}, stripMore);
        cardNumber = cardNumber.replace(((String) stripMore[0]).intern(), "");
        Object[] stripLast = new Object[1];
        decodeKeyed(1, new char[]{}, stripLast);
        cardNumber = cardNumber.replace(((String) stripLast[0]).intern(), "");
        int sum = 0, digit = 0, addend = 0;
        boolean timesTwo = false;

        for (int i = cardNumber.length(); i-- > 0; ) {
            digit = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (timesTwo) {
                addend = digit * 2;
                if (addend > 9) {
                    addend -= 9;
                }
            } else {
                addend = digit;
            }
            sum += addend;
            timesTwo = !timesTwo;
        }

        return cardNumber.length() > 0 && sum % 10 == 0;
    }


    public static boolean isValidExpireDate(int month, int year){
        if (month > 12 || month <= 0)
            return false;


        Calendar cal = Calendar.getInstance();
        int currentMonth = cal.get(Calendar.MONTH);
        String anio = Integer.toString(cal.get(Calendar.YEAR));


        int currentYear = Integer.parseInt(anio.substring(2,4));

        if ((currentYear > year) || (currentYear == year && month < (currentMonth+1))) {
            return false;
        }
        return true;
    }

    // Decodes a string from a long-keyed char block; the first four chars are key material.
    private static void decodeKeyed(int length, char[] encoded, Object[] out) {
        try {
            KeyedDecodeState state = new KeyedDecodeState();
            char[] chars = KeyedDecodeState.decode(longKey ^ 0x6b41b274e570c68dL, encoded, length);
            state.index = 4;
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = longKey;
                char decoded;
                try {
                    Object[] args = {mixed, offset, key};
                    Object method = ReflectionCache.methods.get(-1235113930);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1435, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((short) 0, (byte) 0x32, (byte) 0, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(234402381);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(9, 174, (char) 725))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, method);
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
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by shifting each char by base and mixing it with charKey, then optionally rotating and reversing it.
    private static void decodeRotated(int length, int base, boolean reverse, int rotation, char[] encoded, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char value = chars[position];
                int key = charKey;
                char decoded;
                try {
                    Object[] args = {(int) value, key};
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 303, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((short) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(39, 407, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((short) 0, (byte) 1, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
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
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(39, 407, (char) 0);
                            Object[] name = new Object[1];
                            decodeName((short) 0, (byte) 1, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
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
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from NAME_TABLE.
    private static void decodeName(short count, byte seed, byte start, Object[] out) {
        int index = start * 2 + 4;
        byte[] table = NAME_TABLE;
        int value = seed + 72;
        int doubled = count * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (table == null) {
            value = last + index++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[index];
            position++;
            index++;
            value += step;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
