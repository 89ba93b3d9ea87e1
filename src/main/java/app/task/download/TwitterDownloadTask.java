/*
 * Pulls the status id out of a tweet link off the main thread and posts it as the id form field to
 * a downloader web service through the networking library's queue. onPostExecute either shows an
 * error toast for a null id, or builds the request, registers it and submits it to an executor
 * picked by priority. The JSON reply goes to a TwitterResponseHandler, which reaches the screen
 * through this task's weak reference.
 */
package app.task.download;

import android.os.AsyncTask;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.core.ANExecutor;
import com.androidnetworking.core.Core;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalRunnable;
import com.brinolix.orhostatussaver.version2.Downloader;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TwitterDownloadTask extends AsyncTask {

    public WeakReference<Downloader> downloaderRef;

    public long lastId = 0;

    public TwitterDownloadTask(Downloader downloader) {
        downloaderRef = new WeakReference<>(downloader);
    }

    // Index of the n-th (zero-based) occurrence of search in text, or -1 if there is none.
    public static int nthIndexOf(String text, String search, int n) {
        // Each pass searches from just after the previous hit, so overlapping matches count:
        // nthIndexOf("aaa", "aa", 1) finds 0, then 1, and returns 1.
        int index = -1;
        while (true) {
            index = text.indexOf(search, index + 1);
            if (n <= 0 || index == -1) {
                return index;
            }
            n--;
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        String[] input= (String[]) objArr;
        String id = null;
        try {
            String url = input[0];
            // For twitter.com/user/status/123?s=20, the text between status/ and ? gives 123.
            // Without a query the rest of the link is taken, so status/123/video/1 yields
            // 123/video/1. A link with no status, or with a ? only before it, throws and leaves id
            // null.
            if (url.contains("?")) {
                String idURL = url.substring(url.indexOf("status"));
                id = idURL.substring(idURL.indexOf("/") + 1, idURL.indexOf("?"));
            } else {
                String idURL = url.substring(url.indexOf("status"));
                id = idURL.substring(idURL.indexOf("/") + 1);
            }
        } catch (Exception exception) {
            // no status id in the URL: id stays null
        }

        return id;
    }

    @Override
    public void onPostExecute(Object obj) {
        String id = (String) obj;
        super.onPostExecute(id);
        {
            if (null == id) {
                Downloader activity = downloaderRef.get();
                // A screen already collected has nothing left to show the message on.
                if (activity != null) activity.showToast("Wrong Video URL or Private Video Can't be downloaded");
            } else {
                // The status id travels as the id body parameter. HIGH priority routes the request
                // to the regular network executor below, not the immediate one.
                ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder("https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php");
                request.mBodyParameterMap.put("id",id);
                request.mPriority = Priority.HIGH;
                ANRequest builtRequest = new ANRequest(request);
                TwitterResponseHandler handler = new TwitterResponseHandler(this);

                // The reply is parsed as a JSON object and delivered to the handler's onResponse
                // or onError.
                builtRequest.mResponseAs = ResponseType.JSON_OBJECT;
                builtRequest.mJSONObjectRequestListener = handler;

                ANRequestQueue mRequestQueue = ANRequestQueue.getInstance();
                Objects.requireNonNull(mRequestQueue);
                try {
                    mRequestQueue.mCurrentRequests.add(builtRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    builtRequest.sequenceNumber = mRequestQueue.mSequenceGenerator.incrementAndGet();
                    ANExecutor executor;
                    InternalRunnable networkRequest;
                    if (builtRequest.mPriority == Priority.IMMEDIATE) {
                        executor = Core.getInstance().mExecutorSupplier.mImmediateNetworkExecutor;
                        networkRequest = new InternalRunnable (builtRequest);
                    } else {
                        executor = Core.getInstance().mExecutorSupplier.mNetworkExecutor;
                        networkRequest = new InternalRunnable (builtRequest);
                    }
                    executor.submit(networkRequest);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
