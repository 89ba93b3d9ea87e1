// Stand-in for Fast Android Networking's ANRequestQueue: the requests in flight
// (mCurrentRequests) and the sequence counter (mSequenceGenerator).
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ANRequestQueue {
    static ANRequestQueue sInstance;
    public final Set<ANRequest> mCurrentRequests = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();

    public static synchronized ANRequestQueue getInstance() {
        if (sInstance == null) {
            sInstance = new ANRequestQueue();
        }
        return sInstance;
    }
}
