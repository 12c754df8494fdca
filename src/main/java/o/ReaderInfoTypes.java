package o;

import core.ReaderInfo;

public final class ReaderInfoTypes
{
    private static final TypeTokens.Token<ReaderInfo> typeToken;
    
    public static final TypeTokens.Token<ReaderInfo> getTypeToken() {
        return ReaderInfoTypes.typeToken;
    }
    
    static {
        // The anonymous subclass keeps ReaderInfo in its generic superclass signature, where
        // erasure cannot remove it.
        typeToken = (TypeTokens.Token)new TypeTokens.Token<ReaderInfo>() {};
    }
}
