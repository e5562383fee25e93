package app.di5;

/**
 * Adds no members of its own; the nested Builder only extends hs.b_2.a_2.
 */
public interface ScopeComponentU extends hs.b_2 {
    /**
     * Empty marker type; it declares nothing beyond what hs.b_2.a_2 has.
     */
    interface Builder extends hs.b_2.a_2 {
    }
}
