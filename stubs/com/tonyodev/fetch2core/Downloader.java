// Stand-in for Fetch2, which no registry here serves: a small working replacement with the members
// that the app calls. See README.md.
package com.tonyodev.fetch2core;

import java.io.File;
import java.io.IOException;

/**
 * Moves one file from a URL to disk.
 */
public interface Downloader {

    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    void download(String url, File file) throws IOException;
}
