/*
 * Callback contract for reporting one pack download's progress, completion or failure.
 */
package co.telmetec.stickerly.domain;

public interface DownloadListener {
    void onProgress(int progress);
    void onComplete();
    void onError(Throwable e);
}
