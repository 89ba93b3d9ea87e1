// Stand-in for Fast Android Networking's Priority (obfuscated name c.b.a.e_2).
package c.b.a;

public enum e_2 {
    HIGH, IMMEDIATE
}
