// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/**
 * A file to fetch from url into file, with its group and extras.
 */
public class Request {

    private final String url;
    private final String file;
    private Extras extras = new Extras();
    private int groupId;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /** Every download here replaces a file left at its path. */
    public void setEnqueueAction(EnqueueAction enqueueAction) {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
