package com.lanlerex.beyondsports.hybrid;

/**
 * Error codes the JS bridge sends back to the page.
 */
public final class ErrorCode {
    /** A parameter the call needs is missing. */
    public static final int NULL_PARAM = 2;

    private ErrorCode() {
    }
}
