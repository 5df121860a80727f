package com.gallatro.alglibrary;

public final class R {

    private R() {
        // Prevent instantiation.
    }

}
