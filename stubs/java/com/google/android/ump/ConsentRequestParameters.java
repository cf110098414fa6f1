// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served): the parameters of a consent information request.
package com.google.android.ump;

public class ConsentRequestParameters {
  private final boolean tagForUnderAgeOfConsent;

  private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
    this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
  }

  @Override
  public String toString() {
    return "ConsentRequestParameters{tagForUnderAgeOfConsent=" + tagForUnderAgeOfConsent + "}";
  }

  /**
   * Only the under-age tag can be set here. The library's builder also takes consent debug
   * settings.
   */
  public static class Builder {
    private boolean tagForUnderAgeOfConsent;

    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(tagForUnderAgeOfConsent);
    }
  }
}
