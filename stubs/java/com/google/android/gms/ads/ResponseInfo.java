// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads, not served in a usable version):
// only its type is used; no ad response ever arrives here.
package com.google.android.gms.ads;

public final class ResponseInfo {
  private ResponseInfo() {}
}
