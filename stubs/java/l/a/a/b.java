// Stand-in for the FFmpeg wrapper library's CPU architecture enum.
package l.a.a;

/** The CPU architectures the wrapper ships a binary for, and NONE. */
public enum b {
    x86,
    ARMv7,
    NONE
}
