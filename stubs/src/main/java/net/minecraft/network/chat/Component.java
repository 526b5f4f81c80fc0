// Stand-in for Minecraft's chat Component: literal or translated text with one colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public Component withStyle(ChatFormatting style) {
        // Replaces any earlier style, so only the last one counts; Minecraft merges formats such
        // as bold with a colour.
        this.style = style;
        return this;
    }

    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(text) : text;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return getString() + (translatable ? " (" + text + ")" : "") + (style == null ? "" : " [" + style.name().toLowerCase() + "]");
    }
}
