// Stand-in of the server's plug-in class loader (Bukkit 1.8.8), not the real class. As the
// server gives each start of a plug-in its own loader, the plug-ins' classes (packages de.*) are
// defined anew here, so their static fields start empty after a reload or a new server.
package org.bukkit.plugin.java;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Server;

public class PluginClassLoader extends ClassLoader {

	final Server server;
	final String name;
	final File dataFolder;

	public PluginClassLoader(Server server, String name, File dataFolder) {
		super(PluginClassLoader.class.getClassLoader());
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	@Override
	protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
		if (!className.startsWith("de.")) {
			return super.loadClass(className, resolve);
		}
		synchronized (getClassLoadingLock(className)) {
			Class<?> loaded = findLoadedClass(className);
			if (loaded != null) {
				return loaded;
			}
			try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
				if (in == null) {
					throw new ClassNotFoundException(className);
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					bytes.write(buffer, 0, n);
				}
				return defineClass(className, bytes.toByteArray(), 0, bytes.size());
			} catch (IOException e) {
				throw new ClassNotFoundException(className, e);
			}
		}
	}
}
