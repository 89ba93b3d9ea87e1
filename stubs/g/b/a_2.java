// Stand-in for jsoup's Connection (obfuscated name g.b.a_2) and its Method enum (c_2).
package g.b;

public interface a_2 {
    enum c_2 {
        POST
    }
}
