/*
 * Uploads local files to an Alibaba Cloud OSS bucket and turns object keys into result URLs and
 * presigned, optionally resized links. The constructor copies the bucket, endpoint, STS
 * credentials and CDN domain from the config bean, picks a random four-letter key prefix and
 * builds the OSS client that the other methods check for. Each upload method stores its callback,
 * names every file through getObjectKey, starts one asynchronous request per file and reports
 * through OSSUploadHelperCallback once the success count reaches the file count. The two multipart
 * methods share the number, batchTotalSize and finishedTotalSize fields, so starting one multipart
 * batch resets the counters of another still running.
 */
package com.allarel.dawn.aigc.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils;

import java.io.File;
import java.net.URI;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 阿里云oss 上传中心
 */
public class OssUtil {

    private static final String TAG = "=====OssUtil===>>>";

    private Context context;
    private String accessKeyId;
    private String accessKeySecret;
    private String accessToken;
    private String bucketName;
    private String cdnDomain;
    /**
     * Prefix that getAllPath puts in front of every object key to form the URLs handed to
     * callbacks.
     */
    private String filehttpUrl;
    private String endpoint;
    /**
     * Fixed at construction, so every key from this instance carries the construction day, even
     * for uploads started on a later day.
     */
    private Date date;
    private SimpleDateFormat sdf;

    /**
     * Four random letters followed by the config folder. getObjectKey puts it into a String.format
     * pattern, so it is read as format text.
     */
    private String uploadFilePath;
    private OSS client;
    /**
     * Success counter for the multipart methods. It starts at 1 per batch and is shared by all
     * their callbacks.
     */
    private int number;
    /**
     * Sum of the local file lengths in the current multipart batch. It is the divisor of the
     * progress percent.
     */
    private long batchTotalSize;
    /**
     * Bytes of multipart files already reported complete. It lets progress keep them after their
     * per-file count is reset.
     */
    private long finishedTotalSize;

    /**
     * reqUrl becomes the URL prefix, and the config bean is read only here. The client is built
     * last because getOSSClient reads the context, endpoint and credentials assigned above.
     */
    public OssUtil(Context context, String reqUrl, AliOssConfigBean configBean) {
        this.sdf = new SimpleDateFormat("yyyy/MM/dd");
        this.date = new Date();
        this.context = context;
        this.filehttpUrl = reqUrl;

        this.uploadFilePath = getRandomLetter() + configBean.getFolder();
        this.endpoint = configBean.getEndpoint();
        this.bucketName = configBean.getBucketName();
        this.accessKeyId = configBean.getAccessKeyId();
        this.accessKeySecret = configBean.getAccessKeySecret();
        this.accessToken = configBean.getSecurityToken();
        this.cdnDomain = configBean.getCdnDomain();

        getNetOssStsToken();
    }

    /**
     * An empty or null key gives an empty string rather than the bare prefix.
     */
    private String getAllPath(String path) {

        if (!TextUtils.isEmpty(path)) {
            return filehttpUrl + path;
        }

        return "";
    }

    /**
     * 使用当前系统时间来产生文件名字
     *
     * @return String
     */
    private synchronized String getDateString() {
        // Milliseconds since the epoch become the file name, moved past the last name given so
        // names within one millisecond stay distinct.
        long now = System.currentTimeMillis();
        lastKeyTime = now > lastKeyTime ? now : lastKeyTime + 1;
        return lastKeyTime + "";
    }

    /**
     * Last name handed out. It is read and written only inside the synchronized getDateString, so
     * concurrent uploads on one instance get distinct names.
     */
    private long lastKeyTime;

    /**
     * 获取文件格式
     *
     * @param imgName
     * @return String
     */
    private String getFormatName(String imgName) {
        // Splits on literal dots. For pic.photo.JPG the result is JPG, with its case kept. A name
        // with no dot, or ending in one (split drops trailing empty strings), gives an empty
        // extension.
        String[] str = imgName.trim().split("\\.");
        int last = str.length;
        String str2 = "";
        if (str.length >= 2) {
            str2 = str[last - 1];
        }
        return str2;
    }

