// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {

        YamlConfiguration configuration = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            configuration.values.putAll(new Yaml().load(in));
        } catch (IOException e) {
            // no file yet: no values
        }
        return configuration;
    }

    public boolean contains(String path) { return values.containsKey(path); }

    /**
     * A stored non-Integer throws here; Bukkit returns def for values that are not numbers.
     */
    public int getInt(String path, int def) { return (Integer) values.getOrDefault(path, def); }

    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException { Files.write(file.toPath(), new Yaml().dump(values).getBytes()); }
}
