// Stand-in for Play's in-app review ReviewException: the error code of a failed review request.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    /** The Play Store is not installed on this device. */
    public static final int PLAY_STORE_NOT_FOUND = -1;

    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
