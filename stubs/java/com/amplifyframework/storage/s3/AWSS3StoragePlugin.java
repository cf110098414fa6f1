// Stand-in for AWS Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3, not served).
package com.amplifyframework.storage.s3;

import com.amplifyframework.core.plugin.Plugin;

public final class AWSS3StoragePlugin extends Plugin {
  @Override
  public String getPluginKey() {
    return "awsS3StoragePlugin";
  }
}
