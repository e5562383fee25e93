package e7;

/** Plain stand-in for a particle-effect library's particle (shrunk name; the library is not served). */
public interface b_2 {
}
