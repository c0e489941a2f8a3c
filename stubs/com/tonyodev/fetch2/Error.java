// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2;

public enum Error {
    REQUEST_NOT_SUCCESSFUL
}
