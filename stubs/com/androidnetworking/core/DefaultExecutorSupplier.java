// Stand-in for Fast Android Networking's DefaultExecutorSupplier: mNetworkExecutor runs network
// requests, mImmediateNetworkExecutor immediate ones.
package com.androidnetworking.core;

public class DefaultExecutorSupplier {
    public final ANExecutor mNetworkExecutor = new ANExecutor(3);
    public final ANExecutor mImmediateNetworkExecutor = new ANExecutor(2);
}
