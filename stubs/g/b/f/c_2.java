// Stand-in for jsoup's HttpConnection (obfuscated name g.b.f.c_2), handing on to the served
// org.jsoup Connection. The request URL goes through WebApiStub.rebase (the orho.baseUrl setting).
package g.b.f;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

import stub.server.WebApiStub;

public class c_2 implements g.b.a_2 {
    final Connection connection;
    public final d_2 a;

    public c_2(String url) {
        connection = Jsoup.connect(WebApiStub.rebase(url));
        a = new d_2(connection.request());
    }

    // data(key, value)
    public g.b.f.c_2 a(String key, String value) {
        connection.data(key, value);
        return this;
    }

    // get()
    public g.b.h.f_2 c() throws IOException {
        return new g.b.h.f_2(connection.timeout(a.e).get());
    }

    // post()
    public g.b.h.f_2 d() throws IOException {
        return new g.b.h.f_2(connection.timeout(a.e).post());
    }

    // Connection.Base: method and headers.
    public static class b_2 {
        final Connection.Request request;

        b_2(Connection.Request request) {
            this.request = request;
        }

        public b_2 g(g.b.a_2.c_2 method) {
            request.method(Connection.Method.valueOf(method.name()));
            return this;
        }

        public b_2 f(String name, String value) {
            request.header(name, value);
            return this;
        }
    }

    // Connection.Request; e is the timeout in milliseconds.
    public static class d_2 extends b_2 {
        public int e = 30000;

        d_2(Connection.Request request) {
            super(request);
        }
    }
}
