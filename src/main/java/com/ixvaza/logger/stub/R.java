package com.ixvaza.logger.stub;

public final class R {
    private R() {
    }
}
