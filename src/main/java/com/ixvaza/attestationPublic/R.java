package com.ixvaza.attestationPublic;

public final class R {
  private R() {}
}
