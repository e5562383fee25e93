package app.di5;

/**
 * Adds no members of its own; the nested Builder only extends hs.b_2.a_2.
 */
public interface ScopeComponentY8 extends hs.b_2 {
    interface Builder extends hs.b_2.a_2 {
    }
}
