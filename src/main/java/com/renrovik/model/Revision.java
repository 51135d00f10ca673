package com.renrovik.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime. No field of it is known yet: it reads past whatever fields
 * it is given and writes none.
 */
public class Revision implements b_2 {
    private static final l STRUCT_DESC = new l("");

    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        for (d_2 field = iprot.h(); field.b != 0; field = iprot.h()) {
            j.a(iprot, field.b);
            iprot.i();
        }
        iprot.g();
    }

    @Override
    public void b(h oprot) throws e_2 {
        oprot.a(STRUCT_DESC);
        oprot.c();
        oprot.a();
    }

    @Override
    public void a(JSONObject json) throws e_2 {
    }

    @Override
    public void b(JSONObject json) throws e_2 {
    }

    public boolean isEqualTo(Revision other) {
        return other != null;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Revision && isEqualTo((Revision) that);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
