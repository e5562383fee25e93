/*
 * Finds the address in a LoginRadius email list whose type is "primary". PrimaryEmailPredicate
 * does the case-insensitive test, and callers share one singleton.
 */
package app.signin;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusEmail;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmailExtractor {
    public static final EmailExtractor instance = new EmailExtractor();

    private EmailExtractor() {
    }

    /**
     * Returns the Value of the first matching entry, in list order. A null list, or a list with no
     * primary entry, gives an empty string, never null. A matching entry whose Value is null fails
     * the Kotlin null check and throws.
     */
    public final String getPrimaryEmail(List<LoginRadiusEmail> emails) {
        Object obj;
        String str = "";
        if (emails == null) {
            return str;
        }
        Iterator it = emails.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((Boolean) PrimaryEmailPredicate.instance.invoke(obj)).booleanValue()) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        LoginRadiusEmail loginRadiusEmail = (LoginRadiusEmail) obj;
        if (loginRadiusEmail != null) {
            str = loginRadiusEmail.Value;
            Intrinsics.checkNotNullExpressionValue(str, "emails.first(gotEmail).Value");
        }
        return str;
    }
}
