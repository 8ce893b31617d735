// Stands in for react-native-fast-image's Glide progress module: an OkHttp interceptor that
// reports each response's URL and size to a listener.
package com.dylanvann.fastimage;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class FastImageOkHttpProgressGlideModule {

  public interface ResponseProgressListener {
    void update(String url, long bytesRead, long contentLength);
  }

  /** Keeps the last reported progress per URL. */
  public static final java.util.Map<String, long[]> PROGRESS = new java.util.concurrent.ConcurrentHashMap<>();

  public static final ResponseProgressListener progressListener =
      (url, bytesRead, contentLength) -> PROGRESS.put(url, new long[] {bytesRead, contentLength});

  public static Interceptor createInterceptor(final ResponseProgressListener listener) {
    return chain -> {
      Response response = chain.proceed(chain.request());
      if (response.body() != null) {
        long length = response.body().contentLength();
        listener.update(chain.request().url().toString(), length, length);
      }
      return response;
    };
  }
}
