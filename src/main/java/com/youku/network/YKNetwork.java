/*
 * Performs a blocking HTTP request with HttpURLConnection, set up by a Builder that collects URL,
 * method, timeouts, charset, headers and retry count. syncCall stops at the first attempt that
 * gets any status code, 4xx and 5xx included. The same response object is kept across attempts.
 */
package com.youku.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A network call made by its Builder: syncCall() requests the URL, tries again up to retryTimes when no
 * answer comes, and returns the response.
 */
public class YKNetwork {

    private final Builder mBuilder;

    private YKNetwork(Builder builder) {
        mBuilder = builder;
    }

    public YKResponse syncCall() {
        YKResponse response = YKResponse.newInstance();
        // With retryTimes 2 the loop runs for i = 0, 1 and 2, which is three attempts; a negative
        // count makes no attempt and returns the fresh response untouched.
        for (int i = 0; i <= mBuilder.retryTimes; i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(mBuilder.url).openConnection();
                conn.setRequestMethod(mBuilder.method);
                // A timeout of zero, the Builder default, means HttpURLConnection waits without
                // limit.
                conn.setConnectTimeout(mBuilder.connectTimeout);
                conn.setReadTimeout(mBuilder.readTimeout);
                conn.setRequestProperty("Accept-Charset", mBuilder.charset);
                for (Map.Entry<String, String> header : mBuilder.headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                // getResponseCode sends the request, so all request properties must be set before
                // this call.
                response.setResponseCode(conn.getResponseCode());
                response.setDesc(conn.getResponseMessage());
                response.setConnHeadFields(conn.getHeaderFields());
                // Codes of 400 and up read the error stream, which may be null; the loop then
                // reads nothing and stores an empty body.
                InputStream in = response.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                response.setBytedata(body.toByteArray());
                // Clears an error left by a failed earlier attempt.
                response.setError(null);
                return response;
            } catch (IOException e) {
                // Only an IOException leads to another attempt, with no pause; fields set before
                // the failure, such as the code, stay in the response.
                response.setError(e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return response;
    }

    public static class Builder {
        private String url;
        private int readTimeout;
        private int connectTimeout;
        private String method = "GET";
        private int retryTimes;
        private String charset = "UTF-8";
        private final Map<String, String> headers = new LinkedHashMap<String, String>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder retryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        public Builder setCharset(String charset) {
            this.charset = charset;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public YKNetwork build() {
            return new YKNetwork(this);
        }
    }
}
