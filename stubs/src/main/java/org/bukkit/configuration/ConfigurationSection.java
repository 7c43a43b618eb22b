package org.bukkit.configuration;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server API: a config, or a section of one, over nested maps, read from
 * and written to YAML. A dotted path is nested: "a.x" is the key x in the section a.
 */
public class ConfigurationSection {
	private final Map<String, Object> values;

	private ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	/** Reads a YAML file, or gives an empty config when there is none. */
	public static ConfigurationSection load(File file) throws IOException {
		Map<String, Object> values = null;
		if (file.exists()) {
			// Reads and writes in the platform charset; Bukkit uses UTF-8.
			try (Reader in = new FileReader(file)) {
				values = new Yaml().load(in);
			}
		}
		return new ConfigurationSection(values == null ? new LinkedHashMap<>() : values);
	}

	/** Writes the whole config to a YAML file. */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			// A null value stays as a null entry; Bukkit removes the key.
			values.put(path, value);
			return;
		}
		Object section = values.get(path.substring(0, dot));
		if (!(section instanceof Map)) {
			section = new LinkedHashMap<String, Object>();
			values.put(path.substring(0, dot), section);
		}
		new ConfigurationSection((Map<String, Object>) section).set(path.substring(dot + 1), value);
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** The section at that path, or null until something is set under it. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
