// Example host: a client with its integrated server, played one action a line from standard input.
package host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExampleHost {
    private static final Pattern BLOCK_SPEC = Pattern.compile("(.+?)(?::(\\d+))?");
    public final MinecraftServer server;
    public final ServerPlayer player;
    private final StringBuilder out = new StringBuilder();

    public ExampleHost() {
        server = ModLoader.startServer();
        player = server.player;
        // In the game the open screen belongs to Minecraft itself and is set with
        // Minecraft.setScreen, not through gui as in this stub.
        Minecraft.getInstance().gui.setScreen(null);
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.print(host.run(line));
            System.out.flush();
        }
    }

    public String run(String line) {
        out.setLength(0);
        if (line.isBlank()) {
            return "";
        }
        Screen before = Minecraft.getInstance().gui.screen;
        try {
            act(line.trim());
            boolean ran;
            do {
                ran = server.runTasks();
                ran |= Minecraft.getInstance().runTasks();
            } while (ran);
        } catch (RuntimeException e) {
            print("error: " + e.getMessage());
        }
        player.chat.forEach(message -> print("[chat] " + message));
        player.chat.clear();
        Screen after = Minecraft.getInstance().gui.screen;
        if (after != before) {
            print(after == null ? "[screen closed]" : "[screen opened] " + after.getTitle().getString());
        }
        return out.toString();
    }

    private void act(String line) {
        String[] words = line.split(" +");
        Inventory inventory = player.getInventory();
        switch (words[0]) {
            case "console" -> command(line.substring(8), server.createCommandSourceStack(message -> print("[console] " + message)));
            case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
            case "fill" -> fill(words);
            case "give" -> {
                ItemStack stack = new ItemStack(item(words[1]), Integer.parseInt(words[2]));
                if (!inventory.add(stack)) {
                    player.drop(stack, false);
                }
            }
            case "offhand" -> inventory.offhand = new ItemStack(item(words[1]), Integer.parseInt(words[2]));
            case "hold" -> inventory.selected = Integer.parseInt(words[1]);
            case "look" -> player.lookAngle = new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "sneak" -> player.shiftKeyDown = Boolean.parseBoolean(words[1]);
            case "break" -> {
                BlockPos pos = pos(words, 1);
                BlockState state = server.level.getBlockState(pos);
                print(player.gameMode.destroyBlock(pos) ? "broke " + state + " at " + pos : "nothing broken at " + pos);
            }
            case "use" -> use();
            case "count" -> {
                Map<String, Integer> counts = new TreeMap<>();
                box(words, pos -> counts.merge(server.level.getBlockState(pos).toString(), 1, Integer::sum));
                counts.forEach((state, count) -> print(state + ": " + count));
            }
            case "inv" -> {
                for (int slot = 0; slot < inventory.items.length; slot++) {
                    if (!inventory.items[slot].isEmpty()) {
                        print("slot " + slot + ": " + inventory.items[slot]);
                    }
                }
                print("held slot " + inventory.selected + ", offhand " + inventory.offhand);
                server.level.items.forEach(entity -> print("ground: " + entity));
            }
            case "screen" -> screen();
            case "click" -> click(line.substring(6));
            case "mods" -> {
                ModContainer mod = ModLoader.load().get(0);
                IConfigScreenFactory factory = mod.getCustomExtension(IConfigScreenFactory.class)
                        .orElseThrow(() -> new IllegalStateException(mod.getModId() + " offers no config screen"));
                Minecraft.getInstance().gui.setScreen(factory.createScreen(mod, Minecraft.getInstance().gui.screen));
            }
            case "config" -> config();
            case "registry" -> registry();
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown action: " + line);
                }
                command(line.substring(1), player.createCommandSourceStack());
            }
        }
    }

    private void print(String line) {
        out.append(line).append(System.lineSeparator());
    }

    private void command(String command, CommandSourceStack source) {
        try {
            server.dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    private static Item item(String name) {
        Item item = Registries.ITEM.get(Identifier.parse(name));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        return item;
    }

    private static BlockPos pos(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static void box(String[] words, Consumer<BlockPos> action) {
        BlockPos a = pos(words, 1);
        BlockPos b = pos(words, 4);
        for (int x = Math.min(a.x(), b.x()); x <= Math.max(a.x(), b.x()); x++) {
            for (int y = Math.min(a.y(), b.y()); y <= Math.max(a.y(), b.y()); y++) {
                for (int z = Math.min(a.z(), b.z()); z <= Math.max(a.z(), b.z()); z++) {
                    action.accept(new BlockPos(x, y, z));
                }
            }
        }
    }

    private void fill(String[] words) {
        Matcher spec = BLOCK_SPEC.matcher(words[7]);
        spec.matches();
        Block block = Registries.BLOCK.get(Identifier.parse(spec.group(1)));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + spec.group(1));
        }
        BlockState state = spec.group(2) == null ? block.defaultBlockState()
                : block.defaultBlockState().setValue(block.getAgeProperty(), Integer.valueOf(spec.group(2)));
        box(words, pos -> server.level.setBlockAndUpdate(pos, state));
        print("filled with " + state);
    }

    private void use() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = hand == InteractionHand.MAIN_HAND ? player.getMainHandItem() : player.getOffhandItem();
            if (!held.isEmpty()) {
                // Only the NeoForge event is posted; unlike the game, an uncancelled event is not
                // followed by the held item's own use, so vanilla item behaviour never runs here.
                PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
                if (event.isCanceled()) {
                    print("use: " + hand + " cancelled with " + event.getCancellationResult());
                    return;
                }
            }
        }
        print("use: nothing happened");
    }

    private Screen openScreen() {
        Screen screen = Minecraft.getInstance().gui.screen;
        if (screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return screen;
    }

    private void screen() {
        Screen screen = openScreen();
        print("screen: " + screen.getTitle().getString() + " (" + screen.width + "x" + screen.height + ")");
        for (Button button : screen.getWidgets()) {
            print(String.format("button \"%s\" at %d,%d size %dx%d", button.getMessage().getString(), button.x, button.y, button.width, button.height));
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        graphics.drawn.forEach(text -> print("text " + text));
    }

    private void click(String label) {
        String wanted = label.startsWith("> ") ? label.substring(2) : label;
        for (Button button : List.copyOf(openScreen().getWidgets())) {
            String text = button.getMessage().getString();
            if (text.equals(wanted) || text.equals("> " + wanted)) {
                print("clicked \"" + text + "\"");
                button.onPress();
                return;
            }
        }
        throw new IllegalArgumentException("no button \"" + label + "\"");
    }

    private void config() {
        for (ModContainer mod : ModLoader.load()) {
            for (ModConfig config : mod.getConfigs()) {
                Path file = ModLoader.SERVER_CONFIG_DIR.resolve(config.fileName());
                try {
                    print("# file " + file + System.lineSeparator() + Files.readString(file).stripTrailing());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    private void registry() {
        Registries.BLOCK.entries().forEach((id, block) -> {
            if (!id.namespace().equals("minecraft")) {
                print("block " + id + ", map colour " + block.properties.mapColor);
            }
        });
        Registries.ITEM.entries().forEach((id, item) -> {
            Item.Properties properties = item.properties;
            if (id.namespace().equals("minecraft")) {
                return;
            } else if (item instanceof BlockItem blockItem) {
                print("item " + id + ", block item of " + blockItem.getBlock());
            } else if (properties.mineable != null) {
                print("item " + id + ", tool for " + properties.mineable.location() + ", " + properties.material
                        + ", attack damage " + properties.attackDamage + ", attack speed " + properties.attackSpeed);
            } else if (properties.food != null) {
                print("item " + id + ", food: nutrition " + properties.food.nutrition() + ", saturation "
                        + properties.food.saturationModifier() + (properties.food.canAlwaysEat() ? ", always edible" : ""));
            } else {
                print("item " + id);
            }
        });
        Registries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> print("tab " + id + ", title " + tab.getDisplayName()
                + ", after " + tab.getTabsBefore() + ", icon " + tab.getIconItem().getItem() + ", items "
                + tab.getDisplayItems(new CreativeModeTab.ItemDisplayParameters(player.permissionLevel >= 2)).stream().map(ItemStack::getItem).toList()));
    }
}
