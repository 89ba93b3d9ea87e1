// Stand-in for Glide's Priority (obfuscated name c.c.a.g_2): only its type is used (the options'
// n(priority) the app overrides).
package c.c.a;

public enum g_2 {
}
