package com.callazo.wanka.h5.hotfix.entity.response;

import java.util.List;

/**
 * H5 hot-fix config: the hosts whose pages may load from local packages (matchRules) and the
 * packages themselves. Stored as JSON under "h5LocalConfig" / "h5NewConfig".
 */
public class ConfigHotfixH5Resp {

    public List<MatchRule> matchRules;
    public List<H5Package> packages;

    public static class MatchRule {
        public String host;
    }

    /**
     * version is the remote version; localVersion the version unzipped on the device (null until
     * a download finishes).
     */
    public static class H5Package {
        public String name;
        public String version;
        public String localVersion;
        public boolean useLocal;
        public String downloadUrl;
        public String md5;
        public List<String> patchList;
        public int priority;
    }
}
