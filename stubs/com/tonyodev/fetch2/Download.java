// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

/**
 * One request and where its download stands.
 */
public class Download {

    private final Request request;
    Status status = Status.QUEUED;

    Download(Request request) {
        this.request = request;
    }

    public int getGroup() {
        return request.getGroupId();
    }

    public Status getStatus() {
        return status;
    }

    public Request getRequest() {
        return request;
    }

    public String getFile() {
        return request.getFile();
    }
}
