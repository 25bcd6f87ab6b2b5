// Stand-in for RongCloud IM kit io.rong.imkit.config.FeatureConfig: image engine and in-app notification sound/vibration switches.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();
    private boolean soundInForeground = true;
    private boolean vibrateInForeground = true;

    public GlideKitImageEngine getKitImageEngine() { return kitImageEngine; }

    public void setKitImageEngine(GlideKitImageEngine engine) { this.kitImageEngine = engine; }

    public boolean isSoundInForeground() { return soundInForeground; }

    public void setSoundInForeground(boolean value) { this.soundInForeground = value; }

    public boolean isVibrateInForeground() { return vibrateInForeground; }

    public void setVibrateInForeground(boolean value) { this.vibrateInForeground = value; }
}
