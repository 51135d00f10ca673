/*
 * Consumes one value of a given wire type by reading it and dropping the result, recursing into
 * struct fields, map keys and values, and set or list elements, so the protocol ends just past
 * that value.
 */
package g.a.b.a;

import g.a.b.e_2;

/** Skips a value of a wire type that the reader does not know. */
public class j {
    public static void a(h in, byte type) throws e_2 {
        switch (type) {
            case 2: in.p(); break;
            case 3: in.q(); break;
            case 4: in.u(); break;
            case 6: in.r(); break;
            case 8: in.s(); break;
            case 10: in.t(); break;
            case 11: in.v(); break;
            case 12:
                in.f();
                // Loops until a descriptor of type 0; each field's value is skipped by its own
                // type before i() closes it.
                for (d_2 field = in.h(); field.b != 0; field = in.h()) {
                    a(in, field.b);
                    in.i();
                }
                in.g();
                break;
            case 13:
                g_2 map = in.j();
                for (int i = 0; i < map.c; i++) {
                    a(in, map.a);
                    a(in, map.b);
                }
                in.k();
                break;
            case 14:
                f_2 set = in.n();
                for (int i = 0; i < set.b; i++) {
                    a(in, set.a);
                }
                in.o();
                break;
            case 15:
                f_2 list = in.l();
                for (int i = 0; i < list.b; i++) {
                    a(in, list.a);
                }
                in.m();
                break;
            // Codes 0, 1, 5, 7, 9 and any other unlisted byte read nothing, leaving the stream
            // where it was.
            default:
                break;
        }
    }
}
