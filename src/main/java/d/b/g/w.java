package d.b.g;

import java.io.IOException;

/**
 * Extends x. Its nested a_2 also extends x and adds Cloneable.
 */
public interface w extends x {

    interface a_2 extends x, Cloneable {
    }

    int c();

    void a(i_2 output) throws IOException;
}
