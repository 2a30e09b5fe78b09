// Stand-in for Forge 1.12.2's Configuration: categories of keys kept in a plain text file of this
// stand-in's own format, with a version line, comments, defaults and ranges.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Configuration {
    private static final String VERSION_LINE = "~CONFIG_VERSION: ";

    private final File file;
    private final String definedVersion;
    private String loadedVersion;
    private final Map<String, String> categoryComments = new LinkedHashMap<>();
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    private static class Property {
        List<String> values;
        boolean list;
        String comment = "";
        String info = "";
    }

    public Configuration(File file, String configVersion) {
        this.file = file;
        this.definedVersion = configVersion;
        load();
    }

    /** Reads the file, replacing what is in memory; a missing file leaves nothing. */
    public void load() {
        categories.clear();
        loadedVersion = null;
        if (!file.exists()) return;
        try {
            Map<String, Property> category = null;
            Property list = null;
            for (String raw : Files.readAllLines(file.toPath())) {
                String line = raw.trim();
                if (list != null) {
                    if (line.equals(">")) list = null;
                    else list.values.add(line);
                } else if (line.startsWith(VERSION_LINE)) {
                    loadedVersion = line.substring(VERSION_LINE.length());
                } else if (line.endsWith("{")) {
                    // A category opened inside another becomes a separate top-level category here,
                    // and the inner closing brace also ends the outer one; Forge nests it as a
                    // child category instead.
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), c -> new LinkedHashMap<>());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && (line.endsWith("<") || line.contains("="))) {
                    Property property = new Property();
                    property.list = line.endsWith("<");
                    // Keys are taken exactly as written, so a type letter such as I: in a
                    // Forge-written file would stay part of the key; Forge writes that prefix
                    // before each key and reads it back as the type.
                    String[] parts = property.list ? new String[]{line.substring(0, line.length() - 1), ""} : line.split("=", 2);
                    property.values = new ArrayList<>(property.list ? List.of() : List.of(parts[1]));
                    category.put(parts[0].trim(), property);
                    if (property.list) list = property;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes every category, with its comment, and every key with its comment, default and range. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n" + VERSION_LINE + definedVersion + "\n");
        categories.forEach((name, properties) -> {
            out.append("\n");
            comment(out, "", categoryComments.getOrDefault(name, ""));
            out.append(name).append(" {\n");
            properties.forEach((key, property) -> {
                comment(out, "    ", property.comment + (property.comment.isEmpty() ? "" : "\n") + property.info);
                if (property.list) {
                    out.append("    ").append(key).append(" <\n");
                    property.values.forEach(value -> out.append("        ").append(value).append("\n"));
                    out.append("     >\n\n");
                } else {
                    out.append("    ").append(key).append("=").append(property.values.get(0)).append("\n\n");
                }
            });
            out.append("}\n");
        });
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private static void comment(StringBuilder out, String indent, String comment) {
        if (!comment.isEmpty()) for (String line : comment.split("\n")) out.append(indent).append("# ").append(line).append("\n");
    }

    private Property get(String key, String category, String comment, boolean list, String info, String... defaults) {
        Property property = categories.computeIfAbsent(category, c -> new LinkedHashMap<>()).get(key);
        if (property == null || property.list != list) {
            property = new Property();
            property.list = list;
            property.values = new ArrayList<>(Arrays.asList(defaults));
            categories.get(category).put(key, property);
            changed = true;
        }
        property.comment = comment;
        property.info = info;
        return property;
    }

    /** The stored number clamped to min..max; the default when it is not a number. */
    private <T extends Comparable<T>> T number(String name, String category, T defaultValue, T minValue, T maxValue, String comment, Function<String, T> parse) {
        // The range and default go on their own comment line here; Forge appends them to the
        // comment in brackets.
        String value = get(name, category, comment, false, "Min: " + minValue + " Max: " + maxValue + " Default: " + defaultValue, String.valueOf(defaultValue)).values.get(0);
        try {
            T number = parse.apply(value.trim());
            return number.compareTo(minValue) < 0 ? minValue : number.compareTo(maxValue) > 0 ? maxValue : number;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return number(name, category, defaultValue, minValue, maxValue, comment, Integer::valueOf);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        return number(name, category, defaultValue, minValue, maxValue, comment, Float::valueOf);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(name, category, comment, false, "Default: " + defaultValue, String.valueOf(defaultValue)).values.get(0).trim();
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(name, category, comment, false, "Default: " + defaultValue, defaultValue).values.get(0);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(name, category, comment, true, "Default: " + String.join(", ", defaultValues), defaultValues).values.toArray(new String[0]);
    }

    public void addCustomCategoryComment(String category, String comment) {
        categoryComments.put(category, comment);
    }

    public String getDefinedConfigVersion() {
        return definedVersion;
    }

    public String getLoadedConfigVersion() {
        return loadedVersion;
    }

    public File getConfigFile() {
        return file;
    }

    public boolean hasChanged() {
        return changed;
    }
}
