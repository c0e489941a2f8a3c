// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads requests on background threads. A download's status changes, and the listeners hear of
 * it, on the main thread; once closed, a Fetch tells its listeners nothing more.
 */
public interface Fetch {

    Fetch enqueue(List<Request> requests, Func<List<Request>> func);

    Fetch addListener(FetchListener listener);

    Fetch removeGroup(int groupId);

    Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func);

    boolean isClosed();

    void close();

    class Impl implements Fetch {

        private final FetchConfiguration configuration;
        private final ExecutorService executor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<Download> downloads = new ArrayList<>();
        private final List<FetchListener> listeners = new ArrayList<>();
        private boolean closed;

        private Impl(FetchConfiguration configuration) {
            this.configuration = configuration;
            this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit));
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public Fetch enqueue(List<Request> requests, Func<List<Request>> func) {
            for (Request request : requests) {
                Download download = new Download(request);
                downloads.add(download);
                executor.execute(() -> run(download));
            }
            if (func != null) {
                // func is called at once on the caller's thread, before any download ends, whereas
                // Fetch2 answers later on the main thread.
                func.call(requests);
            }
            return this;
        }

        private void run(Download download) {
            Request request = download.getRequest();
            try {
                configuration.downloader.download(request.getUrl(), new File(request.getFile()));
                mainHandler.post(() -> finish(download, null));
            } catch (IOException e) {
                mainHandler.post(() -> finish(download, e));
            }
        }

        private void finish(Download download, IOException failure) {
            if (closed || download.status == Status.REMOVED) {
                return;
            }
            download.status = failure == null ? Status.COMPLETED : Status.FAILED;
            for (FetchListener listener : new ArrayList<>(listeners)) {
                if (closed) {
                    return;
                }
                if (failure == null) {
                    listener.onCompleted(download);
                } else {
                    listener.onError(download, Error.REQUEST_NOT_SUCCESSFUL, failure);
                }
            }
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeGroup(int groupId) {
            for (Download download : new ArrayList<>(downloads)) {
                if (download.getGroup() == groupId) {
                    download.status = Status.REMOVED;
                    downloads.remove(download);
                }
            }
            return this;
        }

        @Override
        public Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func) {
            List<Download> group = new ArrayList<>();
            for (Download download : downloads) {
                if (download.getGroup() == groupId) {
                    group.add(download);
                }
            }
            func.call(group);
            return this;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public void close() {
            closed = true;
            listeners.clear();
            executor.shutdownNow();
        }
    }
}
