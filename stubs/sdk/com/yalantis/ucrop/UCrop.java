// Stands in for uCrop (io.github.lucksiege:ucrop, not served): builds the crop request and starts UCropActivity, which crops for real.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "output";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        cropIntent.setClass(context, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        return cropIntent;
    }

    public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(getIntent(activity));
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    /** Display options of the crop screen; the stand-in keeps them in the request. */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() { return optionBundle; }
        public void isCropDragSmoothToCenter(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.CropDragSmoothToCenter", v); }
        public void isForbidCropGifWebp(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", v); }
        public void setHideBottomControls(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", v); }
        public void setToolbarCancelDrawable(int res) { optionBundle.putInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", res); }
        public void setToolbarCropDrawable(int res) { optionBundle.putInt("com.yalantis.ucrop.UcropToolbarCropDrawable", res); }
        public void setToolbarWidgetColor(int color) { optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color); }
        public void setCircleDimmedLayer(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", v); }
        public void setShowCropFrame(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", v); }
        public void setShowCropGrid(boolean v) { optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", v); }
        public void setDimmedLayerColor(int color) { optionBundle.putInt("com.yalantis.ucrop.DimmedLayerColor", color); }
        public void setCircleStrokeColor(int color) { optionBundle.putInt("com.yalantis.ucrop.CircleStrokeColor", color); }
    }
}
