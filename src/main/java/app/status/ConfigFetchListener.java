package app.status;

import android.util.Log;

import com.brinolix.orhostatussaver.App;

/**
 * Logs the outcome of a task. Only the first branch reads it.j() and casts it to Boolean.
 */
public final class ConfigFetchListener implements c.f.a.b.j.c_2 {
    public static final ConfigFetchListener INSTANCE = new ConfigFetchListener();

    @Override // c.f.a.b.j.c_2
    public final void a(c.f.a.b.j.h it) {
        int i = App.defaultValue;
        Log.d("TAG", it.n() ? "Config params updated: " + ((Boolean) it.j()).booleanValue() : "Config params Fetch failed ");
    }
}
