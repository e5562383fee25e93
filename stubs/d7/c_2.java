package d7;

import java.util.Random;

/** Plain stand-in for a particle-effect library's particle source (shrunk name; the library is not served). */
public interface c_2 {
    e7.b_2 a(Random random);
}
