// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpFormParam (RxHttp 2.x, not served by any
// registry): a form post, url-encoded, or multipart when files are added.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;

public class RxHttpFormParam extends RxHttp {

    private final List<String[]> fields = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();

    public RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Adds a form field; a null value is left out.
     */
    public RxHttpFormParam add(String key, Object value) {
        if (value != null) {
            fields.add(new String[]{key, value.toString()});
        }
        return this;
    }

    public RxHttpFormParam addFile(UpFile upFile) {
        files.add(upFile);
        return this;
    }

    /**
     * Adds each file (a File or a path String) as a part named key.
     */
    public RxHttpFormParam addFiles(String key, List<?> fileList) {
        for (Object file : fileList) {
            if (file instanceof String) {
                addFile(new UpFile(key, (String) file));
            } else if (file instanceof File) {
                addFile(new UpFile(key, (File) file));
            } else {
                throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
            }
        }
        return this;
    }

    @Override
    public Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (UpFile upFile : files) {
                String contentType = URLConnection.guessContentTypeFromName(upFile.getFilename());
                MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
                multipart.addFormDataPart(upFile.getKey(), upFile.getFilename(), RequestBody.create(mediaType, upFile.getFile()));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(getUrl()).post(body).build();
    }
}
