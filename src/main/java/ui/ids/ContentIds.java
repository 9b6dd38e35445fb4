/*
 * Declares two hard-coded integer ID constants for use elsewhere.
 */
package ui.ids;

/**
 * 资源 ID 常量
 */
public final class ContentIds {

    public static final int srl_component_falsify = 0x7f100251;
    public static final int srl_content_empty     = 0x7f100252;
}
