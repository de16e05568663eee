package com.belnomex.kmp;

public final class R {
    private R() {}
}
