/*
 * Declares integer ID constants as hard-coded literals, so each value is fixed at compile time
 * rather than looked up.
 */
package ui.ids;

/**
 * 资源 ID 常量
 */
public final class AttrIds {

    public static final int FixedBehind = 0x7f09000f;

    public static final int MatchLayout = 0x7f090013;
    public static final int srl_tag     = 0x7f0903a9;
    public static final int Translate   = 0x7f090024;
    public static final int FixedFront  = 0x7f090010;

    public static final int Scale = 0x7f090020;
}
