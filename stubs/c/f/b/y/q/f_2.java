// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated name c.f.b.y.q.f_2): a set of
// configs (field b, all values strings) with the time they were fetched.
package c.f.b.y.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class f_2 {
    /** The fetch time given to defaults. */
    public static final Date f = new Date(0L);

    public final JSONObject b;
    public final Date c;

    /** The experiment list and personalization metadata are taken but not used here. */
    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        b = configs;
        c = fetchTime;
    }

    String toJson() throws JSONException {
        return new JSONObject().put("configs", b).put("fetch_time", c.getTime()).toString();
    }

    static f_2 fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new f_2(o.getJSONObject("configs"), new Date(o.getLong("fetch_time")), null, null);
    }
}
