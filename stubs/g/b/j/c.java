// Stand-in for jsoup's Elements (obfuscated package g.b.j), wrapping org.jsoup Elements.
package g.b.j;

import org.jsoup.select.Elements;

public class c {
    final Elements elements;

    public c(Elements elements) {
        this.elements = elements;
    }

    // first(), null when empty
    public g.b.h.h e() {
        return elements.isEmpty() ? null : new g.b.h.h(elements.first());
    }

    // last(), null when empty
    public g.b.h.h d() {
        return elements.isEmpty() ? null : new g.b.h.h(elements.last());
    }

    // select(css)
    public c h(String css) {
        return new c(elements.select(css));
    }
}
