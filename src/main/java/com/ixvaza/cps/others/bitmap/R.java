package com.ixvaza.cps.others.bitmap;

public final class R {
  private R() {
  }
}
