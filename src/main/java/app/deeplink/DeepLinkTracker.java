/*
 * Maps a web deep-link path to a page name and records one click for it. trackWebDeepLink walks
 * the DeepLinkSection constants in declaration order and asks each one whether the path matches
 * any of its keywords. On the first hit it sends that section's page name under the "deepLinks"
 * label to the ClickTracker. A path that matches no section records nothing.
 */
package app.deeplink;

import analytics3.ClickTracker;
import app.startup2.LoggingKt;

import ex.m_2;

import java.util.Iterator;
import java.util.List;

import lu.s_2;

/**
 * Class to handle deep link tracking.
 */
public final class DeepLinkTracker {

    /**
     * Receives at most one trackClick per trackWebDeepLink call.
     */
    private final ClickTracker clickEventCounter;

    public DeepLinkTracker(ClickTracker clickEventCounter) {
        s_2.j(clickEventCounter, "clickEventCounter");
        this.clickEventCounter = clickEventCounter;
    }

    public final void trackWebDeepLink(String webPathProduct) {
        s_2.j(webPathProduct, "webPathProduct");
        LoggingKt.logDebug(this, "Track Deep Link from web:  " + webPathProduct);

        // values() returns the constants in declaration order. If a path satisfies keywords of
        // several sections, the earliest declared one wins; for example, if it matched both an
        // Overview and an Hourly keyword, "overview" would be reported.
        DeepLinkSection[] values = DeepLinkSection.values();
        int length = values.length;
        int i = 0;
        DeepLinkSection deepLinkSection = null;
        while (true) {
            if (i >= length) {
                break;
            }
            DeepLinkSection candidate = values[i];
            if (candidate.matchesWebPath(webPathProduct)) {
                deepLinkSection = candidate;
                break;
            }
            i++;
        }
        // The value stays null when the loop runs past the last constant without a match, and in
        // that case no click is sent.
        if (deepLinkSection != null) {
            clickEventCounter.trackClick(
                    deepLinkSection.getPageName(), "deepLinks");
        }
    }

    /**
     * Each constant pairs a keyword list with the page name reported for it. Several keywords let
     * different path spellings lead to one page; for example, all five SevenDays entries report
     * "7DaysExtended".
     */
    private static enum DeepLinkSection {
        Overview(
                au.s_2.p(new String[] {"current", "weather", "meteo"}),
                "overview"),
        Hourly(
                au.s_2.p(
                        new String[] {
                            "hourly-forecast",
                            "hourly-weather-forecast",
                            "previsions-meteo-horaires"
                        }),
                "hourly"),
        FourteenDays(
                au.s_2.p(
                        new String[] {
                            "fourteendaytrend",
                            "14-days-trend",
                            "14-day-weather-trend",
                            "tendance-meteo-14-jours"
                        }),
                "14Days"),
        SevenDays(
                au.s_2.p(
                        new String[] {
                            "sevendays",
                            "forecast",
                            "36-hours-forecast",
                            "36-hour-weather-forecast",
                            "previsions-meteo-36-heures"
                        }),
                "7DaysExtended"),
        Video(
                au.s_2.e("video"),
                "video"),
        News(
                au.s_2.e("news"),
                "news");

        private final List keywords;
        private final String pageName;

        DeepLinkSection(List keywords, String pageName) {
            this.keywords = keywords;
            this.pageName = pageName;
        }

        public final String getPageName() {
            return this.pageName;
        }

        /**
         * Returns true as soon as m_2.u gives true for the path, the current keyword and the flag
         * true. Later keywords are then not checked, and an empty keyword list gives false.
         */
        public final boolean matchesWebPath(String webPathProduct) {
            s_2.j(webPathProduct, "webPathProduct");
            Iterator it = ((Iterable) this.keywords).iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (m_2.u(webPathProduct, (String) match, true)) {
                    break;
                }
            }
            // match is non-null only when the loop broke on a hit, because reaching the end of the
            // iterator resets it to null.
            if (match != null) {
                return true;
            }
            return false;
        }
    }
}
