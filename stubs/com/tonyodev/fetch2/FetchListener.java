// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

/**
 * Only completion and errors are heard here; Fetch2's listener also has progress, queue, pause and
 * other callbacks.
 */
public interface FetchListener {

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
