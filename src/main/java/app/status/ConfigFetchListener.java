package app.status;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a task. Only the first branch reads it.getResult() and casts it to Boolean.
 */
public final class ConfigFetchListener implements OnCompleteListener {
    public static final ConfigFetchListener INSTANCE = new ConfigFetchListener();

    @Override // OnCompleteListener
    public final void onComplete(Task it) {
        Log.d("TAG", it.isSuccessful() ? "Config params updated: " + ((Boolean) it.getResult()).booleanValue() : "Config params Fetch failed ");
    }
}
