package com.ixvaza.attestationStub;

public final class R {
  private R() {}
}
