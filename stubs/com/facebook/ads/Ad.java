// Stand-in for Facebook Audience Network's Ad (outside code not served by a registry): the type of every ad passed to an AdListener.
package com.facebook.ads;

public interface Ad {
}
