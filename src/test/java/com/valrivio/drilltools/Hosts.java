package com.valrivio.drilltools;

import host.ExampleHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.ModLoader;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the example host's world on a server config holding only the given lines; the other
 * settings take their defaults.
 */
final class Hosts {
    static final Path CONFIG = ModLoader.SERVER_CONFIG_DIR.resolve("drilltools-server.toml");

    private Hosts() {
    }

    static ExampleHost start(String... settings) {
        try {
            Files.createDirectories(CONFIG.getParent());
            Files.write(CONFIG, List.of(settings));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ExampleHost();
    }

    /** Runs each action and checks that the last one printed the expected text. */
    static String run(ExampleHost host, String expected, String... actions) {
        String printed = "";
        for (String action : actions) {
            printed = host.run(action);
        }
        String last = printed;
        assertTrue(last.contains(expected), () -> "expected \"" + expected + "\" in:\n" + last);
        return last;
    }
}
