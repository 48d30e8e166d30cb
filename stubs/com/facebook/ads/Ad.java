// Stand-in for Facebook Audience Network's ad type, which can't be had here.
package com.facebook.ads;

public interface Ad {
}
