package com.norbetec;

public final class R {
    private R() {
    }
}
