// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served in a usable version).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  private final AdError cause;
  /**
   * Stored but never returned; the SDK offers getResponseInfo.
   */
  private final ResponseInfo responseInfo;

  public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
    super(code, message, domain);
    this.cause = cause;
    this.responseInfo = responseInfo;
  }

  @Override
  public String toString() {
    return "LoadAdError{" + super.toString() + ", cause=" + cause + ", responseInfo=" + responseInfo + "}";
  }
}
