package o;

import android.content.res.Resources;

public final class hasOrderPassed extends ASN1BitString.JCERSAPublicKey {
    private Resources addByteArrays;

    public hasOrderPassed(Resources resources) {
        this.addByteArrays = resources;
    }

    @Override
    public final <T extends getBoundsInWindow> T create(Class<T> cls) {
        if (cls.isAssignableFrom(detachViewAt.class)) {
            return (T) new detachViewAt(this.addByteArrays);
        }
        StringBuilder stringBuilder = new StringBuilder("Unknown ViewModel class: ");
        stringBuilder.append(cls.getName());
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
