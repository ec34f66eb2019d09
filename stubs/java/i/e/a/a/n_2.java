// Stand-in for the video player library's listener holder, as an obfuscated build named it.
package i.e.a.a;

/** Holds player listener entries. */
public class n_2 {

    /** An entry of the player's listener list, wrapping one listener. */
    public static class a {
        final l0.a a;

        public a(l0.a listener) {
            this.a = listener;
        }
    }
}
