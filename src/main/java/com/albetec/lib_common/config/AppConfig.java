package com.albetec.lib_common.config;

/**
 * Build-time switches of the app.
 */
public class AppConfig {

    /**
     * Whether the game centre shows the Taojin section and its entry.
     */
    public static final boolean TAOJIN_SHOW = true;
}
