package com.ixvaza.reader.pinProvider;

public final class R {
    private R() {
    }
}
