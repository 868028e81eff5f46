package rjw.net.cnpoetry.utils;

import android.content.Context;

/**
 * Upload settings.
 */
public class Config {

    /**
     * An upload client for one bucket at the given OSS endpoint, e.g.
     * ("oss-cn-beijing.aliyuncs.com", "example-bucket").
     */
    public static OssService initOSS(Context context, String endpoint, String bucket) {
        return new OssService(endpoint, bucket);
    }
}
