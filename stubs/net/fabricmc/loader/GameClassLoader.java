// Stand-in for Fabric Loader, run as the JVM's system class loader: it reads every fabric.mod.json on the
// class path, applies the mixin configs they list with the real Mixin library to the game and mod classes
// as they load, and runs the mods' entrypoints when the game client is created.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
    private static final List<String> MAIN = new ArrayList<>();
    private static final List<String> CLIENT = new ArrayList<>();
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** Called by the client's constructor, where the real loader hooks the game. */
    public static void startClient() {
        for (String name : MAIN) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : CLIENT) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(String name) {
        try {
            return Class.forName(name, true, getSystemClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.example.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    private synchronized IMixinTransformer transformer() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
                    if (mod.has("mixins")) {
                        for (JsonElement config : mod.getAsJsonArray("mixins")) {
                            // Each mixins entry is read as a plain string. Fabric Loader also
                            // accepts objects with config and environment keys, and those would
                            // fail here.
                            Mixins.addConfiguration(config.getAsString());
                        }
                    }
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints != null) {
                        addAll(entrypoints, "main", MAIN);
                        addAll(entrypoints, "client", CLIENT);
                    }
                }
            }
            MixinService.phases.accept(MixinEnvironment.Phase.INIT);
            MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.factory.createTransformer();
        }
        return transformer;
    }

    private static void addAll(JsonObject entrypoints, String key, List<String> names) {
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Entrypoints must be plain class names, created through a public no-argument
                // constructor. Fabric Loader also accepts objects naming an adapter, and
                // Class::member references.
                names.add(name.getAsString());
            }
        }
    }
}
