// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

public enum EnqueueAction {
    /** A file already at the request's path is overwritten. */
    REPLACE_EXISTING
}
