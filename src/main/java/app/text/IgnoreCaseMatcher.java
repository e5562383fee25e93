/*
 * Keeps a text, with null replaced by an empty string, and passes it, each candidate and a true
 * flag to m_2.u.
 */
package app.text;

import ex.m_2;

public final class IgnoreCaseMatcher {

    private final String text;

    public IgnoreCaseMatcher(String text) {
        this.text = text != null ? text : "";
    }

    public boolean matchesIgnoreCase(String candidate) {
        return m_2.u(text, candidate, true);
    }
}
