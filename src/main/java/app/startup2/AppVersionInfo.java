/*
 * Describes the running build from a full version string and a build number, exposing a version
 * name, a channel, the full string and the build number. The three string values are lazy: each
 * Lazy runs its lambda on first access and caches the result for later calls. Both derived values
 * split the same full version string with ex.m_2.w0 on "-" and fall back to a fixed default when
 * the chosen piece is missing or ex.m_2.x returns true for it.
 */
package app.startup2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AppVersionInfo implements VersionInfo {
    /**
     * Raw input, never changed after construction, so the lazy values always agree with it.
     */
    private final String fullVersionName;
    private final int buildNumber;

    private final Lazy versionNameLazy;
    private final Lazy channelLazy;
    private final Lazy fullVersionLazy;

    public AppVersionInfo(String fullVersionName, int buildNumber) {
        Intrinsics.checkNotNullParameter(fullVersionName, "fullVersionName");
        this.fullVersionName = fullVersionName;
        this.buildNumber = buildNumber;

        // Version name is the first "-"-separated part of the full version, "0.0.0" if missing
        final class VersionNameLambda extends Lambda implements Function0 {
            VersionNameLambda() {
                // Arity 0 matches Function0, whose invoke takes no arguments.
                super(0);
            }

            @Override
            public final String invoke() {
                List list = ex.m_2.w0(AppVersionInfo.extractFullVersion(AppVersionInfo.this), new String[]{"-"}, false, 0, 6, null);
                // Falls back to "0.0.0" when the split list is empty or ex.m_2.x returns true for
                // its h0 element; otherwise that element is the result.
                return !list.isEmpty() && !ex.m_2.x((CharSequence) au.s_2.h0(list))
                        ? (String) au.s_2.h0(list) : "0.0.0";
            }
        }
        versionNameLazy = LazyKt.lazy(new VersionNameLambda());

        // Channel is the last "-"-separated part of the full version, "production" if there is none
        final class ChannelLambda extends Lambda implements Function0 {
            ChannelLambda() {
                super(0);
            }

            @Override
            public final String invoke() {
                List list = ex.m_2.w0(AppVersionInfo.extractFullVersion(AppVersionInfo.this), new String[]{"-"}, false, 0, 6, null);
                // Needs at least two pieces, so a split result with a single piece always reports
                // "production" whatever that piece holds; with two or more, the s0 element is used
                // unless ex.m_2.x returns true for it.
                return list.size() > 1 && !ex.m_2.x((CharSequence) au.s_2.s0(list)) ? (String) au.s_2.s0(list)
                        : "production";
            }
        }
        channelLazy = LazyKt.lazy(new ChannelLambda());

        final class FullVersionLambda extends Lambda implements Function0 {
            FullVersionLambda() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Returns fullVersionName as is, with no splitting.
                return AppVersionInfo.extractFullVersion(AppVersionInfo.this);
            }
        }
        fullVersionLazy = LazyKt.lazy(new FullVersionLambda());
    }

    @NotNull
    @Override
    public String getChannel() {
        // The first call runs ChannelLambda, and later calls reuse the cached string.
        return (String) channelLazy.getValue();
    }

    @Override
    public int getBuildNumber() {
        return buildNumber;
    }

    @NotNull
    public final String getFullVersion() {
        return (String) fullVersionLazy.getValue();
    }

    @NotNull
    @Override
    public String getVersionName() {
        return (String) versionNameLazy.getValue();
    }

    /**
     * Static accessor through which the local lambda classes read the private field of the outer
     * instance.
     */
    public static final String extractFullVersion(AppVersionInfo appVersionInfo) {
        return appVersionInfo.fullVersionName;
    }
}
