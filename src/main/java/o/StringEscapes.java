/*
 * Turns a byte sequence into a printable, C-style escaped string. Common control bytes, both quote
 * characters and backslash get named escapes, every other byte outside 32..126 becomes a
 * three-digit octal escape, and printable ASCII is copied as is. Bytes are read through
 * CharSource, so any container with a length and indexed bytes can be escaped.
 */
package o;

final class StringEscapes {

    interface CharSource {
        byte charAt(int index);
        int length();
    }

    static String escape(CharSource source) {
        // Capacity starts at the input length; each escape adds characters, so the builder may
        // grow past it.
        StringBuilder stringBuilder = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i = i + 1) {
            byte charAt = source.charAt(i);
            // charAt is a signed byte, so input bytes 128..255 arrive as negative values, match no
            // case and reach the default branch.
            switch (charAt) {
                case 7:
                    stringBuilder.append("\\a");
                    break;
                case 8:
                    stringBuilder.append("\\b");
                    break;
                case 9:
                    stringBuilder.append("\\t");
                    break;
                case 10:
                    stringBuilder.append("\\n");
                    break;
                case 11:
                    stringBuilder.append("\\v");
                    break;
                case 12:
                    stringBuilder.append("\\f");
                    break;
                case 13:
                    stringBuilder.append("\\r");
                    break;
                case 34:
                    stringBuilder.append("\\\"");
                    break;
                case 39:
                    stringBuilder.append("\\'");
                    break;
                case 92:
                    stringBuilder.append("\\\\");
                    break;
                default:
                    // Non-printable bytes become three-digit octal escapes
                    if (charAt < 32 || charAt > 126) {
                        stringBuilder.append('\\');
                        // The byte is sign-extended to int before shifting, so the top digit is
                        // masked with 3 to stay in 0..3; e.g. byte -1 gives digits 3, 7, 7,
                        // written as \377, and byte 1 gives \001.
                        stringBuilder.append((char) (((charAt >>> 6) & 3) + 48));
                        stringBuilder.append((char) (((charAt >>> 3) & 7) + 48));
                        stringBuilder.append((char) ((charAt & 7) + 48));
                        break;
                    } else {
                        // Printable ASCII 32..126 that is not a quote or backslash is appended
                        // unchanged.
                        stringBuilder.append((char) charAt);
                        break;
                    }
            }
        }
        return stringBuilder.toString();
    }
}
