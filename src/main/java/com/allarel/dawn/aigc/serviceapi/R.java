package com.allarel.dawn.aigc.serviceapi;

public final class R {
  private R() {
  }
}
