// Stand-in for Fast Android Networking's ANError: why a request failed.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }
}
