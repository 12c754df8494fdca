package com.ixvaza.cps.others.timer;

public final class R {
    private R() {
    }
}
