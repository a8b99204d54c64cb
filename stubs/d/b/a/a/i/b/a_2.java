package d.b.a.a.i.b;

/**
 * Stand-in for the Maps SDK's bitmap descriptor: the wrapper the maps service returned.
 */
public class a_2 {

    public final d.b.a.a.f.b_2 wrapper;

    public a_2(d.b.a.a.f.b_2 wrapper) {
        this.wrapper = wrapper;
    }
}
