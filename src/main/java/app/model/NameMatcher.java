/*
 * Compares a stored name to a candidate without regard to case. A null or empty value on either
 * side never matches.
 */
package app.model;

import android.text.TextUtils;

public class NameMatcher {

    private String name;

    public NameMatcher(String name) {
        this.name = name;
    }

    public boolean matchesName(String s) {
        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(name) && name.equalsIgnoreCase(s);
    }

}
