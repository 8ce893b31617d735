package com.allarel.dawn.aigc.router;

public final class R {
    private R() {
    }
}
