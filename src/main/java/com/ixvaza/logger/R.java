package com.ixvaza.logger;

public final class R {
    private R() {}
}
