// Stand-in for Firebase Messaging's RemoteMessage (obfuscated name c.f.b.w.t): the message's extras
// (field b); q() is its data payload, the extras that are not message bookkeeping.
package c.f.b.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class t {
    public final Bundle b;

    public t(Bundle bundle) { b = bundle; }

    public Map<String, String> q() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            Object value = b.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
