// Stand-in for the Aliyun OSS SDK's OSSClient: objects are stored for real as files in a local
// folder, so whatever endpoint the app names points at this machine. The folder is the system
// property `oss.dir` if set, else the app's files dir + "/oss"; each bucket is a subfolder and each
// object key a path under it. The first use of a bucket copies in the seed objects (the system
// property `oss.seed` if set, else stubs/oss/seed relative to the working directory). Requests run
// on a background thread like the SDK's; public URLs are served by OssHttpFront on loopback.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OSSClient implements OSS {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-standin");
        t.setDaemon(true);
        return t;
    });

    private final File root;

    /**
     * The endpoint and both keys are ignored in this stub, unlike the SDK, whose client sends each
     * request to the endpoint.
     */
    public OSSClient(Context context, String endpoint, String accessKeyId, String accessKeySecret) {
        String dir = System.getProperty("oss.dir");
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "oss");
    }

    private interface Work<T> {
        T run() throws Exception;
    }

    private <Q, R> void async(Q request, OSSCompletedCallback<Q, R> callback, Work<R> work) {
        EXECUTOR.execute(() -> {
            R result;
            try {
                result = work.run();
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
                return;
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(String.valueOf(e.getMessage()), e), null);
                return;
            }
            callback.onSuccess(request, result);
        });
    }

    private File bucket(String bucketName) throws IOException {
        File dir = new File(root, bucketName);
        synchronized (OSSClient.class) {
            if (!dir.isDirectory()) {
                Files.createDirectories(dir.toPath());
                Path seed = Paths.get(System.getProperty("oss.seed", "stubs/oss/seed"));
                if (Files.isDirectory(seed)) {
                    try (Stream<Path> files = Files.walk(seed)) {
                        for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                            Path to = dir.toPath().resolve(seed.relativize(p).toString());
                            Files.createDirectories(to.getParent());
                            Files.copy(p, to);
                        }
                    }
                }
            }
        }
        return dir;
    }

    private File object(String bucketName, String key) throws IOException {
        return new File(bucket(bucketName), key);
    }

    private static File existing(File file) throws ServiceException {
        if (!file.isFile()) throw new ServiceException(404, "The specified key does not exist.", "NoSuchKey");
        return file;
    }

    private static ObjectMetadata metadata(File file) {
        return new ObjectMetadata(new Date(file.lastModified()));
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        async(request, callback, () -> {
            byte[] data = request.getUploadData() != null ? request.getUploadData()
                    : Files.readAllBytes(Paths.get(request.getUploadFilePath()));
            File file = object(request.getBucketName(), request.getObjectKey());
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), data);
            // One progress report comes after the write, with both sizes equal, where the SDK
            // reports progress as the bytes are sent.
            if (request.getProgressCallback() != null) {
                request.getProgressCallback().onProgress(request, data.length, data.length);
            }
            return new PutObjectResult();
        });
    }

    @Override
    public void asyncGetObject(GetObjectRequest request, OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        async(request, callback, () -> {
            File file = existing(object(request.getBucketName(), request.getObjectKey()));
            return new GetObjectResult(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
        });
    }

    @Override
    public void asyncHeadObject(HeadObjectRequest request, OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> callback) {
        async(request, callback, () ->
                new HeadObjectResult(metadata(existing(object(request.getBucketName(), request.getObjectKey())))));
    }

    @Override
    public void asyncListObjects(ListObjectsRequest request, OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> callback) {
        // Keys are listed flat, so no common prefixes are grouped as the SDK does when a delimiter
        // is given.
        async(request, callback, () -> {
            Path dir = bucket(request.getBucketName()).toPath();
            String prefix = request.getPrefix() == null ? "" : request.getPrefix();
            String marker = request.getMarker() == null ? "" : request.getMarker();
            int max = request.getMaxKeys() == null ? 100 : request.getMaxKeys();
            List<String> keys;
            try (Stream<Path> files = Files.walk(dir)) {
                keys = files.filter(Files::isRegularFile)
                        .map(p -> dir.relativize(p).toString().replace(File.separatorChar, '/'))
                        .filter(k -> k.startsWith(prefix) && k.compareTo(marker) > 0)
                        .sorted()
                        .collect(Collectors.toList());
            }
            List<OSSObjectSummary> page = new ArrayList<>();
            for (String k : keys.subList(0, Math.min(max, keys.size()))) {
                File f = dir.resolve(k).toFile();
                page.add(new OSSObjectSummary(k, new Date(f.lastModified())));
            }
            boolean truncated = keys.size() > max;
            return new ListObjectsResult(page, truncated, truncated ? page.get(page.size() - 1).getKey() : null);
        });
    }

    @Override
    public void asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        async(request, callback, () -> {
            Files.deleteIfExists(object(request.getBucketName(), request.getObjectKey()).toPath());
            return new DeleteObjectResult();
        });
    }

    /**
     * The bucket folder is created and a loopback URL served by OssHttpFront is returned, unlike
     * the SDK, which builds the URL from the endpoint.
     */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        try {
            bucket(bucketName);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return OssHttpFront.urlOf(root, bucketName, objectKey);
    }
}
