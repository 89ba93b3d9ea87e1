// Stand-in for Fast Android Networking's ANRequest (obfuscated name c.b.a.a_2) and its
// PostRequestBuilder (c_2): a POST of body params to a URL.
package c.b.a;

import java.util.HashMap;

public class a_2 {
    public final String url;
    public final HashMap<String, String> bodyParams;
    public e_2 b_4;
    public f_2 e_4;
    public c.b.e.b_2 o_2;
    public int d;

    public a_2(c_2 builder) {
        url = builder.url;
        bodyParams = builder.e;
        b_4 = builder.a;
    }

    public static class c_2 {
        final String url;
        public HashMap<String, String> e = new HashMap<>();
        public e_2 a;

        public c_2(String url) {
            this.url = url;
        }
    }
}
