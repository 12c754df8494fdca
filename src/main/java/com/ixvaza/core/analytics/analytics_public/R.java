package com.ixvaza.core.analytics.analytics_public;

public final class R {
    private R() {
    }
}