    /**
     * 根据时间和文件类型拼装文件名字
     *
     * @param imgName
     * @return String
     */
    private String getObjectKey(String imgName) {
        // Each String.format call draws a fresh name from getDateString, so the key written to the
        // log is not the key returned.
        Log.e("Oss==>>", imgName);
        Log.e("Oss==>>", String.format(uploadFilePath + sdf.format(date) + "/%s." + getFormatName(imgName),
                getDateString()));
        // For cat.png the key is the prefix letters, the folder, the construction day as
        // yyyy/MM/dd, a slash, the millisecond name and .png. A name without an extension ends in
        // a bare dot.
        return String.format(uploadFilePath + sdf.format(date) + "/%s." + getFormatName(imgName), getDateString());
    }

    // 生成4位随机大写字母作为上传目录前缀
    private String getRandomLetter() {
        // Four positions of 26 letters give 456976 possible prefixes, drawn once per instance.
        SecureRandom RANDOM = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; ++i) {
            sb.append((char) ('A' + RANDOM.nextInt(26)));
        }
        return sb.toString();
    }

    //异步上传
    List<String> successPath = new ArrayList<>();              //oss内路径 绝对路径
    /**
     * IdentityHashMap compares keys by reference, and each put uses new String, so the same local
     * path uploaded twice keeps two entries.
     */
    Map<String, String> successPathMap = new IdentityHashMap<>(); //本地路径 -> oss路径
    /**
     * Filled only by uploadMultipartBean. The list itself, not a copy, is passed to onSuccessben.
     */
    public List<OssAddBean> successBean = new ArrayList<>();      //返回类型

    /**
     * Without a client nothing is sent and no callback runs. An empty list also ends silently,
     * because completion is reported only from a success.
     */
    private void uploads(List<String> paths) {

        if (client != null) {

            // Each batch gets its own list and map, which are handed to the callback; the fields
            // point at the latest batch.
            final List<String> batchPath = new ArrayList<>();
            final Map<String, String> batchPathMap = new IdentityHashMap<>();
            successPath = batchPath;
            successPathMap = batchPathMap;

            // A one-element array lets the anonymous callbacks change the count, which a captured
            // local variable cannot be.
            final int[] batchNumber = {1};
            final OSSUploadHelperCallback batchCallback = callback;

            // Requests start in list order but can finish in any order, so batchPath holds URLs in
            // completion order.
            for (String path : paths) {
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(bucketName,
                        getObjectKey(path), path);

                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    // Progress of these single-request uploads is dropped. Only the multipart
                    // methods call onProgres.
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                        Log.e(TAG, request.getUploadFilePath() + "===上传成功11== ：" + getAllPath(request.getObjectKey()));

                        boolean last;
                        // Completions can arrive on different threads, so adding and counting
                        // under one lock lets just one success see the final count when all
                        // succeed.
                        synchronized (batchPath) {
                            batchPath.add(getAllPath(request.getObjectKey()));
                            batchPathMap.put(new String(request.getUploadFilePath()), getAllPath(request.getObjectKey()));

                            // The batch count starts at 1 and is compared before it is incremented, so
                            // with 3 paths only the third success reaches the callback. Failures never
                            // increment it, so after any failure the success callbacks are not
                            // reached.
                            last = batchNumber[0] == paths.size();
                            batchNumber[0] += 1;
                        }
                        if (last) {
                            // Each batch reports to the callback set when it started.
                            if (batchCallback != null) {
                                // Both overloads are called: the URL list first, then the map from
                                // local path to URL.
                                batchCallback.onSuccess(batchPath);
                                batchCallback.onSuccess(batchPathMap);
                            }
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // Runs once per failed file, before the logging below. A batch of several
                        // files can report several failures, and either exception argument may be
                        // null.
                        if (batchCallback != null) {
                            batchCallback.onFailure(clientExcepion, serviceException);
                        }

                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                                    "  *例如，当网络不可用时，这个异常将被抛出");

                            Log.e(TAG, "ErrorCode ：" + clientExcepion.getMessage());
                            Log.e(TAG, "==========================================");
                            clientExcepion.printStackTrace();

                        }
                        if (serviceException != null) {
                            Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                            // 服务异常
                            Log.e(TAG, "ErrorCode ：" + serviceException.getErrorCode());
                            Log.e(TAG, "RequestId ：" + serviceException.getRequestId());
                            Log.e(TAG, "HostId ：" + serviceException.getHostId());
                            Log.e(TAG, "RawMessage ：" + serviceException.getRawMessage());
                            Log.e(TAG, "==========================================");
                        }
                    }
                });
            }
        }

    }

    public String generatePresignedUrl(String originUrl, String reszie) {

        // Without a client or a URL the input comes back unchanged.
        if (null == client || TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }

        String url = originUrl;
        try {
            String checkUrl = originUrl.toLowerCase();
            // The extension test ignores the query and case. For a path of /dir/a.JPG with query
            // x=1, checkUrl ends in .jpg and the object key becomes dir/a.JPG.
            if (originUrl.contains("?")) {
                checkUrl = originUrl.split("\\?")[0].toLowerCase();
            }
            if (!StringUtils.isEmpty(originUrl)) {
                URI uri = new URI(originUrl);
                String path = uri.getPath();
                if (path != null && path.length() != 0) {
                    // Drops the leading slash from the decoded path to get the object key within
                    // the bucket.
                    String objectKey = path.substring(1, path.length());
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(this.bucketName, objectKey);
                    request.setExpiration(3600000L);
                    // Only png, jpg, jpeg and webp objects get processing, and others are signed
                    // as they are. With reszie 300 the process is
                    // image/resize,w_300/format,webp/quality,q_90.
                    if (checkUrl.endsWith(".png") || checkUrl.endsWith(".jpg") || checkUrl.endsWith(".jpeg") || checkUrl.endsWith(".webp")) {
                        request.setProcess("image/resize," + "w_" + reszie + "/" + "format,webp" + "/" + "quality,q_90");
                    }
                    // If signing throws from here on, the catch leaves url empty. An earlier
                    // failure, such as an unparsable URI, returns originUrl.
                    url = "";
                    url = this.client.presignConstrainedObjectURL(request).toString();
                    // With a CDN domain, scheme and host become https and the CDN while the raw
                    // path and signed query are kept. A signed URL with no query keeps its
                    // original host.
                    if (!TextUtils.isEmpty(this.cdnDomain)) {
                        URI temp = new URI(url);
                        String cdnUrl = "https://" + this.cdnDomain + temp.getRawPath();
                        if (temp.getRawQuery() != null) {
                            url = cdnUrl + "?" + temp.getRawQuery();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 获取oss的的sts配置
     */
    public void getNetOssStsToken() {
        // Builds a client from the fields set in the constructor and replaces the current one. No
        // token is fetched here.
        client = getOSSClient();
    }

    public OSS getOSSClient() {

        // The temporary key pair and its security token are used together as STS credentials.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。

        // Each call creates a new client. Only getNetOssStsToken stores one in the field.
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * The result is whatever generatePresignedUrl gives for url with realSize as the width,
     * including its fallbacks to the input URL.
     */
    public String getReszieImgUrl(String url, String realSize) {

        Map<String, String> headers = new ConcurrentHashMap<>();
        headers.put("x-oss-process", "image/resize," + "w_" + realSize + "/" + "format,webp" + "/" + "quality,q_90");

        return generatePresignedUrl(url, realSize);
    }

    /**
     * Set by every upload method before sending. uploads captures it per batch, while the
     * multipart methods call their own parameter.
     */
    public OSSUploadHelperCallback callback;

    /**
     * 单图上传
     *
     * @param path
     * @param oSSUploadHelperCallback
     */
    public void uploadImage(String path, OSSUploadHelperCallback oSSUploadHelperCallback) {
        // Overwrites the shared callback. A batch already running in uploads keeps the callback it
        // captured.
        this.callback = oSSUploadHelperCallback;
        List<String> paths = new ArrayList<>();
        paths.add(path);
        uploads(paths);
    }

    /**
     * 多图上传
     *
     * @param paths
     * @param oSSUploadHelperCallback
     */
    public void uploadImages(List<String> paths, OSSUploadHelperCallback oSSUploadHelperCallback) {
        // Same flow as uploadImage with the caller's list, which the completion check later reads
        // for its size.
        this.callback = oSSUploadHelperCallback;
        uploads(paths);
    }

    /**
     * 分片上传
     */
    public void uploadMultipart(List<String> paths, OSSUploadHelperCallback uploadCallback) {

        this.callback = uploadCallback;

        // Without a client the callback is stored but never called.
        if (client != null) {

            // These counters are fields, so starting another multipart batch before one finishes
            // resets values its callbacks still use.
            batchTotalSize = 0;
            finishedTotalSize = 0;

            // Clearing empties the same list and map objects that an earlier batch handed to
            // onSuccess, so a caller that kept them sees them emptied.
            successPath.clear();
            successPathMap.clear();

            number = 1;
            // Latest currentSize per object key, so progress sums the bytes of all files in flight
            // without counting one file twice.
            final Map<String, Long> fileBytes = new ConcurrentHashMap<>();
            for (String path : paths) {

                // 创建MultipartUploadRequest对象。
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(bucketName, getObjectKey(path), path);

                File tfile = new File(path);
                // File.length gives 0 for a path that doesn't exist, so such a file adds nothing
                // to the total.
                batchTotalSize += tfile.length();

                // 设置multipartUpload对象的属性。
                multipartUploadRequest.setProgressCallback(new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {

                        MultipartUploadRequest urequest = (MultipartUploadRequest) request;
                        Log.e(TAG, urequest.getUploadFilePath() + "===上传成功== ：" + urequest.getObjectKey());

                        // When a file other than the last one in the list reports its full size,
                        // that size moves into finishedTotalSize and currentSize is set to zero, so the
                        // finished file is counted only once. With files of 40 and 60 bytes, the
                        // first one finishing gives (0+40)*100/100 = 40, and 30 bytes of the
                        // second then give (30+40)*100/100 = 70.
                        if (currentSize == totalSize && !(paths.get(paths.size() - 1)).equals(urequest.getUploadFilePath())) {
                            finishedTotalSize += totalSize;
                            currentSize = 0;
                        }
                        // The current bytes of every file in flight are summed. Multiplying by 100
                        // before dividing keeps whole percents instead of truncating to 0, and the
                        // long holds the product.
                        fileBytes.put(urequest.getObjectKey(), currentSize);
                        long sent = finishedTotalSize;
                        for (long bytes : fileBytes.values()) {
                            sent += bytes;
                        }
                        long uploadPer = sent * 100 / batchTotalSize;
                        int process = (int) uploadPer;
                        Log.d(TAG, "上传进度=" + process);
                        // Called on every SDK progress event with the batch-wide percent.
                        uploadCallback.onProgres((int) process);

                    }
                });

                // 异步并发上传。
                client.asyncMultipartUpload(multipartUploadRequest, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                    @Override
                    public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {

                        MultipartUploadRequest urequest = (MultipartUploadRequest) request;

                        // Appends go to the shared fields in completion order.
                        successPath.add(getAllPath(urequest.getObjectKey()));
                        successPathMap.put(new String(urequest.getUploadFilePath()), getAllPath(urequest.getObjectKey()));

                        // As in uploads, number starts at 1 and is compared before the increment,
                        // so the nth success of n files fires both onSuccess calls. A failure
                        // never advances it.
                        if (OssUtil.this.number == paths.size()) {
                            if (uploadCallback != null) {
                                uploadCallback.onSuccess(successPath);
                                uploadCallback.onSuccess(successPathMap);
                            }
                        }

                        number += 1;

                    }

                    @Override
                    public void onFailure(MultipartUploadRequest request,
                                          ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // The raw server message also goes to the SDK log before the callback
                        // runs.
                        if (serviceException != null) {
                            OSSLog.logError(serviceException.getRawMessage());
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onFailure(clientExcepion, serviceException);
                        }
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等。
                            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                                    "  *例如，当网络不可用时，这个异常将被抛出");

                            Log.e(TAG, "ErrorCode ：" + clientExcepion.getMessage());
                            Log.e(TAG, "==========================================");
                            clientExcepion.printStackTrace();

                        }
                        // 服务异常。
                        if (serviceException != null) {
                            Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                            Log.e(TAG, "ErrorCode ：" + serviceException.getErrorCode());
                            Log.e(TAG, "RequestId ：" + serviceException.getRequestId());
                            Log.e(TAG, "HostId ：" + serviceException.getHostId());
                            Log.e(TAG, "RawMessage ：" + serviceException.getRawMessage());
                            Log.e(TAG, "==========================================");
                        }
                    }
                });

            }


        }

    }


    /**
     * 分片上传OssAddBean列表，结果通过onSuccessben返回
     */
    public void uploadMultipartBean(List<OssAddBean> pathsBean, OSSUploadHelperCallback uploadCallback) {

        // Same counters and lifecycle as uploadMultipart, but each result carries the bean's
        // index, ide and type and is delivered only through onSuccessben.
        this.callback = uploadCallback;

        if (client != null) {

            batchTotalSize = 0;
            finishedTotalSize = 0;

            successPath.clear();
            successPathMap.clear();

            // successBean is the list passed to onSuccessben, so a caller that kept the previous
            // result sees it emptied.
            successBean.clear();

            number = 1;
            for (OssAddBean bean : pathsBean) {

                // 创建MultipartUploadRequest对象。
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(bucketName, getObjectKey(bean.getPaths()), bean.getPaths());

                File tfile = new File(bean.getPaths());
                batchTotalSize += tfile.length();

                // 设置multipartUpload对象的属性。
                multipartUploadRequest.setProgressCallback(new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {

                        MultipartUploadRequest urequest = (MultipartUploadRequest) request;

                        if (currentSize == totalSize && !(pathsBean.get(pathsBean.size() - 1)).equals(urequest.getUploadFilePath())) {
                            finishedTotalSize += totalSize;
                            currentSize = 0;
                        }
                        // Only the reporting file's bytes are added to the finished total. With
                        // files of 40 and 60 bytes and the first not done, 30 bytes of the second
                        // give (30+0)*100/100 = 30.
                        long uploadPer = (currentSize + finishedTotalSize) * 100 / batchTotalSize;
                        int process = (int) uploadPer;
                        Log.d(TAG, "上传进度=" + process);
                        uploadCallback.onProgres((int) process);

                    }
                });
                // 异步并发上传。
                client.asyncMultipartUpload(multipartUploadRequest, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                    @Override
                    public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {

                        MultipartUploadRequest urequest = (MultipartUploadRequest) request;

                        // Results are added in completion order, and the copied index lets the
                        // caller restore input order.
                        successBean.add(new OssAddBean(bean.getIndex(), getAllPath(urequest.getObjectKey()), bean.getIde(), bean.getType()));

                        // The same counting rule as uploadMultipart applies: only the success that
                        // finds number equal to the bean count calls onSuccessben.
                        if (OssUtil.this.number == pathsBean.size()) {
                            if (successBean != null) {
                                uploadCallback.onSuccessben(successBean);
                            }
                        }

                        number += 1;

                    }

                    @Override
                    public void onFailure(MultipartUploadRequest request,
                                          ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // The raw server message is logged before the callback, as in
                        // uploadMultipart.
                        if (serviceException != null) {
                            OSSLog.logError(serviceException.getRawMessage());
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onFailure(clientExcepion, serviceException);
                        }
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等。
                            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                                    "  *例如，当网络不可用时，这个异常将被抛出");

                            Log.e(TAG, "ErrorCode ：" + clientExcepion.getMessage());
                            Log.e(TAG, "==========================================");
                            clientExcepion.printStackTrace();

                        }
                        // 服务异常。
                        if (serviceException != null) {
                            Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                            Log.e(TAG, "ErrorCode ：" + serviceException.getErrorCode());
                            Log.e(TAG, "RequestId ：" + serviceException.getRequestId());
                            Log.e(TAG, "HostId ：" + serviceException.getHostId());
                            Log.e(TAG, "RawMessage ：" + serviceException.getRawMessage());
                            Log.e(TAG, "==========================================");
                        }
                    }
                });

            }


        }

    }

    /**
     * Receiver of upload results. Its methods are called from the SDK's completion and progress
     * callbacks, not from the thread that started the upload.
     */
    public interface OSSUploadHelperCallback {

        void onSuccess(List<String> url);

        /**
         * Keys are local file paths and values are result URLs. Duplicate paths stay separate
         * entries because the map compares keys by reference.
         */
        void onSuccess(Map<String, String> urlMap);

        /**
         * Receives successBean itself, filled in completion order by uploadMultipartBean.
         */
        void onSuccessben(List<OssAddBean> bean);

        /**
         * Called once per failed file, so a batch can call it more than once. Either argument may
         * be null.
         */
        void onFailure(ClientException clientExcepion, ServiceException serviceException);

        /**
         * Percent of the batch's total bytes, reported only by the two multipart methods.
         */
        void onProgres(int proress);

    }

}
