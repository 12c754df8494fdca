package com.ixvaza.cps.logger;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131886299;

    private string() {
    }
  }
}
