// Stand-in for the video player library's data source, as an obfuscated build named it.
package i.e.a.a.f1;

/** A data source; only its factory type is used. */
public interface k_2 {

    /** Makes data sources. */
    interface a {
    }
}
