/*
 * Helpers for reading attributes during XML resource inflation. Each helper first asks the parser
 * whether its current element carries the named attribute in the android namespace. Only when the
 * attribute is present does it read the styled value from the TypedArray at resId. An absent
 * attribute yields the caller's default, 0 or null, so the TypedArray is never consulted for it.
 */
package o;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class CrashlyticsReportFilesPayloadFileBuilder {
    public static float readFloatAttribute(TypedArray a, XmlPullParser parser, String name, int resId, float defaultValue) {
        // If the attribute is present but the TypedArray holds no value at resId, getFloat still
        // returns defaultValue.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? defaultValue : a.getFloat(resId, defaultValue);
    }

    public static boolean readBooleanAttribute(TypedArray a, XmlPullParser parser, String name, int resId, boolean defaultValue) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? defaultValue : a.getBoolean(resId, defaultValue);
    }

    public static int readIntAttribute(TypedArray a, XmlPullParser parser, String name, int resId, int defaultValue) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? defaultValue : a.getInt(resId, defaultValue);
    }

    public static cancelLater readThemedAttribute(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int resId) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null) {
            // A missing attribute gives a value built from 0 rather than null.
            return cancelLater.addByteArrays(0);
        }
        TypedValue tv = new TypedValue();
        a.getValue(resId, tv);
        // Value types 28..31 hold an inline color integer
        if (tv.type >= 28 && tv.type <= 31) {
            return cancelLater.addByteArrays(tv.data);
        }
        // When the value is not an inline color, its resource id is resolved against the theme. A
        // null result falls back to the same 0-based value used for a missing attribute.
        cancelLater inlineColor = cancelLater.fromResource(a.getResources(), a.getResourceId(resId, 0), theme);
        return inlineColor != null ? inlineColor : cancelLater.addByteArrays(0);
    }

    public static int readResourceIdAttribute(TypedArray a, XmlPullParser parser, String name, int resId) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? 0 : a.getResourceId(resId, 0);
    }

    public static String readStringAttribute(TypedArray a, XmlPullParser parser, String name, int resId) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? null : a.getString(resId);
    }

    public static TypedValue peekAttributeValue(TypedArray a, XmlPullParser parser, String name) {
        // The name only gates whether anything is returned. The TypedValue itself is peeked raw
        // from index 0, without conversion.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) == null ? null : a.peekValue(0);
    }
}
