package com.allarel.dawn.aigc.google;

public final class R {
  private R() {
  }
}
