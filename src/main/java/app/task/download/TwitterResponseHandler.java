package app.task.download;

/**
 * Keeps a reference to the task that created it. TwitterDownloadTask sets it as the response
 * callback.
 */
public class TwitterResponseHandler implements c.b.e.b_2 {

        public final TwitterDownloadTask task;

        public TwitterResponseHandler(TwitterDownloadTask task) {
            this.task = task;
        }

}
