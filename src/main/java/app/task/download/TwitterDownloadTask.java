package app.task.download;

import android.os.AsyncTask;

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
        int index = -1;
        while (true) {
            // Example: nthIndexOf("a/b/c", "/", 1) finds index 1, decrements n, then returns 3.
            index = text.indexOf(search, index + 1);
            // A negative n behaves like 0 and returns the first match.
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
            // Example: ".../status/123?s=20" gives id "123". Without a "?", everything after
            // "status/" becomes the id.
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
            // null means no status id could be taken from the link.
            if (null == id) {
                Downloader activity = downloaderRef.get();
                // A screen already collected has nothing left to show the message on.
                if (activity != null) activity.showToast("Wrong Video URL or Private Video Can't be downloaded");
            } else {
                c.b.a.a_2.c_2 request = new c.b.a.a_2.c_2("https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php");
                request.e.put("id",id);
                request.a = c.b.a.e_2.HIGH;
                c.b.a.a_2 builtRequest = new c.b.a.a_2(request);
                TwitterResponseHandler handler = new TwitterResponseHandler(this);

                builtRequest.e_4 = c.b.a.f_2.JSON_OBJECT;
                builtRequest.o_2 = handler;

                c.b.f.a_2 mRequestQueue = c.b.f.a_2.a();
                Objects.requireNonNull(mRequestQueue);
                // Add and submit failures are only printed. The user sees no toast for them.
                try {
                    mRequestQueue.a.add(builtRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    builtRequest.d = mRequestQueue.b.incrementAndGet();
                    c.b.b.a_2 executorSupplier;
                    c.b.f.c_2 networkRequest;
                    if (builtRequest.b_4 == c.b.a.e_2.IMMEDIATE) {
                        executorSupplier = ((c.b.b.c_2) c.b.b.b_2.a().a).b;
                        networkRequest = new c.b.f.c_2 (builtRequest);
                    } else {
                        executorSupplier = ((c.b.b.c_2) c.b.b.b_2.a().a).a;
                        networkRequest = new c.b.f.c_2 (builtRequest);
                    }
                    executorSupplier.submit(networkRequest);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
