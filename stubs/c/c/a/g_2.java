// Stand-in for Glide's Priority (obfuscated name c.c.a.g_2).
package c.c.a;

public enum g_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
