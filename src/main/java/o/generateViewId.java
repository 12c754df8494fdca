/*
 * Compiles a URI string and an optional MIME type into regular expressions for matching. Without a
 * query, the whole string goes through appendParts into one pattern, and group-1 captures are
 * collected in CipherOutputStream. With a query, only the text before the first match goes into
 * pattern, and each query parameter gets its own metrics entry holding its regex text and captured
 * names. A MIME type is validated, split in two by addByteArrays and compiled into fullPattern.
 * putValue stores extracted values in a Bundle, parsing them through a NavArgument's type when one
 * is given.
 */
package o;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class generateViewId {

    /**
     * Applied to the url with find(); if nothing matches, an extra fragment is added to the start
     * of the builder.
     */
    private static final Pattern PARAM_PATTERN =
            Pattern.compile("");
    /**
     * Group-1 captures from the path text, in match order, added by appendParts; query parameters
     * keep their captures in metrics.
     */
    final ArrayList<String> CipherOutputStream =
            new ArrayList<>();
    final String name;
    final String pathPattern;
    /**
     * Filled only when the url has a query, with one entry per parameter name.
     */
    final Map<String, isValidPerfMetric> metrics =
            new HashMap<>();
    /**
     * Stays null when url is null.
     */
    Pattern pattern = null;
    /**
     * Set from appendParts for urls without a query, and forced to false when there is one.
     */
    boolean hasRegex = false;
    boolean hasQuery = false;
    private final String url;
    /**
     * Stays null unless a mimeType is given.
     */
    Pattern fullPattern = null;

    generateViewId(String namespace, String action, String mimeType) {
        this.url = namespace;
        this.name = action;
        this.pathPattern = mimeType;
        if (this.url != null) {
            Uri uri = Uri.parse(this.url);
            // getQuery() returns null when the uri has no query part, which picks one of the two
            // branches below.
            this.hasQuery = uri.getQuery() != null;
            StringBuilder stringBuilder = new StringBuilder("");
            if (!PARAM_PATTERN.matcher(this.url).find()) {
                stringBuilder.append("");
            }
            Pattern compile = Pattern.compile("");
            if (this.hasQuery) {
                Matcher matcher = Pattern.compile("").matcher(this.url);
                // Only the text before the first match goes to appendParts; if nothing matches,
                // the builder keeps just its prefix.
                if (matcher.find()) {
                    appendParts(this.url.substring(0, matcher.start()), stringBuilder, compile);
                }
                this.hasRegex = false;
                for (String str : uri.getQueryParameterNames()) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    // Only one value per parameter name is read.
                    String queryParameter = uri.getQueryParameter(str);
                    matcher = compile.matcher(queryParameter);
                    isValidPerfMetric queryParam = new isValidPerfMetric();
                    int index = 0;
                    // Works like appendParts: literal stretches are wrapped in Pattern.quote so
                    // regex metacharacters in them match literally, and each match becomes a fixed
                    // fragment whose group 1 is kept in order.
                    while (matcher.find()) {
                        queryParam.JCERSAPublicKey.add(matcher.group(1));
                        stringBuilder2.append(Pattern.quote(queryParameter.substring(index, matcher.start())));
                        stringBuilder2.append("");
                        index = matcher.end();
                    }
                    // Keeps any literal text after the last match.
                    if (index < queryParameter.length()) {
                        stringBuilder2.append(Pattern.quote(queryParameter.substring(index)));
                    }
                    queryParam.addByteArrays = stringBuilder2.toString().replace("", "");
                    this.metrics.put(str, queryParam);
                }
            } else {
                this.hasRegex = appendParts(this.url, stringBuilder, compile);
            }
            // Flag 2 is Pattern.CASE_INSENSITIVE, so path matching ignores letter case.
            this.pattern = Pattern.compile(stringBuilder.toString().replace("", ""), 2);
        }
        if (mimeType != null) {
            // A mimeType that doesn't fully match the check is rejected with
            // IllegalArgumentException before it is split.
            if (!Pattern.compile("").matcher(mimeType).matches()) {
                throw new IllegalArgumentException("" + mimeType + "");
            }
            addByteArrays mimeParts = new addByteArrays(mimeType);
            this.fullPattern = Pattern.compile(("" + mimeParts.CipherOutputStream + "" + mimeParts.createTranslationAppearAnimator + "").replace("", ""));
        }
    }

    /**
     * Returns true when the argument's type can't parse the value and false once the value is
     * stored. Without an argument, the raw string is stored unchanged.
     */
    static boolean putValue(Bundle bundle, String str, String str2, androidx.navigation.NavArgument argument) {
        if (argument != null) {
            try {
                argument.getType().parseAndPut(bundle, str, str2);
            } catch (IllegalArgumentException e) {
                return true;
            }
        } else {
            bundle.putString(str, str2);
        }
        return false;
    }

    /**
     * Returns true only when str lacks the marker substring and pattern finds no match, since any
     * match clears the flag. The builder always ends with the fixed suffix, whatever the input.
     */
    private boolean appendParts(String str, StringBuilder stringBuilder, Pattern pattern) {
        Matcher matcher = pattern.matcher(str);
        boolean z = !str.contains("");
        int index = 0;
        while (matcher.find()) {
            this.CipherOutputStream.add(matcher.group(1));
            stringBuilder.append(Pattern.quote(str.substring(index, matcher.start())));
            stringBuilder.append("");
            index = matcher.end();
            z = false;
        }
        if (index < str.length()) {
            stringBuilder.append(Pattern.quote(str.substring(index)));
        }
        stringBuilder.append("");
        return z;
    }

    public static final class createTranslationAppearAnimator {

        String JCERSAPublicKey;
        String createTranslationAppearAnimator;
        String isValidPerfMetric;

        createTranslationAppearAnimator() {
        }
    }

    static final class addByteArrays implements Comparable {

        String CipherOutputStream;
        String createTranslationAppearAnimator;

        @Override
        public final int compareTo(java.lang.Object obj) {
            return JCERSAPublicKey((addByteArrays) obj);
        }

        addByteArrays(String str) {
            // A limit of -1 keeps trailing empty strings, so input ending in the separator still
            // yields two elements. Input without the separator yields one element, and split[1]
            // then throws.
            String[] split = str.split("", -1);
            this.CipherOutputStream = split[0];
            this.createTranslationAppearAnimator = split[1];
        }

        /**
         * Scores closeness: 2 when the first parts are equal, plus 1 when the second parts are
         * equal, giving 0 to 3. Equal first parts with different second parts score 2. compareTo
         * returns this score, so it ranks by closeness rather than ordering values.
         */
        public final int JCERSAPublicKey(addByteArrays other) {
            int i = 0;
            int i2 = !this.CipherOutputStream.equals(other.CipherOutputStream) ? 0 : 2;
            if (this.createTranslationAppearAnimator.equals(other.createTranslationAppearAnimator)) {
                i = 1;
            }
            return i2 + i;
        }
    }

    /**
     * Holds the data for one query parameter: addByteArrays is its regex text, and JCERSAPublicKey
     * lists its group-1 captures in order.
     */
    static final class isValidPerfMetric {

        String addByteArrays;
        ArrayList<String> JCERSAPublicKey = new ArrayList<>();
    }
}
