// Part of the Aliyun OSS SDK stand-in (not an SDK class): a small HTTP server on loopback that
// serves the stored objects read-only, so public object URLs work for HTTP clients (OkHttp, Glide,
// MediaPlayer). One server per process, started on first use, on a free port; it serves the
// folder of the client that last asked for a URL. GET /<bucket>/<key> -> the object, or 404.
package com.alibaba.sdk.android.oss;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class OssHttpFront {
    private static HttpServer server;
    private static volatile File root;

    private OssHttpFront() {
    }

    static synchronized String urlOf(File folder, String bucketName, String objectKey) {
        root = folder;
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", ex -> {
                String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
                File file = new File(root, path.substring(1));
                if ("GET".equals(ex.getRequestMethod()) && file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    ex.sendResponseHeaders(200, body.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    ex.sendResponseHeaders(404, -1);
                }
                ex.close();
            });
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
            // never keeps the process alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + bucketName + "/" + objectKey;
    }
}
