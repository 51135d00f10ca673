/*
 * Holds six optional string values and copies them between the runtime's field stream (a and b
 * taking h) and JSON (a and b taking JSONObject). Reads set only the fields they find and leave
 * the others as they were. Writes emit only non-null fields, so null means absent in both forms.
 * Each descriptor pairs a JSON key, got through its a(), with type code 11 and an id that the read
 * switch matches. A new field needs a descriptor, a switch case, and a line in each write, each
 * JSON method and isEqualTo.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

/**
 * Keys of the networks that are set up once per process (AdCel, the interstitial feed, display.io).
 */
public class SyncSettings implements b_2 {
    private static final l STRUCT_DESC = new l("");

    /**
     * The short values 1 to 6 are the ones the cases of a(h) test. Each descriptor is also the key
     * source for both JSON methods, so changing one changes both formats.
     */
    public static final d_2 PROXYPASSWORD_DESC = new d_2("proxyPassword", (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 PORT_DESC = new d_2("port", (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 CLIENTID_DESC = new d_2("clientId", (byte) 11, (short) 3, EncryptionProvider.getInstance());
    public static final d_2 CLIENTSECRET_DESC = new d_2("clientSecret", (byte) 11, (short) 4, EncryptionProvider.getInstance());
    public static final d_2 CERTIFICATE_DESC = new d_2("certificate", (byte) 11, (short) 5, EncryptionProvider.getInstance());
    public static final d_2 PAYLOADFORMAT_DESC = new d_2("payloadFormat", (byte) 11, (short) 6, EncryptionProvider.getInstance());

    /**
     * All six start null. There are no setters, so only a(h) and a(JSONObject) fill them, and a
     * getter returns null for any field never read.
     */
    private String proxyPassword;
    private String port;
    private String clientId;
    private String clientSecret;
    private String certificate;
    private String payloadFormat;

    public SyncSettings() {
    }

    @Override
    public void a(h in) throws e_2 {
        // f() comes before the loop and g() after it; in.h() yields field after field until one
        // whose b is 0 ends the loop.
        in.f();
        for (d_2 field = in.h(); field.b != 0; field = in.h()) {
            // field.c picks the slot. A known id whose type is not 11 goes to j.a with its type
            // code, as an unknown id does in default, and the field keeps its value. For example,
            // id 2 with b 11 sets port from in.v(), while id 2 with b 8 leaves port unchanged. A
            // repeated id overwrites, so the last one read wins.
            switch (field.c) {
            case 1:
                if (field.b == 11) {
                    proxyPassword = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 2:
                if (field.b == 11) {
                    port = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 3:
                if (field.b == 11) {
                    clientId = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 4:
                if (field.b == 11) {
                    clientSecret = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 5:
                if (field.b == 11) {
                    certificate = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 6:
                if (field.b == 11) {
                    payloadFormat = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            default:
                j.a(in, field.b);
            }
            // Called once per field, whichever branch handled it.
            in.i();
        }
        in.g();
    }

    @Override
    public void b(h out) throws e_2 {
        // Fields go out in id order 1 to 6. A present one is written as out.a(descriptor),
        // out.a(value), out.b(), and a null one writes nothing. out.c() and out.a() follow in
        // every case, so an all-null object writes only STRUCT_DESC and those two calls.
        out.a(STRUCT_DESC);
        if (proxyPassword != null) {
            out.a(PROXYPASSWORD_DESC);
            out.a(proxyPassword);
            out.b();
        }
        if (port != null) {
            out.a(PORT_DESC);
            out.a(port);
            out.b();
        }
        if (clientId != null) {
            out.a(CLIENTID_DESC);
            out.a(clientId);
            out.b();
        }
        if (clientSecret != null) {
            out.a(CLIENTSECRET_DESC);
            out.a(clientSecret);
            out.b();
        }
        if (certificate != null) {
            out.a(CERTIFICATE_DESC);
            out.a(certificate);
            out.b();
        }
        if (payloadFormat != null) {
            out.a(PAYLOADFORMAT_DESC);
            out.a(payloadFormat);
            out.b();
        }
        out.c();
        out.a();
    }

    @Override
    public void a(JSONObject json) throws e_2 {
        // Only keys that are present change fields, so absent keys keep their old values.
        // optString gives a non-string value as text, so a number 8080 for port becomes "8080".
        // Any exception is wrapped in e_2.
        try {
            if (json.has(PROXYPASSWORD_DESC.a())) {
                proxyPassword = json.optString(PROXYPASSWORD_DESC.a());
            }
            if (json.has(PORT_DESC.a())) {
                port = json.optString(PORT_DESC.a());
            }
            if (json.has(CLIENTID_DESC.a())) {
                clientId = json.optString(CLIENTID_DESC.a());
            }
            if (json.has(CLIENTSECRET_DESC.a())) {
                clientSecret = json.optString(CLIENTSECRET_DESC.a());
            }
            if (json.has(CERTIFICATE_DESC.a())) {
                certificate = json.optString(CERTIFICATE_DESC.a());
            }
            if (json.has(PAYLOADFORMAT_DESC.a())) {
                payloadFormat = json.optString(PAYLOADFORMAT_DESC.a());
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            // Null fields get no key, as in the stream write, so reading this JSON back with
            // a(JSONObject) leaves those fields as the reader already had them.
            if (proxyPassword != null) {
                json.put(PROXYPASSWORD_DESC.a(), proxyPassword);
            }
            if (port != null) {
                json.put(PORT_DESC.a(), port);
            }
            if (clientId != null) {
                json.put(CLIENTID_DESC.a(), clientId);
            }
            if (clientSecret != null) {
                json.put(CLIENTSECRET_DESC.a(), clientSecret);
            }
            if (certificate != null) {
                json.put(CERTIFICATE_DESC.a(), certificate);
            }
            if (payloadFormat != null) {
                json.put(PAYLOADFORMAT_DESC.a(), payloadFormat);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    public boolean isEqualTo(SyncSettings other) {
        // A null other is never equal. Each field then compares with null equal only to null, and
        // the first difference returns false.
        if (other == null) {
            return false;
        }
        if (proxyPassword == null ? other.proxyPassword != null : !proxyPassword.equals(other.proxyPassword)) {
            return false;
        }
        if (port == null ? other.port != null : !port.equals(other.port)) {
            return false;
        }
        if (clientId == null ? other.clientId != null : !clientId.equals(other.clientId)) {
            return false;
        }
        if (clientSecret == null ? other.clientSecret != null : !clientSecret.equals(other.clientSecret)) {
            return false;
        }
        if (certificate == null ? other.certificate != null : !certificate.equals(other.certificate)) {
            return false;
        }
        if (payloadFormat == null ? other.payloadFormat != null : !payloadFormat.equals(other.payloadFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof SyncSettings && isEqualTo((SyncSettings) that);
    }

    @Override
    public int hashCode() {
        // A constant keeps equal objects with equal hashes whatever their fields hold.
        return 0;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public String getPort() {
        return port;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getPayloadFormat() {
        return payloadFormat;
    }
}
