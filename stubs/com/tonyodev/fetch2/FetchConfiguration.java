// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {

    final int concurrentLimit;
    final Downloader downloader;

    private FetchConfiguration(Builder builder) {
        this.concurrentLimit = builder.concurrentLimit;
        this.downloader = builder.downloader;
    }

    public static class Builder {

        private int concurrentLimit = 1;
        private Downloader downloader = new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.SEQUENTIAL);

        /**
         * The context is unused: downloads here live only in memory, unlike Fetch2, which keeps
         * them in a database.
         */
        public Builder(Context context) {
        }

        /** Downloads here are not retried. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
