// Stand-in for Play's in-app review ReviewInfo (the Play Store is not here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
