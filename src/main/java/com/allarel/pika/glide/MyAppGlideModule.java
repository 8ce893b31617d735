/*
 * Configures Glide for the app: applyOptions sets RGB_565 as the default decode format, a disk
 * cache from GlideDiskCacheFactory, an 18-thread source executor and a global request listener,
 * then registerComponents swaps the GlideUrl-to-InputStream loader for one backed by an OkHttp
 * client. The client is built once by initClient and held in mClient, which the global listener
 * also reads for its running-call count. Application interceptors run in the order they are added.
 * Debug logging and large-picture reporting are gated by constant flags that are false here.
 */
package com.allarel.pika.glide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.dylanvann.fastimage.FastImageOkHttpProgressGlideModule;
import com.allarel.dawn.aigc.base.http.dns.HttpDns;
import com.allarel.dawn.aigc.base.http.interceptor.CommonResponseInterceptor;
import com.allarel.dawn.aigc.base.http.listener.CommonEventListener;
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil;
import com.allarel.dawn.aigc.base.utils.Logger;

import io.sentry.okhttp.SentryOkHttpEventListener;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    public static final String TAG = "MyAppGlideModule";

    /**
     * 1024 * 1024 * 1024 is 1,073,741,824 bytes, one gigabyte; the int product fits because it is
     * below Integer.MAX_VALUE (2,147,483,647) before widening to long.
     */
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 1024;
    private static final String OKHTTP_TAG = "glide_okhttp";
    private static final long ONE_MB = 1024 * 1024;

    /**
     * Becomes true when Glide calls applyOptions on this module.
     */
    public static boolean isMyAppGlideModuleRun;
    private static final Boolean IS_GLIDE_OKHTTP_LOG_ABLE = Boolean.FALSE;
    /**
     * Mirrors the OkHttp log flag, so LargePictureInterceptor is added only when that flag is
     * true; both are false here.
     */
    private static final Boolean IS_LARGE_PICTURE_LOG_EBABLE = IS_GLIDE_OKHTTP_LOG_ABLE;

    OkHttpClient mClient;

    private void initClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new
                HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i(OKHTTP_TAG, message);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BASIC);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        HttpDns.INSTANCE.applyDns(builder);
        // Interceptors run in the order added, so GlideUrlIntercept sees each request first and
        // the Sentry interceptor is last before the network.
        builder.addInterceptor(new GlideUrlIntercept());
        if (IS_LARGE_PICTURE_LOG_EBABLE)
            builder.addInterceptor(new LargePictureInterceptor());
        CommonResponseInterceptor commonResponseInterceptor = new CommonResponseInterceptor();
        builder.addInterceptor(commonResponseInterceptor);
        builder.addInterceptor(FastImageOkHttpProgressGlideModule.createInterceptor(FastImageOkHttpProgressGlideModule.progressListener));
        builder.addInterceptor(new SentryOkHttpInterceptor());
        // The same CommonResponseInterceptor instance goes to both the interceptor chain and
        // CommonEventListener, which Sentry's event listener wraps.
        builder.eventListener(new SentryOkHttpEventListener(new CommonEventListener(commonResponseInterceptor,
                null, IS_GLIDE_OKHTTP_LOG_ABLE)));

        mClient = builder.build();
        // OkHttp's default per-host limit is 5 concurrent requests; raising it to 20 lets more
        // image fetches to a single host run at once.
        mClient.dispatcher().setMaxRequestsPerHost(20);
    }

    /**
     * Returns at once unless the log flag is set, then logs the event with uptime in milliseconds,
     * the call and its URL.
     */
    private void logEvent(String event, Call call) {
        if (!IS_GLIDE_OKHTTP_LOG_ABLE) {
            return;
        }
        Log.i(TAG,
                String.format(Locale.US, "%s,time:%d,call=%s,url=%s",
                        event,
                        SystemClock.uptimeMillis(),
                        call,
                        call.request().url()));
    }


    private void logEvent2(String event, Object model) {
        if (!IS_GLIDE_OKHTTP_LOG_ABLE) {
            return;
        }
        Log.i(TAG,
                String.format(Locale.US, "%s,time:%d,model=%s",
                        event,
                        SystemClock.uptimeMillis(),
                        model));
    }


    /**
     * Static bridge that the anonymous request listener uses to reach logEvent2 on the given
     * module.
     */
    public static void logModelEvent(MyAppGlideModule module, String event, Object s) {
        module.logEvent2(event, s);
    }

    /**
     * Reports responses whose body is at least one megabyte.
     */
    public class LargePictureInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            try {
                // contentLength is -1 when the size is unknown, so responses without a known
                // length are never reported; 1,048,576 bytes is reported, 1,048,575 is not.
                Long contentLength = response.body().contentLength();
                Boolean largeSize = contentLength >= ONE_MB;
                if (largeSize) {
                    Map<String, String> params = new HashMap<>();
                    String size = String.valueOf(contentLength);
                    String url = request.url().toString();
                    // A missing body or content type throws here, and the catch below swallows it
                    // so the response is still returned.
                    String mediaType = response.body().contentType().toString();
                    params.put("size", "" + size);
                    params.put("url", url);
                    params.put("mediaType", mediaType);
                    StatisticsUtil.INSTANCE.event("", "gai_large_picture", params, false);
                }
            } catch (Exception e) {
                //ignore
            }
            // The body is never read here, so Glide still receives the full stream.
            return response;
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        Log.d("MAppGlideModule", "applyOptions");
        MyAppGlideModule.isMyAppGlideModuleRun = true;
        super.applyOptions(context, builder);
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, halving memory for opaque
        // images; it is a preference, not a guarantee.
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565));
        builder.setDiskCache(new GlideDiskCacheFactory(context, DISK_CACHE_SIZE));
        // Source fetches block on network I/O, and this pool gives them 18 threads.
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(18).setName("DEFAULT_SOURCE_EXECUTOR_NAME").build());

        builder.addGlobalRequestListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                logModelEvent(MyAppGlideModule.this, "onLoadFailed", "model=" + model + "exception=" + e);
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                logModelEvent(MyAppGlideModule.this, "onResourceReady", model + ", count " + mClient.dispatcher().runningCallsCount());
                if (resource instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) resource);
                    int size = Util.getBitmapByteSize(bitmapDrawable.getBitmap());
                    // The threshold is 10,485,760 bytes; a 2000×1500 ARGB_8888 bitmap (12,000,000
                    // bytes) is logged, while the same image in RGB_565 (6,000,000 bytes) is not.
                    if (size > 10 * 1024 * 1024) {
                        Logger.i(TAG, "onResourceReady resource with" + bitmapDrawable.getBitmap().getWidth() + ",height=" + bitmapDrawable.getBitmap().getHeight() + "memory=" + size + "model=" + model);
                    }
                }
                // Returning false lets Glide deliver the resource to the target as usual.
                return false;
            }
        });
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for GlideModule entries, so modules
        // declared there are not loaded.
        return false;
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        Log.i(TAG, "registerComponents()");
        // The guard keeps a single client if registerComponents is called again on the same
        // module.
        if (mClient == null) {
            initClient();
        }
        // replace drops the existing GlideUrl-to-InputStream loaders, so network image loads go
        // through mClient and its interceptors.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(mClient));
    }
}
