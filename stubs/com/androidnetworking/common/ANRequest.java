// Stand-in for Fast Android Networking's ANRequest and its PostRequestBuilder: a POST of body
// params to a URL.
package com.androidnetworking.common;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.HashMap;

public class ANRequest {
    public final String mUrl;
    public final HashMap<String, String> mBodyParameterMap;
    public Priority mPriority;
    public ResponseType mResponseAs;
    public JSONObjectRequestListener mJSONObjectRequestListener;
    public int sequenceNumber;

    /**
     * Takes only URL, body params and priority; the library's also copies headers and query
     * parameters.
     */
    public ANRequest(PostRequestBuilder builder) {
        mUrl = builder.mUrl;
        mBodyParameterMap = builder.mBodyParameterMap;
        mPriority = builder.mPriority;
    }

    public static class PostRequestBuilder {
        final String mUrl;
        public HashMap<String, String> mBodyParameterMap = new HashMap<>();
        public Priority mPriority;

        public PostRequestBuilder(String url) {
            this.mUrl = url;
        }
    }
}
