package com.ixvaza.cps.others.io;

public final class R {
    private R() {
    }
}
