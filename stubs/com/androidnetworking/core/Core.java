// Stand-in for Fast Android Networking's Core: holds the executors.
package com.androidnetworking.core;

public class Core {
    static Core sInstance;
    public final DefaultExecutorSupplier mExecutorSupplier = new DefaultExecutorSupplier();

    public static synchronized Core getInstance() {
        if (sInstance == null) {
            sInstance = new Core();
        }
        return sInstance;
    }
}
