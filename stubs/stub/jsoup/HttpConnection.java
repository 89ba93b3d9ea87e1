// Stand-in for jsoup's HttpConnection, handing on to the served org.jsoup Connection. The request
// URL goes through WebApiStub.rebase (the orho.baseUrl setting).
package stub.jsoup;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

import stub.server.WebApiStub;

public class HttpConnection {
    final Connection connection;
    public final Request request;

    public HttpConnection(String url) {
        connection = Jsoup.connect(WebApiStub.rebase(url));
        request = new Request(connection.request());
    }

    public static HttpConnection connect(String url) {
        return new HttpConnection(url);
    }

    public HttpConnection data(String key, String value) {
        connection.data(key, value);
        return this;
    }

    public Document get() throws IOException {
        return connection.timeout(request.timeout).get();
    }

    public Document post() throws IOException {
        return connection.timeout(request.timeout).post();
    }

    // Connection.Base: method and headers.
    public static class Base {
        final Connection.Request request;

        Base(Connection.Request request) {
            this.request = request;
        }

        public Base method(Connection.Method method) {
            request.method(method);
            return this;
        }

        public Base header(String name, String value) {
            request.header(name, value);
            return this;
        }
    }

    // Connection.Request; timeout is in milliseconds.
    public static class Request extends Base {
        /**
         * A plain field read only when get() or post() runs; jsoup's Request has timeout methods
         * instead, and its default is also 30 seconds.
         */
        public int timeout = 30000;

        Request(Connection.Request request) {
            super(request);
        }
    }
}
