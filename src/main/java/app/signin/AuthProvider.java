/*
 * An AuthAction whose payload is a ProviderData record with type, label and a count. The
 * constructors choose between a loading state that carries a count and a ready state that carries
 * a label, and setCount later edits the count in place on that payload.
 */
package app.signin;

import app.auth2.AuthAction;
import app.time.StringUtils2;

public class AuthProvider extends AuthAction {

    /**
     * Shared placeholder payload whose label is NO_PROVIDER, with a null type and a count of 0.
     */
    public static final ProviderData noProvider = new NoProvider();

    public AuthProvider(String type, String label)
    {
        super(type);
        // A null or empty label puts the action into loading with a count of 1.
        if (StringUtils2.isNullOrEmpty(label))
        {
            setLoading(true);
            setPayload(new ProviderData(type, 1));
        }
        else
        {
            setPayload(new ProviderData(label, type));
        }
    }

    public AuthProvider(String type)
    {
        super(type);
    }

    public AuthProvider(String type, int count) {
        super(type);
        setLoading(true);
        setPayload(new AuthProvider.ProviderData(type, count));
    }

    /**
     * Does nothing when no payload has been set, as after the single-argument constructor.
     */
    public void setCount(int count) {
        ProviderData data = (ProviderData) getPayload();
        if (data != null) {
            data.count = count;
        }
    }


    static class ProviderData {

        public final String type;
        public final String label;
        public int count;

        /**
         * The argument goes into label here and type is left null; only the two-string constructor
         * fills type.
         */
        public ProviderData(String type, int count) {
            this.type = null;
            this.label = type;
            this.count = count;
        }

        public ProviderData(String type, String label) {
            this.type = type;
            this.label = label;
            this.count = 0;
        }

    }

    private static class NoProvider extends AuthProvider.ProviderData {

        NoProvider() {
            super("NO_PROVIDER", 0);
        }
    }
}
