// Stand-in for Fast Android Networking's JSONObjectRequestListener (obfuscated name c.b.e.b_2):
// a(response) on success, b(error) on failure, both on the main thread.
package c.b.e;

import org.json.JSONObject;

public interface b_2 {
    void a(JSONObject response);

    void b(c.b.d.a error);
}
