/*
 * Chooses a blur implementation by Android version: API 31 (S) and above use the effect engine
 * tied to the ImageView, older versions the script engine that takes the Context. clean() checks
 * the same version, so on one device both calls reach the same engine.
 */
package com.dylanvann.fastimage.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class FastImageBlurCompat {
	
	public static Bitmap blur(Context context, Bitmap sentBitmap, float radius, ImageView viewForEffectEngine) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return FastImageBlurEffectEngine.apply(sentBitmap, radius, viewForEffectEngine);
		} else {
			return FastImageBlurScriptEngine.apply(sentBitmap, radius, context);
		}
	}
	
	public static void clean(@Nullable ImageView viewForEffectEngine) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			FastImageBlurEffectEngine.clean(viewForEffectEngine);
		} else {
			FastImageBlurScriptEngine.clean(viewForEffectEngine);
		}
	}
	
}
