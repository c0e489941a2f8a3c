// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
