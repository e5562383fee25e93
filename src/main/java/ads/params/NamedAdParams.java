/*
 * Holds the prefix a ParamWriter is registered under; AdParamsCollector.register sets it before
 * any write.
 */
package ads.params;

public abstract class NamedAdParams implements ParamWriter {
    protected String prefix;

    public NamedAdParams() {
    }

    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
