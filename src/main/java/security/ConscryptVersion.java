/*
 * Reports whether OkHttp's Conscrypt platform is supported and whether the loaded Conscrypt
 * version meets the minimum.
 */
package security;

import okhttp3.internal.platform.ConscryptPlatform;
import org.conscrypt.Conscrypt;

/**
 * A utility class to determine the conscrypt version.
 */
public abstract class ConscryptVersion {

    public static boolean isEnabled() {
        return ConscryptPlatform.Companion.isSupported();
    }

    /**
     * True for version 2.1.0 or later. For example, 2.0.5 gives false, 2.1.0 gives true, 2.4.1
     * gives true and 3.0.0 gives true.
     */
    public static boolean isSupportedVersion() {

        Conscrypt.Version version = Conscrypt.version();

        if (version.major() == 2) {

            if (version.minor() == 1) {
                return version.patch() >= 0;
            }

            return version.minor() > 1;
        }

        return version.major() > 2;
    }
}
