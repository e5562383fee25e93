/*
 * Base class for trackers that report one value under "Size": addBaseData asks the subclass for
 * computeSize on every call, and conditional data adds nothing.
 */
package app.tracking2;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import java.util.Map;

public abstract class SizeTracker extends AdParamsProvider {
    protected abstract Object computeSize();

    public SizeTracker(PrivacyRule privacyRule) {
        super(privacyRule);
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
        packageData.put("Size", computeSize());
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
    }
}
