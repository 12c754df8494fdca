/*
 * Holds one Gson TypeToken for ReaderInfo, created once in the static initializer and shared by
 * every caller.
 */
package o;

import com.google.gson.reflect.TypeToken;
import core.ReaderInfo;

public final class ReaderInfoTypes
{
    private static final TypeToken<ReaderInfo> typeToken;
    
    public static final TypeToken<ReaderInfo> getTypeToken() {
        return ReaderInfoTypes.typeToken;
    }
    
    static {
        typeToken = (TypeToken)new TypeToken<ReaderInfo>() {};
    }
}
