package o;

public abstract class HexStrings {
    /* Decodes pairs of hex digits into characters and drops NUL characters. */
    public static String fromHex(String hex) {
        StringBuilder transformedString = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            String str = hex.substring(i, i + 2);
            transformedString.append((char) Integer.parseInt(str, 16));
        }
        String result = transformedString.toString().replace("\u0000", "");
        return result;
    }
}
