// Stand-in for Minecraft's Screen: a titled screen of buttons, laid out by init().
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    private final List<Button> widgets = new ArrayList<>();
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    protected abstract void init();

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    public Component getTitle() {
        return title;
    }

    public List<Button> getWidgets() {
        return widgets;
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void rebuildWidgets() {
        widgets.clear();
        init();
    }

    public void onClose() {
        Minecraft.getInstance().gui.setScreen(null);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : widgets) {
            // Draws only each label, centred in fixed white, where Minecraft renders the buttons
            // themselves and greys an inactive one's text.
            graphics.centeredText(font, button.getMessage(), button.x + button.width / 2, button.y + (button.height - 8) / 2, 0xFFFFFFFF);
        }
    }

    public boolean isPauseScreen() {
        return true;
    }
}
