// Stand-in for display.io's e_2 (outside code not served by a registry): the SDK's event listener (obfuscated name kept), each event a no-op until overridden.
package io.display.sdk;

public class e_2 {
    /** The SDK finished starting. */
    public void a() {
    }

    /** The SDK failed to start, with the reason. */
    public void a(String message) {
    }

    /** A placement's ad was tapped. */
    public void b(String placementId) {
    }

    /** Not fired by the stand-in: the project's listener does nothing with it. */
    public void c(String placementId) {
    }

    /** A placement got no ad. */
    public void d(String placementId) {
    }

    /** A placement's ad was closed. */
    public void e(String placementId) {
    }

    /** A placement's ad made an impression. */
    public void f(String placementId) {
    }

    /** A placement has an ad ready to show. */
    public void g(String placementId) {
    }
}
