package com.ixvaza.cps.others.bytes;

public final class R
{
    private R() {}
}
