// Stand-in for jsoup's Element (obfuscated package g.b.h), wrapping an org.jsoup Element.
package g.b.h;

import org.jsoup.nodes.Element;

public class h {
    final Element element;

    public h(Element element) {
        this.element = element;
    }

    static h wrap(Element element) {
        return element == null ? null : new h(element);
    }

    // select(css)
    public g.b.j.c M(String css) {
        return new g.b.j.c(element.select(css));
    }

    // text()
    public String N() {
        return element.text();
    }

    // html()
    public String s() {
        return element.html();
    }

    // attr(key)
    public String c(String key) {
        return element.attr(key);
    }

    // absUrl(key)
    public String a(String key) {
        return element.absUrl(key);
    }
}
