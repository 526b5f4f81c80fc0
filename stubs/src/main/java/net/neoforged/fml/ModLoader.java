// Stand-in for NeoForge's mod loading: finds, builds and sets up the mod once, then starts its server.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public final class ModLoader {
    public static final Path SERVER_CONFIG_DIR = Path.of("run", "serverconfig");
    private static final List<ModContainer> MODS = new ArrayList<>();

    private ModLoader() {
    }

    public static synchronized List<ModContainer> load() {
        if (MODS.isEmpty()) {
            // Vanilla content exists before any mod, as after the game's bootstrap.
            Objects.requireNonNull(Blocks.AIR);
            Objects.requireNonNull(Items.BONE_MEAL);
            try {
                // Reads only the first neoforge.mods.toml on the classpath and, in loadMod, only
                // its first mod entry, where NeoForge loads every mod file and every mod each
                // lists.
                MODS.add(loadMod(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml")));
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return MODS;
    }

    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        for (ModContainer mod : load()) {
            for (ModConfig config : mod.getConfigs()) {
                // NeoForge reads server configs from the world save's serverconfig folder, but
                // here they come from one fixed run folder.
                config.spec().load(SERVER_CONFIG_DIR.resolve(config.fileName()));
            }
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        Minecraft.getInstance().player = server.player;
        return server;
    }

    private static ModContainer loadMod(URL modsToml) throws Exception {
        List<Config> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        String modId = mods.get(0).get("modId");
        Language.getInstance().load(ModLoader.class.getClassLoader().getResource("assets/" + modId + "/lang/en_us.json"));
        ModContainer container = new ModContainer(modId);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        for (Class<?> type : classesBeside(modsToml)) {
            Mod mod = type.getAnnotation(Mod.class);
            // Acts only as the client dist, so a class limited to the dedicated server is never
            // built or subscribed.
            if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(Dist.CLIENT)) {
                construct(type, modBus, container);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                for (Method method : type.getDeclaredMethods()) {
                    if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                        subscribe(method, method.getParameterTypes()[0].asSubclass(Event.class), modBus);
                    }
                }
            }
        }
        // NeoForge posts a RegisterEvent for every registry, but this loader posts one only for
        // blocks, items and creative tabs, in that order.
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        return container;
    }

    private static List<Class<?>> classesBeside(URL modsToml) throws Exception {
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.')).sorted().toList();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
        }
        return classes;
    }

    private static void construct(Class<?> type, IEventBus modBus, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Object[] arguments = Stream.of(constructor.getParameterTypes()).map(parameter -> {
            if (parameter == IEventBus.class) {
                return modBus;
            }
            if (parameter == ModContainer.class) {
                return container;
            }
            if (parameter == Dist.class) {
                return Dist.CLIENT;
            }
            throw new IllegalArgumentException("Cannot hand a " + parameter + " to " + type);
        }).toArray();
        constructor.setAccessible(true);
        constructor.newInstance(arguments);
    }

    private static <T extends Event> void subscribe(Method method, Class<T> event, IEventBus modBus) {
        method.setAccessible(true);
        (IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS).addListener(event, posted -> {
            try {
                method.invoke(null, posted);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
