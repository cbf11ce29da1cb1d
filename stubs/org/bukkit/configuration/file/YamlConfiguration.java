// Stand-in of the server API (Bukkit 1.8.8), not the real class: a FileConfiguration read from
// and written to YAML with snakeyaml, as the server does.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/** An empty configuration where the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
				// Leading comments in the file are not read back into options().header here, as
				// Bukkit does.
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.values.putAll(section((Map<?, ?>) data));
				}
			} catch (IOException | YAMLException e) {
				// Errors print to standard output here, not to the server's logger.
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	/** YAML may give keys such as 1 as numbers; paths are strings. */
	private static Map<String, Object> section(Map<?, ?> data) {
		Map<String, Object> section = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			Object value = entry.getValue();
			section.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
		}
		return section;
	}

	@Override
	protected String saveToString(Map<String, Object> data) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(data);
	}
}
