package com.allarel.dawn.aigc.common.data;

public final class R {
    private R(){}

}
