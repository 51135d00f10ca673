/*
 * Declares the operations a concrete protocol supplies: write calls take struct, field, map and
 * list headers or plain values, and read calls return them. Readers such as j and SyncBatch run a
 * struct read as f(), then h() repeatedly, i() after each field, then g(). SyncBatch writes an
 * empty struct as a(l), c(), a().
 */
package g.a.b.a;

import g.a.b.e_2;

/**
 * A protocol: writes and reads structs field by field. Wire types: 0 stop, 2 bool, 3 byte,
 * 4 double, 6 i16, 8 i32, 10 i64, 11 string, 12 struct, 13 map, 14 set, 15 list.
 */
public abstract class h {
    public abstract void a(l struct) throws e_2;

    public abstract void a() throws e_2;

    public abstract void a(d_2 field) throws e_2;

    public abstract void b() throws e_2;

    public abstract void c() throws e_2;

    public abstract void a(g_2 map) throws e_2;

    public abstract void d() throws e_2;

    public abstract void a(f_2 list) throws e_2;

    public abstract void e() throws e_2;

    public abstract void a(boolean value) throws e_2;

    public abstract void a(int value) throws e_2;

    public abstract void a(long value) throws e_2;

    public abstract void a(double value) throws e_2;

    public abstract void a(String value) throws e_2;

    public abstract l f() throws e_2;

    public abstract void g() throws e_2;

    /**
     * Returns the next field descriptor; the loops in j and SyncBatch stop on one whose type b is
     * 0 and call no i() for it.
     */
    public abstract d_2 h() throws e_2;

    public abstract void i() throws e_2;

    public abstract g_2 j() throws e_2;

    public abstract void k() throws e_2;

    public abstract f_2 l() throws e_2;

    public abstract void m() throws e_2;

    /**
     * Returns the same header type as l(); j uses it for wire type 14 and pairs it with o(), while
     * l() pairs with m() for type 15.
     */
    public abstract f_2 n() throws e_2;

    public abstract void o() throws e_2;

    public abstract boolean p() throws e_2;

    public abstract byte q() throws e_2;

    public abstract short r() throws e_2;

    public abstract int s() throws e_2;

    public abstract long t() throws e_2;

    public abstract double u() throws e_2;

    public abstract String v() throws e_2;
}
