// Stand-in for okhttputils' com.zhy.http.okhttp.builder.PostFormBuilder in the app's customised
// okhttputils build (with contentType(int) and system(String), which stock okhttputils lacks),
// written from the app's callers.
package com.zhy.http.okhttp.builder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST carrying {@link #params} as its body. The body encoding is picked by
 * {@link #contentType(int)}; the codes, as worked out from the app's callers:
 * <ul>
 *   <li>not set (0), {@value #CONTENT_TYPE_FORM} and any other code: a form,
 *       {@code application/x-www-form-urlencoded}. 1 is what the app's simple key/value writes use
 *       (read status, push settings, change phone, account cancellation, device removal, push
 *       click and OCR/face error reports); 0 is the plain builder most requests use.</li>
 *   <li>{@value #CONTENT_TYPE_MULTIPART}: {@code multipart/form-data}, one part per param. Its one
 *       caller is the permission report (savePermissions).</li>
 *   <li>{@value #CONTENT_TYPE_JSON}: one JSON object {@code {"name":"value",...}} of the params,
 *       {@code application/json; charset=utf-8}. Its callers are the read requests of the
 *       operation/marketing side (ads, home deploy, news list, supply info, mine-page modules),
 *       several of which send no params at all; a JSON body of {@code {}} carries that, where a
 *       multipart body cannot be empty.</li>
 * </ul>
 * With a file added ({@link #addFile}) the body is always multipart: the params as parts plus the
 * files. Params with a null value are left out in every encoding.
 *
 * <p>{@link #system(String)} names the backend system the request is for; it goes out as the
 * header {@value #SYSTEM_HEADER}.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private static final int CONTENT_TYPE_FORM = 1;
    private static final int CONTENT_TYPE_MULTIPART = 3;
    private static final int CONTENT_TYPE_JSON = 5;

    private static final String SYSTEM_HEADER = "system";

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final List<FileInput> files = new ArrayList<>();
    private int contentType;
    private String system;

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder contentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public PostFormBuilder system(String system) {
        this.system = system;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (!files.isEmpty() || contentType == CONTENT_TYPE_MULTIPART) {
            body = multipartBody();
        } else if (contentType == CONTENT_TYPE_JSON) {
            body = jsonBody();
        } else {
            body = formBody();
        }
        Request.Builder requestBuilder = newRequestBuilder(url).post(body);
        if (system != null) {
            requestBuilder.header(SYSTEM_HEADER, system);
        }
        return new RequestCall(requestBuilder.build());
    }

    private RequestBody formBody() {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    private RequestBody jsonBody() {
        Map<String, String> object = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(object));
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                    parts++;
                }
            }
        }
        for (FileInput input : files) {
            String guessed = URLConnection.guessContentTypeFromName(input.filename);
            MediaType mediaType = guessed == null ? MEDIA_TYPE_STREAM : MediaType.parse(guessed);
            builder.addFormDataPart(input.key, input.filename, RequestBody.create(mediaType, input.file));
            parts++;
        }
        // A multipart body needs at least one part; with nothing to send it goes as an empty form.
        if (parts == 0) {
            return formBody();
        }
        return builder.build();
    }

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
