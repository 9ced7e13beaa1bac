/*
 * Shared single instance whose callback a receives a Throwable and takes no action on it.
 */
package app.upload.callback;

import com.torlelix.thunderfire.service.UploadService;

import h.a.l.c;

public final class ErrorConsumer implements c<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        int ignored = UploadService.DEFAULT_CODE;
    }
}
