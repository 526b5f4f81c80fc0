/*
 * Lets a player edit the drill tool settings on the client and submit them all in one payload. The
 * values are copied from Config when the screen is created and then live in this screen's fields.
 * Switching pages rebuilds every widget through init, and unsaved edits survive because they are
 * not held in the widgets. init builds only the selected page's widgets plus the shared Reset,
 * Cancel and Save row, and extractRenderState draws titles and captions at fixed positions beside
 * them. Nothing is written to Config here; Save sends the seven values to the server and closes
 * the screen.
 */
package com.valrivio.drilltools.client;

import com.valrivio.drilltools.Config;
import com.valrivio.drilltools.network.SaveDrillConfigPayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public final class DrillConfigScreen extends Screen {
    private enum Page {
        PICKAXE,
        AXE,
        SHOVEL,
        HOE,
        GENERAL
    }

    /**
     * This survives rebuildWidgets because only the widgets are cleared, so the chosen page stays
     * selected across rebuilds; a new screen always starts on PICKAXE.
     */
    private Page selectedPage = Page.PICKAXE;

    /**
     * These working copies are read once from Config at construction. Cancel or closing drops
     * them, because the next screen reads Config again.
     */
    private boolean enableThreeByThree = Config.ENABLE_PICKAXE_3X3.getAsBoolean();
    private boolean enableVeinMining = Config.ENABLE_PICKAXE_VEIN_MINING.getAsBoolean();
    private int veinLimit = Config.PICKAXE_VEIN_LIMIT.getAsInt();
    private int axeLogLimit = Config.AXE_LOG_LIMIT.getAsInt();
    private boolean destroyTreeLeaves = Config.DESTROY_TREE_LEAVES.getAsBoolean();
    private int shovelRange = Config.SHOVEL_RANGE.getAsInt();
    private boolean enableHoeAreaBonemeal = Config.ENABLE_HOE_AREA_BONEMEAL.getAsBoolean();

    /**
     * Only the three value-button fields are read back, by the update methods that refresh their
     * numbers.
     */
    private Button threeByThreeButton;
    private Button veinMiningButton;
    private Button veinLimitValueButton;
    private Button axeLogLimitValueButton;
    private Button destroyLeavesButton;
    private Button shovelRangeValueButton;
    private Button hoeBonemealButton;

    public DrillConfigScreen() {
        super(Component.literal("Drill Tools Configuration"));
    }

    @Override
    protected void init() {
        // The panel is at most 700 wide and keeps 20 on each side on narrow screens. At width 854
        // it is 700 wide starting at 77; at width 400 it is 360 wide starting at 20.
        int panelWidth = Math.min(700, this.width - 40);
        int panelLeft = (this.width - panelWidth) / 2;

        int sidebarLeft = panelLeft + 12;
        int sidebarWidth = 130;

        // The content width subtracts the sidebar (130), the 20 gap and 12 at each panel edge (174
        // in all). At width 854 the content runs from 239 to 765, 12 short of the panel's right
        // edge at 777.
        int contentLeft = sidebarLeft + sidebarWidth + 20;
        int contentWidth = panelWidth - sidebarWidth - 44;

        // Page rows are offset from this top, but extractRenderState places its captions with
        // literal y values. Changing top or a row offset means moving the matching caption there
        // too.
        int top = 45;
        int sidebarButtonHeight = 24;

        addPageButton("Pickaxe", Page.PICKAXE, sidebarLeft, top, sidebarWidth, sidebarButtonHeight);
        addPageButton("Axe", Page.AXE, sidebarLeft, top + 30, sidebarWidth, sidebarButtonHeight);
        addPageButton("Shovel", Page.SHOVEL, sidebarLeft, top + 60, sidebarWidth, sidebarButtonHeight);
        addPageButton("Hoe", Page.HOE, sidebarLeft, top + 90, sidebarWidth, sidebarButtonHeight);
        addPageButton("General", Page.GENERAL, sidebarLeft, top + 120, sidebarWidth, sidebarButtonHeight);

        // Only the selected page's controls exist at any one time; the other pages are rebuilt
        // from the fields when they are chosen.
        switch (selectedPage) {
            case PICKAXE -> createPickaxePage(contentLeft, contentWidth, top);
            case AXE -> createAxePage(contentLeft, contentWidth, top);
            case SHOVEL -> createShovelPage(contentLeft, contentWidth, top);
            case HOE -> createHoePage(contentLeft, contentWidth, top);
            case GENERAL -> createGeneralPage(contentLeft, contentWidth, top);
        }

        createBottomButtons();
    }

    private void addPageButton(String name, Page page, int x, int y, int buttonWidth, int buttonHeight) {
        // The label is fixed when the button is built, so the selection marker only moves through
        // a rebuild.
        String prefix = selectedPage == page ? "> " : "";

        this.addRenderableWidget(
            Button.builder(
                Component.literal(prefix + name),
                button -> {
                    selectedPage = page;
                    // Rebuilding clears the widgets and runs init again, which builds the new page
                    // and re-marks the sidebar without touching the settings fields.
                    this.rebuildWidgets();
                }
            )
            .bounds(x, y, buttonWidth, buttonHeight)
            .build()
        );
    }

    private void createPickaxePage(int contentLeft, int contentWidth, int top) {
        threeByThreeButton = this.addRenderableWidget(
            Button.builder(
                getThreeByThreeText(),
                button -> {
                    enableThreeByThree = !enableThreeByThree;
                    // Toggles update their own label in place instead of rebuilding, since only
                    // their text changes.
                    button.setMessage(getThreeByThreeText());
                }
            )
            .bounds(contentLeft, top + 25, contentWidth, 24)
            .build()
        );

        veinMiningButton = this.addRenderableWidget(
            Button.builder(
                getVeinMiningText(),
                button -> {
                    enableVeinMining = !enableVeinMining;
                    button.setMessage(getVeinMiningText());
                }
            )
            .bounds(contentLeft, top + 60, contentWidth, 24)
            .build()
        );

        // With top at 45 this row sits at y 155, between the caption drawn at 140 and the
        // description drawn at 180.
        int limitY = top + 110;

        this.addRenderableWidget(
            Button.builder(
                Component.literal("-"),
                button -> {
                    // This steps by one and clamps to 1..4096, the range Config allows; pressing
                    // minus at 1 leaves the value at 1.
                    veinLimit = Math.max(1, veinLimit - 1);
                    updateVeinLimitText();
                }
            )
            .bounds(contentLeft, limitY, 50, 24)
            .build()
        );

        // The empty action makes this button a plain display of the number between minus and plus;
        // updateVeinLimitText refreshes its label.
        veinLimitValueButton = this.addRenderableWidget(
            Button.builder(
                Component.literal(Integer.toString(veinLimit)),
                button -> {
                }
            )
            .bounds(contentLeft + 55, limitY, 90, 24)
            .build()
        );

        this.addRenderableWidget(
            Button.builder(
                Component.literal("+"),
                button -> {
                    veinLimit = Math.min(4096, veinLimit + 1);
                    updateVeinLimitText();
                }
            )
            .bounds(contentLeft + 150, limitY, 50, 24)
            .build()
        );
    }

    private void createAxePage(int contentLeft, int contentWidth, int top) {
        destroyLeavesButton = this.addRenderableWidget(
            Button.builder(
                getDestroyLeavesText(),
                button -> {
                    destroyTreeLeaves = !destroyTreeLeaves;
                    button.setMessage(getDestroyLeavesText());
                }
            )
            .bounds(contentLeft, top + 25, contentWidth, 24)
            .build()
        );

        // With top at 45 this row sits at y 120, under the caption at 105 and above the
        // description at 145.
        int limitY = top + 75;

        this.addRenderableWidget(
            Button.builder(
                Component.literal("-"),
                button -> {
                    axeLogLimit = Math.max(1, axeLogLimit - 1);
                    updateAxeLogLimitText();
                }
            )
            .bounds(contentLeft, limitY, 50, 24)
            .build()
        );

        axeLogLimitValueButton = this.addRenderableWidget(
            Button.builder(
                Component.literal(Integer.toString(axeLogLimit)),
                button -> {
                }
            )
            .bounds(contentLeft + 55, limitY, 90, 24)
            .build()
        );

        this.addRenderableWidget(
            Button.builder(
                Component.literal("+"),
                button -> {
                    axeLogLimit = Math.min(4096, axeLogLimit + 1);
                    updateAxeLogLimitText();
                }
            )
            .bounds(contentLeft + 150, limitY, 50, 24)
            .build()
        );
    }

    private void createShovelPage(int contentLeft, int contentWidth, int top) {
        // With top at 45 this row sits at y 85, between the caption at 75 and the description at
        // 110.
        int rangeY = top + 40;

        this.addRenderableWidget(
            Button.builder(
                Component.literal("-"),
                button -> {
                    // Stepping by two keeps an odd range odd, as the config comment asks. For
                    // example, 25 becomes 23, and 1 stays 1 because max(1, -1) is 1.
                    shovelRange = Math.max(1, shovelRange - 2);
                    updateShovelRangeText();
                }
            )
            .bounds(contentLeft, rangeY, 50, 24)
            .build()
        );

        shovelRangeValueButton = this.addRenderableWidget(
            Button.builder(
                Component.literal(Integer.toString(shovelRange)),
                button -> {
                }
            )
            .bounds(contentLeft + 55, rangeY, 90, 24)
            .build()
        );

        this.addRenderableWidget(
            Button.builder(
                Component.literal("+"),
                button -> {
                    // The cap is 101, Config's upper bound: 99 becomes 101, and 101 stays at 101.
                    shovelRange = Math.min(101, shovelRange + 2);
                    updateShovelRangeText();
                }
            )
            .bounds(contentLeft + 150, rangeY, 50, 24)
            .build()
        );
    }

    private void createHoePage(int contentLeft, int contentWidth, int top) {
        hoeBonemealButton = this.addRenderableWidget(
            Button.builder(
                getHoeBonemealText(),
                button -> {
                    enableHoeAreaBonemeal = !enableHoeAreaBonemeal;
                    button.setMessage(getHoeBonemealText());
                }
            )
            .bounds(contentLeft, top + 25, contentWidth, 24)
            .build()
        );
    }

    /**
     * The button has an empty action and only shows a message; no setting is behind it.
     */
    private void createGeneralPage(int contentLeft, int contentWidth, int top) {
        this.addRenderableWidget(
            Button.builder(
                Component.literal("No general settings yet"),
                button -> {
                }
            )
            .bounds(contentLeft, top + 25, contentWidth, 24)
            .build()
        );
    }

    private void createBottomButtons() {
        int bottomY = this.height - 35;
        int buttonWidth = 120;
        int gap = 10;
        // Three buttons of width 120 and two gaps of 10 make a row 380 wide, centred on the
        // screen. At width 854 the row starts at 237, so Reset, Cancel and Save sit at 237, 367
        // and 497, and the row is 35 above the bottom.
        int totalWidth = buttonWidth * 3 + gap * 2;
        int bottomLeft = (this.width - totalWidth) / 2;

        this.addRenderableWidget(
            Button.builder(
                Component.literal("Reset"),
                button -> resetDefaults()
            )
            .bounds(bottomLeft, bottomY, buttonWidth, 24)
            .build()
        );

        // Cancel closes without sending anything, so the working copies are dropped along with the
        // screen.
        this.addRenderableWidget(
            Button.builder(
                Component.literal("Cancel"),
                button -> this.onClose()
            )
            .bounds(bottomLeft + buttonWidth + gap, bottomY, buttonWidth, 24)
            .build()
        );

        this.addRenderableWidget(
            Button.builder(
                Component.literal("Save"),
                button -> {
                    // The arguments are positional and must follow the payload's component order.
                    // All seven values are sent, including those on pages that were never opened.
                    ClientPacketDistributor.sendToServer(
                        new SaveDrillConfigPayload(
                            enableThreeByThree,
                            enableVeinMining,
                            veinLimit,
                            axeLogLimit,
                            destroyTreeLeaves,
                            shovelRange,
                            enableHoeAreaBonemeal
                        )
                    );

                    this.onClose();
                }
            )
            .bounds(bottomLeft + (buttonWidth + gap) * 2, bottomY, buttonWidth, 24)
            .build()
        );
    }

    private Component getThreeByThreeText() {
        return Component.literal((enableThreeByThree ? "[ON] " : "[OFF] ") + "Enable 3x3 Mining");
    }

    private Component getVeinMiningText() {
        return Component.literal((enableVeinMining ? "[ON] " : "[OFF] ") + "Enable Vein Mining");
    }

    private Component getDestroyLeavesText() {
        return Component.literal((destroyTreeLeaves ? "[ON] " : "[OFF] ") + "Destroy Tree Leaves");
    }

    private Component getHoeBonemealText() {
        return Component.literal((enableHoeAreaBonemeal ? "[ON] " : "[OFF] ") + "Enable Area Bonemeal");
    }

    private void updateVeinLimitText() {
        if (veinLimitValueButton != null) {
            veinLimitValueButton.setMessage(Component.literal(Integer.toString(veinLimit)));
        }
    }

    private void updateAxeLogLimitText() {
        if (axeLogLimitValueButton != null) {
            axeLogLimitValueButton.setMessage(Component.literal(Integer.toString(axeLogLimit)));
        }
    }

    private void updateShovelRangeText() {
        if (shovelRangeValueButton != null) {
            shovelRangeValueButton.setMessage(Component.literal(Integer.toString(shovelRange)));
        }
    }

    /**
     * This sets the same defaults Config defines (true, true, 128, 256, true, 25, true), but only
     * in the working copies; nothing is sent until Save. Labels are fixed when each button is
     * built, so the rebuild is needed to show the restored values.
     */
    private void resetDefaults() {
        enableThreeByThree = true;
        enableVeinMining = true;
        veinLimit = 128;
        axeLogLimit = 256;
        destroyTreeLeaves = true;
        shovelRange = 25;
        enableHoeAreaBonemeal = true;

        rebuildWidgets();
    }

    /**
     * Draws the text layer each frame; this method creates no widgets.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        // This repeats init's layout so the text lines up with the content column. It must be kept
        // in step with init by hand, because contentLeft is written out again here rather than
        // shared.
        int panelWidth = Math.min(700, this.width - 40);
        int panelLeft = (this.width - panelWidth) / 2;
        int sidebarWidth = 130;
        int contentLeft = panelLeft + 12 + sidebarWidth + 20;

        // The title is centred at y 18, above the sidebar, which starts at 45.
        graphics.centeredText(font, this.title, this.width / 2, 18, 0xFFFFFFFF);

        String pageTitle = switch (selectedPage) {
            case PICKAXE -> "PICKAXE SETTINGS";
            case AXE -> "AXE SETTINGS";
            case SHOVEL -> "SHOVEL SETTINGS";
            case HOE -> "HOE SETTINGS";
            case GENERAL -> "GENERAL SETTINGS";
        };

        graphics.text(
            font,
            Component.literal(pageTitle),
            contentLeft,
            48,
            0xFF55FFFF
        );

        switch (selectedPage) {
            case PICKAXE -> {
                graphics.text(
                    font,
                    Component.literal("Pickaxe Vein Limit"),
                    contentLeft,
                    140,
                    0xFFFFFFFF
                );

                graphics.text(
                    font,
                    Component.literal("Maximum connected ore blocks mined at once."),
                    contentLeft,
                    180,
                    0xFFAAAAAA
                );
            }

            case AXE -> {
                graphics.text(
                    font,
                    Component.literal("Axe Log Limit"),
                    contentLeft,
                    105,
                    0xFFFFFFFF
                );

                graphics.text(
                    font,
                    Component.literal("Maximum connected logs chopped at once."),
                    contentLeft,
                    145,
                    0xFFAAAAAA
                );
            }

            case SHOVEL -> {
                graphics.text(
                    font,
                    Component.literal("Shovel Range"),
                    contentLeft,
                    75,
                    0xFFFFFFFF
                );

                graphics.text(
                    font,
                    Component.literal("Width, height and depth of the mining area."),
                    contentLeft,
                    110,
                    0xFFAAAAAA
                );
            }

            // The hoe page shows only this usage hint, placed below the toggle that spans y 70 to
            // 94.
            case HOE -> {
                graphics.text(
                    font,
                    Component.literal("Sneak and right-click with bone meal in your offhand."),
                    contentLeft,
                    105,
                    0xFFAAAAAA
                );
            }

            case GENERAL -> {
                graphics.text(
                    font,
                    Component.literal("Additional settings can be added here later."),
                    contentLeft,
                    105,
                    0xFFAAAAAA
                );
            }
        }
    }

    /**
     * Returning false keeps the game from pausing while this screen is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
