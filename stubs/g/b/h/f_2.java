// Stand-in for jsoup's Document (obfuscated name g.b.h.f_2), wrapping an org.jsoup Document.
package g.b.h;

import org.jsoup.nodes.Document;

public class f_2 extends h {
    public f_2(Document document) {
        super(document);
    }

    // body()
    public h O() {
        return wrap(((Document) element).body());
    }

    // title()
    public String R() {
        return ((Document) element).title();
    }
}
