// Stand-in for the Play services BiConsumer (obfuscated name c.f.a.b.d.p.b_2): a listener given a
// config key and the config container holding it.
package c.f.a.b.d.p;

public interface b_2<T, U> {
    void a(T t, U u);
}
