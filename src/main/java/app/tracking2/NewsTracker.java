/*
 * Copies the fields of a NewsTrackingModel found under "News" in the request map into ad
 * parameters, leaving base data empty. Most fields are put as returned. Only the category string
 * is reshaped first, and NewsCategory is skipped when the category is empty.
 */
package app.tracking2;

import com.rensavel.android.features.media.model.NewsTrackingModel;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.time.StringChecks;
import app.time.TypeCasts;

import java.util.Map;

public class NewsTracker extends AdParamsProvider {
    public NewsTracker(PrivacyRule privacyRule) {
        super(privacyRule);
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        NewsTrackingModel news;
        // A null map, a missing key, or a value that TypeCasts.safeCast turns into null all skip
        // every key.
        if (map != null && (news = extractNews(map)) != null) {
            packageData.put("NewsId", news.getId());
            packageData.put("NewsTitle", news.getTitle());
            String categories = formatCategories(news.getCategory());
            if (categories != null) {
                packageData.put("NewsCategory", categories);
            }
            packageData.put("NewsKeyword", news.getKeyword());
            packageData.put("NewsSource", news.getSource());
            packageData.put("NewsSponsor", news.getSponsor());
            packageData.put("NewsAuthor", news.getAuthor());
            packageData.put("PageName", news.getPageName());
            packageData.put("ProductView", news.getProductView());
            packageData.put("ProfileType", news.getProfileType());
        }
    }

    /**
     * Splits on ": " (a colon and a space), trims each piece, replaces inner spaces with
     * underscores and joins the pieces with commas. "Top Stories: Local News" becomes
     * "Top_Stories,Local_News". An input that StringChecks.isEmpty rejects gives null.
     */
    private String formatCategories(String aCategories) {
        if (StringChecks.isEmpty(aCategories)) {
            return null;
        }
        String[] allCategories = aCategories.split(": ");
        StringBuilder sb = new StringBuilder();
        for (String category : allCategories) {
            sb.append(String.format("%s%s", new Object[]{sb.length() > 0 ? "," : "", category.trim().replace(" ", "_")}));
        }
        return sb.toString();
    }

    private NewsTrackingModel extractNews(Map<String, ? extends Object> packageData) {
        if (packageData.containsKey("News")) {
            return (NewsTrackingModel) TypeCasts.safeCast(NewsTrackingModel.class, packageData.get("News"));
        }
        return null;
    }
}
