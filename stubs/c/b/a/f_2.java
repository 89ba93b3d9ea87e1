// Stand-in for Fast Android Networking's ResponseType (obfuscated name c.b.a.f_2).
package c.b.a;

public enum f_2 {
    JSON_OBJECT
}
