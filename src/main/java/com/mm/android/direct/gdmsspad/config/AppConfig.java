/*
 * Lazily created singleton of string settings. The constructor reads the properties file once.
 * Every getter goes through get, which checks the matching system property on each call before it
 * falls back to the file's value.
 */
package com.mm.android.direct.gdmsspad.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read from app_config.properties beside this class. A system property
 * "app.&lt;key&gt;" takes the place of the file's value.
 */
public class AppConfig {

    private static AppConfig instance;
    private final Properties properties = new Properties();

    private AppConfig() {
        try {
            InputStream in = AppConfig.class.getResourceAsStream("app_config.properties");
            properties.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private String get(String key) {
        return System.getProperty("app." + key, properties.getProperty(key, ""));
    }

    public boolean isPushEnabled() {
        // Only the exact lowercase "true" enables push; "TRUE", "yes" or a missing key all give
        // false.
        return "true".equals(get("push_enabled"));
    }

    public String getFlurryEnabled() {
        return get("flurry_enabled");
    }

    public String getFlurryKey() {
        return get("flurry_key");
    }

    public String getDahuaDdnsSupport() {
        return get("dahua_ddns_support");
    }

    public String getFeedbackUrl() {
        return get("feedback_url");
    }

    public String getResetServer() {
        return get("reset_server");
    }
}
