package com.ixvaza.cps.others.io.secure;

public final class R {
    private R() {
    }
}
